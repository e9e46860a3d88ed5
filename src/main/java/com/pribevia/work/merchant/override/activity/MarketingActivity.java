/*
 * Shows a three-column grid of marketing tool entries loaded from the server and opens the
 * matching page when one is tapped. initData sets up the title bar, grid, adapter and
 * pull-to-refresh. queryData posts id and token, and on a normal status replaces mList in place,
 * so the adapter, which holds the same list, shows the new entries. queryData runs on every
 * resume, on pull-to-refresh and on onValidState, and on onConnected only while the list is empty.
 * The offline path, both callbacks and the catch block all call dismissDialog, which is overridden
 * here to also stop the refresh animation.
 */
package com.pribevia.work.merchant.override.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.MarketingAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.MarketIndexBean;
import com.pribevia.work.merchant.override.api.bean.resp.MarketIndexRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class MarketingActivity extends BaseActivity {
	@BindView(R.id.root_container) View root_container;
	@BindView(R.id.mtb_title) MultipleTitleBar mtb_title;
	@BindView(R.id.title_left_image) View goback;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

	/**
	 * The adapter holds this same list, so it must be changed in place with clear and addAll;
	 * assigning a new list would leave the grid showing the old one.
	 */
	private List<MarketIndexBean> mList = new ArrayList<>();
	private MarketingAdapter mAdapter;
	
	@Override
	public int getContentViewId() {
		setStatusColor(Color.parseColor("#FAFAFA"));
		// The light status bar flag, which gives dark icons on the #FAFAFA bar, exists only from
		// API 23 (M); older versions get LAYOUT_STABLE instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		return R.layout.activity_marketing;
	}

	@Override
	public void initData() {
		// Content is laid out fullscreen behind the status bar, so the root is padded by three
		// quarters of its height, truncated: a 96 px status bar gives 72 px.
		ViewHelper.setPadding(root_container, (int)(ViewHelper.getStatusHeight() * .75F));
		mtb_title.setLeftImage(R.mipmap.icon_left)
				.setTitle("推广工具", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
				.setRightThreeInvisibleImage();

		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
		// 关闭嵌套滑动
		recyclerView.setNestedScrollingEnabled(false);
		mAdapter = new MarketingAdapter(R.layout.item_marketing, mList);
		recyclerView.setAdapter(mAdapter);

		// An entry with non-empty tips only shows that tip and never navigates. Otherwise
		// DispatchPage chooses the page, and a false result shows a placeholder toast. A null
		// entry skips the tips check and is still passed to dispatchPage.
		mAdapter.setOnItemClickListener((adapter, view, position) -> {
			try {
				MarketIndexBean itemBean = mList.get(position);
				if (itemBean != null) {
					String tips = itemBean.tips;
					if (!StringHandler.isEmpty(tips)) {
						showToast(tips);
						return;
					}
				}

				boolean ret = DispatchPage.dispatchPage(mContext, itemBean, MarketingActivity.class.getSimpleName());
				if (!ret) {
					showToast("敬请期待");
				}
			}catch (Throwable e) {
				Log.e(e);
			}
		});

		// A pull reloads the data; the spinner stops when queryData reaches dismissDialog.
		refreshLayout.setOnRefreshListener(refresh -> queryData());
	}

	@Override
	public boolean inspect() {
		// The base result is ignored, and this method returns true in every case.
		super.inspect();
		return true;
	}

	@Override
	public int onConnected(int status) {
		try {
			// A reconnect fetches only when nothing is shown yet, so a filled grid is not
			// reloaded.
			if (mList.isEmpty()) {
				queryData();
			}
		}catch (Throwable e) {
			Log.e(e);
		}
		return super.onConnected(status);
	}

	@Override
	public LoadingDialog dismissDialog() {
		try {
			// refreshLayout is null before binding and after unbind, so the check lets
			// dismissDialog run at those times too.
			if (refreshLayout != null) {
				refreshLayout.finishRefresh();
			}
		}catch (Throwable e) {
			Log.e(e);
		}
		return super.dismissDialog();
	}

	private void queryData() {
		try {
			boolean hasConnected = NetworkHelper.hasConnected();
			// When offline, the network message is shown, any dialog or refresh spinner is closed,
			// and no request is sent.
			if (!hasConnected) {
				showToast(StringHelper.getNetworkString());
				dismissDialog();
				return;
			}

			// The blocking dialog appears only on the first load; later reloads, such as on
			// resume, run without it.
			if (mList.isEmpty()) {
				showsDialog();
			}

			// Tagging with the activity context lets OkGo group these requests by that tag.
			PostRequest<String> okGo = OkGo.<String>post(ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000007.php"))
					.tag(mContext)
					.params("id", Config.ID)
					.params("token", Config.TOKEN);
			RequestHelper.execute(okGo, new Callback<MarketIndexRespBean, Throwable>() {
				@Override
				public void onSuccessful(MarketIndexRespBean bean) {
					try {
						// The list is updated only when statusCodeHandler returns false; a true
						// result leaves the current entries untouched.
						boolean ret = StatusHandler.statusCodeHandler(mContext, bean);
						if (!ret) {
							List<MarketIndexBean> list = bean.data;
							// Null or empty data keeps the previous entries rather than clearing
							// the grid.
							if (list != null && !list.isEmpty()) {
								mList.clear();
								mList.addAll(list);
								mAdapter.notifyDataSetChanged();
							}
						}
					}catch (Throwable e) {
						Log.e(e);
					}
					// This call sits outside the try, so the dialog and spinner close even if
					// applying the data throws.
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

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads every time the activity returns to the foreground, whether or not the list
		// already has entries.
		queryData();
	}

	@Override
	public <T> int onValidState(T state) {
		try {
			super.onValidState(state);
			queryData();
		}catch (Throwable e) {
			Log.e(e);
		}
		// Returns 1 whatever the base method returned.
		return 1;
	}

	@OnClick({R.id.title_left_image})
	public void onClick(View view) {
		try {
			// Only the bound back view sets RESULT_OK and finishes; any other view is ignored.
			if (view == goback) {
				setResult(RESULT_OK);
				finish();
			}
		}catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			try {
				// Sending the back key through callOnClick makes it act like tapping the back
				// image, including the debounce. If goback is null, the exception is logged and
				// the default key handling runs.
				goback.callOnClick();
				return true;
			}catch (Throwable e) {
				Log.e(e);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
