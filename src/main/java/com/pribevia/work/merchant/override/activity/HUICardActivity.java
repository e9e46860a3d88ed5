/*
 * Shows a VIP card promotion screen: a banner with an image, name and description above a list of
 * cards, both filled from a single POST request. initData needs the bound view fields to be
 * non-null. It sets up the title bar and the list, routes item clicks to DispatchPage, and then
 * calls queryData. The adapter and the activity share mList, so new results are copied into that
 * same list and the adapter is notified. Once queryData has shown the progress dialog, every path
 * after that dismisses it.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.HuiCardAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.HuiCardBean;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.api.bean.resp.HuiCardRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class HUICardActivity extends BaseActivity {
    View root_container;
    MultipleTitleBar mtb_title;
    RecyclerView recyclerView;
    TextView tvName;
    TextView tvCount;
    ImageView ivBg;

    /**
     * This is the same instance handed to the adapter; assigning a new list here instead of
     * clearing and refilling it would leave the adapter showing the old one.
     */
    private List<HuiCardBean> mList = new ArrayList<>();
    private HuiCardAdapter mAdapter;

    @Override
    public int getContentViewId() {
        // The status bar colour is set as a side effect while the layout id is being supplied.
        setStatusColor(Color.WHITE);
        return R.layout.activity_hui_card;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, truncated by the cast: a 25 px
        // bar gives 18.75, so 18 px.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("VIP卡推广", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        mAdapter = new HuiCardAdapter(R.layout.item_hui_card, mList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // With no connection the click only shows the network toast and opens no page.
                    if (!NetworkHelper.hasConnected()) {
                        Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The list item is cast to ParameterBean, so a ClassCastException or a stale
                    // position ends up in the catch below and is only logged.
                    DispatchPage.dispatchPage(mContext, (ParameterBean) mList.get(position), HUICardActivity.class.getSimpleName());
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        queryData();
    }

    private void queryData() {
        try {
            // This check runs before showsDialog, so the early return has no dialog to dismiss.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            showsDialog();
            // Tagging the request with mContext links it to this screen, and id and token are
            // taken from Config on each call.
            RequestHelper.execute(OkGo.<String>post(ServerHelper.buildServer("/Shopplus/Busniessconfig/configIndex"))
                            .tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                    , new Callback<HuiCardRespBean, Throwable>() {

                        @Override
                        public void onSuccessful(HuiCardRespBean bean) {
                            try {
                                // A true result means the status handler has dealt with an error
                                // response, so no data is read. The dialog is still dismissed
                                // before returning.
                                if (StatusHandler.statusCodeHandler(mContext, bean)) {
                                    dismissDialog();
                                    return;
                                }

                                // bean.data is read without a null check; if it is null, the
                                // exception is caught below, logged, and the dialog is still
                                // dismissed.
                                HuiCardBean bannerData = bean.data.bannerData;
                                if (bannerData != null) {
                                    ImageHelper.imageLoader(mContext, ivBg, bannerData.icon);
                                    tvName.setText(bannerData.name);
                                    tvCount.setText(bannerData.desc);
                                }

                                List<HuiCardBean> extenData = bean.data.extenData;
                                // A null or empty extenData keeps the cards already shown rather
                                // than clearing the list.
                                if ((extenData != null) && (!extenData.isEmpty())) {
                                    mList.clear();
                                    mList.addAll(extenData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            // Placed after the catch so the dialog closes whether the response was
                            // applied or parsing threw.
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A failed request is only logged, and the user sees no message beyond
                            // the dialog closing.
                            Log.e(e.toString());
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            // Covers errors raised while building or sending the request; dismissDialog may run
            // here even when the dialog was never shown.
            Log.e(e.toString());
            dismissDialog();
        }
    }

}
