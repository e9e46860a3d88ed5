package com.pribevia.work.merchant.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Market;

import java.util.ArrayList;
import java.util.List;

/**
 * Trial-card tab of MarketActivity: the same pull-refresh list of Market items as QuanFragment.
 */
public class KaFragment extends Fragment {

    List<Market> data = new ArrayList<>();
    MarketAdapter adapter;

    public KaFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quan, container, false);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_topay_recycle);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MarketAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
