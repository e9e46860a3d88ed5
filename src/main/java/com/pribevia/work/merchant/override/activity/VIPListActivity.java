/*
 * Shows the merchant's membership cards in a paged pull-to-refresh list and offers per-card
 * actions from a bottom popup. onRefresh and onLoadMore set mPage and call queryData, whose
 * response goes to updateToPage; that method fills mData, which is shared with VIPListAdapter.
 * Each outcome of queryData ends in dismissDialog, which stops the refresh indicators and
 * recomputes the empty-state views from mData. The popup built by showMoreWindow starts share,
 * delete, state-toggle, QR-save and edit actions, and the network actions among them use the
 * single mMultipleDialog loading dialog. When a screen started with request code 3, 8 or 9 returns
 * OK, the list reloads from page 1.
 */
package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.VIPListAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.base.FileHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPListBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPShareBean;
import com.pribevia.work.merchant.override.api.bean.resp.VIPListRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.VIPShareRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPListDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.callback.OnPermissionsListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MediaHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.SharedHelper;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both the refresh and the load-more callbacks for srl_container, which initData
 * registers.
 */
public class VIPListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Fields without the private modifier are assigned by the generated view binder, which needs
     * package access to them.
     */
    View root_container;
    View wrap_container;
    View submit_container;

    TextView tv_tip;
    TextView tv_submit;
    TextView tv_tips;

    MultipleTitleBar mtb_title;
    /**
     * Notice text taken from the page-1 response. When it is non-empty, the title bar's right
     * button shows this text instead of opening the create screen.
     */
    private String mTips;

    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    /**
     * Loading dialog for the per-card actions. Each action dismisses the previous dialog before
     * showing a new one, so this field holds at most one.
     */
    private LoadingDialog mMultipleDialog;
    /**
     * Backing list handed to VIPListAdapter by reference, so the adapter must be notified after
     * every change to it.
     */
    private final List<VIPListBean> mData = new ArrayList<>();
    private Adapter<?, ?> mAdapter;
    /**
     * One-based page number sent as pageNo. A value of 1 means a refresh that replaces the list.
     */
    private int mPage;

    @Override
    public void initSetting() {
        // If the base setup or the status colour fails, the error is logged and the screen still
        // opens.
        try {
            super.initSetting();
            setStatusColor(Color.TRANSPARENT);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // Pads the title bar by three quarters of the status bar height, because initSetting made
        // the status bar transparent. For example, a 96 px status bar gives 72 px of padding.
        ViewHelper.setPadding(mtb_title, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow)
                .setTitle("锁客会员卡", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#222222"));
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new VIPListAdapter(mContext, mData));
        // A click on the more icon opens the action popup. A click anywhere else in a row opens
        // the card through DispatchPage, tagged with this screen's simple name.
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // position comes from the adapter and indexes mData directly, so the adapter
                    // must be notified whenever mData changes.
                    final VIPListBean pageBean = mData.get(position);
                    if (pageBean != null) {
                        if (view.getId() != R.id.iv_more) {
                            DispatchPage.dispatchPage(mContext, pageBean, VIPListActivity.class.getSimpleName());
                        } else {
                            showMoreWindow(pageBean);
                        }
                    }
                    Log.e(pageBean);
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });
        // Gives every row 12 dp of margin on each side and 10 dp below it.
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_12 = (int) ResourcesHelper.getDimension(R.dimen.dp_12);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.left = outRect.right = WIDTH_12;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            }
        });
        // Loads page 1 only after the list, adapter and listeners are all set up.
        onRefresh(srl_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_list;
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class check.
        return !super.inspect();
    }

    /**
     * When connectivity returns and nothing has been loaded yet, a refresh starts. A list that is
     * already shown is left as it is.
     */
    @Override
    public int onConnected(int type) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onConnected(type);
    }

    /**
     * Applies the same empty-list reload as onConnected, this time for the base class's
     * valid-state notification.
     */
    @Override
    public <T> int onValidState(T state) {
        try {
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return super.onValidState(state);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Resetting to 1 makes updateToPage clear mData and take the new tips when the response
        // arrives.
        mPage = 1;
        queryData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // The page is advanced before the request and is rolled back on failure, so the next
        // load-more retries that page.
        mPage += 1;
        queryData();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Codes 3, 8 and 9 match the OpenVIPActivity and VIPReleaseActivity launches in this
            // class, and an OK result from any of them reloads page 1. Other codes, such as 1000
            // from VIPGenerateActivity, cause no reload.
            if ((3 == requestCode ||
                    8 == requestCode || 9 == requestCode)
                    && RESULT_OK == resultCode) {
                onRefresh(srl_container);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    public LoadingDialog dismissDialog() {
        // Every outcome of queryData calls this, so the refresh and load-more animations stop and
        // the empty-state views match mData whether or not the request worked.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            // srl_container is null until the binder runs, so a dismiss before then changes no
            // views.
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
                // visibly is true once at least one card is loaded. The retry text tv_tips shows
                // only while the list is empty.
                final boolean visibly = !mData.isEmpty();
                ViewHelper.setVisibility(tv_tips, !visibly);
                ViewHelper.setVisibility(srl_container, visibly);
                // The add button is enabled only while no card is loaded. Once a card exists, the
                // button is disabled and its label changes.
                tv_submit.setEnabled(mData.isEmpty());
                tv_submit.setText(mData.isEmpty() ? "添加会员卡" : "仅限商家开启一张锁客会员卡");
                submit_container.setBackgroundColor(!mData.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
                ViewHelper.setVisibility(submit_container, true);
                ViewHelper.setVisibility(tv_tip, !mData.isEmpty());
                wrap_container.setEnabled(mData.isEmpty());
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @SuppressLint("InflateParams")
    private void showMoreWindow(@NonNull final VIPListBean bean) {
        try {
            final List<View> views = new ArrayList<>();
            final View root = View.inflate(mContext, R.layout.layout_share_more, null);
            // The window fills the screen and uses the translucent background set further down.
            final PopupWindow window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // One listener serves every option. The delete, toggle and share options leave
            // dismissal to their request's success path, so the popup stays open when a request
            // fails.
            final View.OnClickListener listener = view -> {
                try {
                    switch (view.getId()) {
                        // Tapping item_container dismisses the popup. content_container uses the
                        // same listener but has no case here, so taps on it do nothing and the
                        // window stays open.
                        case R.id.item_container:
                            window.dismiss();
                            break;
                        case R.id.tv_six:
                            Intent intent = new Intent();
                            intent.setClass(mContext, VIPGenerateActivity.class);
                            // Passes the card id as the id extra.
                            startActivityForResult(intent.putExtra("id", bean.id),
                                    1000);
                            window.dismiss();
                            break;
                        case R.id.tv_seven:
                            stateOperator(window, bean);
                            break;
                        case R.id.tv_four:
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, VIPReleaseActivity.class);
                            startActivityForResult(intent1.putExtra("id", bean.id),
                                    8);
                            window.dismiss();
                            break;
                        case R.id.tv_three:
                            // The card is deleted only when the dialog reports button index 1. Any
                            // other index just closes the dialog.
                            TipsHelper.showDialog(mContext, "删除提示",
                                    "是否确定删除权益？", "取消", "确定", (i, dialog) -> {
                                        try {
                                            DialogCallback.dismiss(dialog);
                                            if (1 == i) {
                                                deleteOperator(window, bean);
                                            }
                                        } catch (Throwable throwable) {
                                            Log.e(throwable);
                                        }
                                    });
                            break;
                        case R.id.tv_ten:
                            // Storage permissions are requested before the QR image is saved. If
                            // they are denied, only a toast is shown and the popup stays open.
                            final String[] permissions =
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(1001,
                                    new OnPermissionsListener() {
                                        @Override
                                        public void onPermissionDenied() {
                                            showToast("请先给予授权");
                                        }

                                        @Override
                                        public void onPermissionGranted() {
                                            try {
                                                saveQRImage(window, bean);
                                            } catch (Throwable throwable) {
                                                Log.e(throwable);
                                            }
                                        }
                                    }, permissions);
                            break;
                        case R.id.tv_one:
                            // State 1 is the value stateOperator sets when it toggles a card away
                            // from 0, and sharing is refused for a card in that state.
                            if (1 == bean.state) {
                                showToast("商品已下架");
                                return;
                            }
                            // tv_one passes share type 1 to SharedHelper.shareWeChat, and tv_two
                            // passes share type 0.
                            shareOperator(1, window, bean);
                            break;
                        case R.id.tv_two:
                            if (1 == bean.state) {
                                showToast("商品已下架");
                                return;
                            }
                            shareOperator(0, window, bean);
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
            // The toggle option's label and icon follow the card's current state: state 0 gives
            // one pair and any other value gives the other. If this fails, the layout's defaults
            // remain.
            try {
                final TextView tv_seven = root.findViewById(R.id.tv_seven);

                tv_seven.setText((0 == bean.state) ? "下架" : "上架");
                ViewHelper.setDrawable(tv_seven, ((0 == bean.state) ?
                        R.mipmap.icon_more_operate : R.mipmap.icon_more_operator), 2);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            // Wires each option view to the shared listener. A missing id would leave view null
            // and end the whole popup setup in the outer catch.
            for (final int id : Arrays.asList(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
                    R.id.tv_six, R.id.tv_seven, R.id.tv_ten)) {
                final TextView view = root.findViewById(id);
                views.add(view);
                view.setOnClickListener(listener);
            }
            root.findViewById(R.id.content_container).setOnClickListener(listener);
            root.findViewById(R.id.item_container).setOnClickListener(listener);
            // Back closes the popup while it is showing. Other keys are not consumed.
            root.setOnKeyListener((v, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode && window.isShowing()) {
                        window.dismiss();
                        return true;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                return false;
            });
            // The window is made focusable so that it receives the back key handled above.
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x20000000));
            window.setClippingEnabled(false);
            // Anchored to the bottom of the decor view and raised by the navigation bar height
            // when a navigation bar exists, so the options do not sit under it.
            window.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (!ViewHelper.hasNavigationBar()) ? 0 :
                            ViewHelper.getVirtualHeight());
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    private void updateToPage(@NonNull VIPListDataBean dataBean) {
        try {
            // Page 1 replaces both the tips and the list, while later pages only append. For
            // example, a refresh that returns 10 items leaves mData at 10, and a load-more with 10
            // more brings it to 20.
            if (1 == mPage) {
                mTips = dataBean.tips;
                mData.clear();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            final List<VIPListBean> items = dataBean.items;

            // A null or empty page adds nothing but still notifies the adapter, so a cleared
            // page-1 list is redrawn empty.
            if (items != null && !items.isEmpty()) {
                mData.addAll(items);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Fetches page mPage of the card list. Each outcome, including the offline branch and a thrown
     * exception, ends with dismissDialog.
     */
    private void queryData() {
        try {
            // When offline, a page advanced by onLoadMore is rolled back, for example from 3 to 2,
            // while page 1 stays at 1.
            if (!NetworkHelper.hasConnected()) {
                if (1 < mPage) --mPage;
                showToast(StringHelper.getNetworkString());
                dismissDialog();
            } else {
                // The blocking dialog is shown only while the list is empty. When data is already
                // shown, only the refresh layout's indicator appears.
                if (mData.isEmpty()) {
                    showsDialog();
                }
                final IntrepidApplication application = IntrepidApplication.getInstance();

                // Session fields come from the application instance and the store id from shared
                // preferences. pageNo carries mPage.
                RequestHelper.execute(OkGo.<VIPListRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/ListCard.php"))
                        .tag(mContext).params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("userIdBuss", application.getUid())
                        .params("store_id", SharedPrefsHelper.<String>getValue("store_id"))
                        .params("pageNo", mPage), new Callback<VIPListRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPListRespBean bean) {
                        try {
                            // The response is applied only when statusCodeHandler returns false.
                            // Otherwise that handler deals with it and mData is left unchanged.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                updateToPage(bean.data);
                            }
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        // Reached whether or not the response was applied, so the indicators stop
                        // and the empty-state views refresh.
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Applies the same page rollback as the offline branch, so the next
                        // load-more asks for the same page again.
                        if (1 < mPage) --mPage;
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable throwable) {
            // Reached when building or dispatching the request throws. The user sees the same
            // network message as for a failed request.
            showToast(StringHelper.getNetworkString());
            dismissDialog();
            Log.e(throwable);
        }
    }

    /**
     * Fetches the share details for one card and passes them to SharedHelper.shareWeChat with the
     * type chosen in the popup.
     */
    private void shareOperator(final int type, final PopupWindow window, @NonNull final VIPListBean pageData) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                // Closes any earlier action dialog before the field is replaced, so an overlapping
                // action cannot leave one on screen.
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();

                RequestHelper.execute(OkGo.<VIPShareRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardMore.php"))
                        .tag(mContext).params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("userIdBuss", application.getUid())
                        .params("cardId", pageData.id), new Callback<VIPShareRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(VIPShareRespBean bean) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // A response without data or share throws here and falls into the
                                // catch, which still closes the loading dialog.
                                final VIPShareBean shareBean = bean.data.share;
                                LoadingDialog.dismissDialog(mMultipleDialog);
                                SharedHelper.shareWeChat(type, shareBean.title, shareBean.describe,
                                        shareBean.icon, shareBean.url);
                                try {
                                    window.dismiss();
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                            } else {
                                LoadingDialog.dismissDialog(mMultipleDialog);
                            }
                        } catch (Throwable throwable) {
                            LoadingDialog.dismissDialog(mMultipleDialog);
                            Log.e(throwable);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        LoadingDialog.dismissDialog(mMultipleDialog);
                        showToast(StringHelper.getNetworkString());
                        Log.e(throwable);
                    }
                });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }

    /**
     * Sends action 10 to CardState for this card. On success, the card is removed from mData by
     * equality and the popup closes.
     */
    private void deleteOperator(final PopupWindow window, @NonNull final VIPListBean pageData) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();

                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardState.php"))
                        .tag(mContext).params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("userIdBuss", application.getUid())
                        .params("action", 10)
                        .params("cardId", pageData.id),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        try {
                                            showToast(bean.msg);
                                            mData.remove(pageData);
                                            if (mAdapter != null) {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            // dismissDialog runs finishRefreshHandler again, so
                                            // deleting the last card brings back the empty view
                                            // and re-enables the add button.
                                            dismissDialog();
                                        } catch (Throwable throwable) {
                                            Log.e(throwable);
                                        }
                                        window.dismiss();
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                                // Runs after the success path whether or not statusCodeHandler
                                // reported an error, so the loading dialog closes once the
                                // response arrives.
                                LoadingDialog.dismissDialog(mMultipleDialog);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                LoadingDialog.dismissDialog(mMultipleDialog);
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                            }
                        });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }

    /**
     * Toggles a card's sale state. A card in state 0 sends action 2 and becomes 1; any other state
     * sends action 1 and becomes 0.
     */
    private void stateOperator(final PopupWindow window, @NonNull final VIPListBean pageData) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                LoadingDialog.dismissDialog(mMultipleDialog);
                mMultipleDialog = LoadingDialog.showDialog();
                final IntrepidApplication application = IntrepidApplication.getInstance();

                RequestHelper.execute(OkGo.<BaseRespBean>post(
                        ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardState.php"))
                        .tag(mContext).params("id", application.getId())
                        .params("pid", application.getPid())
                        .params("token", application.getToken())
                        .params("userIdBuss", application.getUid())
                        .params("action", 0 != pageData.state ? 1 : 2)
                        .params("cardId", pageData.id),
                        new Callback<BaseRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BaseRespBean bean) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                        try {
                                            showToast(bean.msg);
                                            // The local bean is changed in place instead of
                                            // reloading, so only its row is redrawn. indexOf is
                                            // checked because a refresh may have replaced mData
                                            // while the request ran.
                                            if (0 == pageData.state) {
                                                pageData.state = 1;
                                                pageData.flag = "已下架";
                                            } else {
                                                pageData.state = 0;
                                                pageData.flag = "销售中";
                                            }
                                            final int indexOf = mData.indexOf(pageData);

                                            if (mAdapter != null && indexOf >= 0) {
                                                mAdapter.notifyItemChanged(indexOf);
                                            }
                                        } catch (Throwable throwable) {
                                            Log.e(throwable);
                                        }
                                        window.dismiss();
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                                LoadingDialog.dismissDialog(mMultipleDialog);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                LoadingDialog.dismissDialog(mMultipleDialog);
                                showToast(StringHelper.getNetworkString());
                                Log.e(throwable);
                            }
                        });
            }
        } catch (Throwable throwable) {
            LoadingDialog.dismissDialog(mMultipleDialog);
            showToast(StringHelper.getNetworkString());
            Log.e(throwable);
        }
    }

    /**
     * Shows the card's QR code in a dialog whose button saves the image to the gallery. The tv_ten
     * branch requests storage permission before calling this.
     */
    @SuppressLint("InflateParams")
    final void saveQRImage(final PopupWindow window, @Nullable final VIPListBean pageBean) {
        try {
            if (pageBean == null) {
                showToast("信息错误，请稍后重试");
            } else {
                final String url = pageBean.qrCode;
                if (StringHandler.isEmpty(url)) {
                    showToast("信息错误，请稍后重试");
                } else {
                    // The regex matches a literal backslash followed by n, so escaped line breaks
                    // in the server text become real line breaks.
                    final String description = StringHandler.finds(pageBean.qrDescribe)
                            .replaceAll("\\\\n", "\n");
                    final Dialog dialog = TipsHelper.showScanDialog(mContext, url,
                            description, (i, os) -> {
                                try {
                                    for (Object o : os) {
                                        if (o instanceof Dialog) {
                                            ((Dialog) o).dismiss();
                                            break;
                                        }
                                    }
                                } catch (Throwable throwable) {
                                    Log.e(throwable);
                                }
                            });
                    final View image = dialog.findViewById(R.id.iv_image);
                    final TextView tv_message = dialog.findViewById(R.id.tv_tips);
                    final TextView btn_right = dialog.findViewById(R.id.tv_submit);

                    btn_right.setOnClickListener(view -> {
                        try {
                            // The image's tag under R.id.tag_key is what FileHelper resolves into
                            // a target path. The tag is copied there only when the path is
                            // non-empty and the tag exists.
                            final Object tag = image.getTag(R.id.tag_key);
                            String path = FileHelper.offset(tag);

                            if (!StringHandler.isEmpty(path) && FileHelper.exists(tag, true)) {
                                FileHelper.copy(tag, path);
                            }
                            // Whether or not a copy happened, the save counts only if a file
                            // exists at path. Otherwise the exception leads to the failure toast.
                            if (!FileHelper.exists(path, true)) {
                                throw new IllegalArgumentException("The image error.");
                            }
                            MediaHelper.refreshGallery(path);
                            showToast("已保存到手机相册");
                            Log.e(path);
                        } catch (Throwable throwable) {
                            // The dialog closes after either a success or a failure, unless the
                            // failure toast itself throws; in that case the method returns with
                            // the dialog still open.
                            try {
                                showToast("保存失败，请稍后重试");
                                Log.e(throwable);
                            } catch (Throwable error) {
                                Log.e(error);
                                return;
                            }
                        }
                        try {
                            dialog.dismiss();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    });
                    // The visibility of the dialog's message follows the description text.
                    ViewHelper.setVisibility(tv_message, description);
                    btn_right.setVisibility(View.VISIBLE);
                    btn_right.setText("保存到手机相册");
                    // The popup closes only after the dialog has been built, so an error above
                    // leaves the popup open.
                    if (window != null) {
                        try {
                            window.dismiss();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            showToast("信息错误，请稍后重试");
            Log.e(throwable);
        }
    }

    /**
     * Bound by the view binder to tv_tips, tv_submit and title_right_name.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_right_name:
                    // When page 1 returned no tips, the create screen opens with request 3.
                    // Otherwise the tips are shown in a one-button dialog instead.
                    if (StringHandler.isEmpty(mTips)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, OpenVIPActivity.class);
                        startActivityForResult(intent.putExtra("from", VIPListActivity.class.getSimpleName()),
                                3);
                    } else {
                        TipsHelper.showOnlyDialog(mContext, "温馨提示",
                                mTips, "知道了", (i, dialog) -> {
                                    try {
                                        DialogCallback.dismiss(dialog);
                                    } catch (Throwable throwable) {
                                        Log.e(throwable);
                                    }
                                });
                    }
                    break;
                case R.id.tv_tips:
                    // tv_tips is the empty-state text, so tapping it retries page 1.
                    onRefresh(srl_container);
                    break;
                case R.id.tv_submit:
                    Intent intent = new Intent();
                    intent.setClass(mContext, VIPReleaseActivity.class);
                    // Opens VIPReleaseActivity in generate mode. Request code 9 makes
                    // onActivityResult reload the list when it returns OK.
                    intent.putExtra("type", "generate");
                    startActivityForResult(intent, 9);
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }
}
