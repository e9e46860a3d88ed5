/*
 * Shows a pull-to-refresh list of Market items and opens a MarketDialog when a row is tapped.
 * newInstance stores two strings in the arguments bundle, and onCreate reads them back.
 * onCreateView inflates the layout, binds the views, sets the refresh header and footer, and
 * attaches a MarketAdapter backed by the data list.
 */
package com.pribevia.work.merchant.market;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Market;
import com.pribevia.work.merchant.utils.DialogUtil.MarketDialog;

import java.util.ArrayList;
import java.util.List;

public class QuanFragment extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_topay_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.order_loading)
    View viewLoading;
    @BindView(R.id.order_nodata)
    View viewNoData;

    /**
     * Shared with the adapter by reference, so any change to it needs a notify call on adapter to
     * appear on screen.
     */
    List<Market> data = new ArrayList<>();
    MarketAdapter adapter;

    private String ss;
    private String sss;

    /**
     * Values go through setArguments so they survive the system recreating the fragment, which
     * uses the empty constructor and restores the bundle.
     */
    public static QuanFragment newInstance(String ss, String sss) {
        QuanFragment fragment = new QuanFragment();
        Bundle args = new Bundle();
        args.putString("ss", ss);
        args.putString("sss", sss);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, which leaves both
        // strings null.
        if (getArguments() != null) {
            ss = getArguments().getString("ss");
            sss = getArguments().getString("sss");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quan, container, false);
        // Binds against the inflated view rather than the activity, because the fragment's views
        // live in that tree; every field use below depends on it.
        ButterKnife.bind(this, view);

        // getActivity() is non-null here, since onCreateView runs only while the fragment is
        // attached.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MarketAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MarketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Each tap builds and shows a new dialog, then registers the callbacks for its
                // four actions.
                MarketDialog dialog = new MarketDialog(getActivity(), "");
                dialog.show();
                dialog.setClicklistener(new MarketDialog.ClickListenerInterface() {
                    @Override
                    public void doCount() {

                    }

                    @Override
                    public void doSee() {

                    }

                    @Override
                    public void doPush() {

                    }

                    @Override
                    public void doShare(String con) {

                    }
                });
            }
        });
        return view;
    }


    /**
     * The system needs a public no-argument constructor to recreate the fragment; values are
     * passed through the arguments bundle instead.
     */
    public QuanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
