/*
 * Lists marketing entries for the category given by the "from" intent extra, which defaults to
 * "1", and opens the chosen entry's page. initData reads the extra, sets up a vertical list backed
 * by mList and issues the first queryData. The response also supplies the title bar text and the
 * heading above the list. onConnected and onValidState reload only while mList is still empty.
 * Navigation starts from child-view clicks; before dispatching, the entry's androidParam gets an
 * "alias" key that defaults to its title.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.MarketingIndexAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.api.bean.resp.MarketIndexNewRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.IntentHelper;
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
import java.util.Map;

public class MarketingIndexActivity extends BaseActivity {
	@BindView(R.id.root_container) View root_container;
	@BindView(R.id.mtb_title) MultipleTitleBar mtb_title;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;

	/**
	 * Sent as "type" on every request and set once in initData.
	 */
	private String mFrom;
	/**
	 * The adapter holds this same list, so updates use clear and addAll instead of assigning a new
	 * one.
	 */
	private final List<MarketIndexBean> mList = new ArrayList<>();
	private MarketingIndexAdapter mAdapter;

	@Override
	public int getContentViewId() {
		// With a transparent status bar, the padding added in initData keeps content clear of it.
		setStatusColor(Color.TRANSPARENT);
		return R.layout.activity_marketing_index;
	}

	@Override
	public void initData() {
		mFrom = IntentHelper.getValue(getIntent(), "from", "1");
		// Padding is three quarters of the status bar height, truncated: 75 px gives 56 px.
		ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * .75F));


		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerView.setNestedScrollingEnabled(false);
		mAdapter = new MarketingIndexAdapter(R.layout.item_marketing_index, mList);
		recyclerView.setAdapter(mAdapter);

		// Fires for child-view clicks that the adapter reports, not for taps on the row itself.
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			try {
				MarketIndexBean itemBean = mList.get(position);
				try {
					Map<String, Object> androidParam = itemBean.androidParam;
					// An existing alias is kept. A missing one is filled with the title by
					// changing the bean's own map, so later taps find it already set. The inner
					// try lets navigation go ahead even if this step fails.
					if (androidParam != null && !androidParam.containsKey("alias")) {
						androidParam.put("alias", itemBean.title);
					}
				}catch (Throwable e) {
					Log.e(e);
				}
				boolean ret = DispatchPage.dispatchPage(mContext, itemBean, getClass().getSimpleName());
				if(!ret) {
					showToast("敬请期待");
					// The unhandled entry is logged so it can be identified.
					Log.e(itemBean);
				}
			}catch (Throwable e) {
				Log.e(e);
			}
		});

		queryData();
	}

	@Override
	public boolean inspect() {
		// Returns the opposite of the base result.
		return !super.inspect();
	}

	@Override
	public int onConnected(int status) {
		try {
			if (mList.isEmpty()) {
				queryData();
			}
		}catch (Throwable e) {
			Log.e(e);
		}
		return super.onConnected(status);
	}

	@Override
	public <T> int onValidState(T state) {
		try {
			// The same empty-list check as in onConnected, so a state change does not reload
			// entries already shown.
			if (mList.isEmpty()) {
				queryData();
			}
		}catch (Throwable e) {
			Log.e(e);
		}
		return super.onValidState(state);
	}

	private void queryData() {
		try {
			boolean hasConnected = NetworkHelper.hasConnected();
			if (!hasConnected) {
				showToast(StringHelper.getNetworkString());
				dismissDialog();
				return;
			}

			// Unlike the empty-list check in MarketingActivity, the dialog is shown on every
			// request here.
			showsDialog();

			PostRequest<String> okGo = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000003.php"))
					.tag(mContext)
					.params("id", Config.ID)
					.params("token", Config.TOKEN)
					.params("type", mFrom);
			RequestHelper.execute(okGo, new Callback<MarketIndexNewRespBean, Throwable>() {
				@Override
				public void onSuccessful(MarketIndexNewRespBean bean) {
					try {
						boolean ret = StatusHandler.statusCodeHandler(mContext, bean);
						if (!ret) {
							// If data is null, the exception is caught and logged below, and the
							// titles and list keep their earlier state.
							String index = bean.data.index;
							// The title bar text comes only from the response, so this class sets
							// no title until the first successful load.
							mtb_title.setLeftImage(R.mipmap.icon_left)
									.setTitle(index, ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"));
							tvTitle.setText(bean.data.title);

							List<MarketIndexBean> list = bean.data.items;
							// Null or empty items keep the previous entries, but the titles above
							// are still updated.
							if (list != null && !list.isEmpty()) {
								mList.clear();
								mList.addAll(list);
								mAdapter.notifyDataSetChanged();
							}
						}
					}catch (Throwable e) {
						Log.e(e);
					}

					// Placed outside the try, so the dialog closes even when applying the response
					// throws.
					dismissDialog();
				}

				@Override
				public void onFailure(Throwable e) {
					Log.e(e);
					dismissDialog();
				}
			});
		}catch (Throwable e) {
			dismissDialog();
			Log.e(e);
		}
	}
}
