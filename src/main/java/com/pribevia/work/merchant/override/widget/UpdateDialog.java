/*
 * Shows an update prompt with title, version, notes, an update button and a progress area, and
 * passes the user's choices to a DialogCallback. Tapping btn_open posts a PermissionEvent for
 * storage permissions on EventBus. The answering PermissionResultEvent arrives in onEventResult.
 * If permission is granted and a network is connected, it swaps the button for the progress area
 * and reports BUTTON_POSITIVE. Callers then drive updateProgress, postDelayed and hideUpdate,
 * which turn tv_progress into a reinstall button holding a cache path in its tag. The dialog
 * registers with EventBus in init and show and unregisters in dismiss. A static flag reports
 * whether an instance was last shown or dismissed.
 */
package com.pribevia.work.merchant.override.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.event.PermissionEvent;
import com.pribevia.work.merchant.event.PermissionResultEvent;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.utils.Config;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends Dialog {
    @BindView(R.id.rl_container)
    View rl_container;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_open)
    Button btn_open;
    @BindView(R.id.upgrade_container)
    View upgrade_container;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    /**
     * Holds the last clicked view. onEventResult passes it to the callback and checks its context,
     * so it stays null until the first click.
     */
    private View view;
    private Context mContext;
    private boolean mBackCancel;
    private BroadcastReceiver mBroadcastReceiver;
    private DialogCallback mDialogCallback;
    /**
     * Static, so it is shared by all instances. show sets it true and dismiss sets it false.
     */
    private static boolean mShowing;
    /**
     * Posted inside a PermissionEvent when btn_open is tapped.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public UpdateDialog(Context context) {
        this(context, R.style.Dialog);
    }

    @SuppressWarnings({"ConstantConditions"})
    public UpdateDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    @SuppressWarnings({"ConstantConditions"})
    protected UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setContentView(View.inflate(context, R.layout.dialog_update_layout, null));
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Taps outside and the framework's Back cancel are off; Back is handled in onKeyDown by
        // mBackCancel.
        setCancelable(false);
        // Registered in init and show, unregistered in dismiss; the isRegistered check prevents a
        // duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // The first display metric is scaled by 0.75 and truncated, so 1080 gives an 810 px
            // wide window.
            params.width = (int) (0.75f * ResourcesHelper.getDisplayMetrics()[0]);
            window.setAttributes(params);
        }
    }

    /**
     * 默认显示更新
     *
     * @param version  版本号
     * @param content  更新内容
     * @param cancel   默认不可取消
     * @param callback 回调
     * @return
     */
    public UpdateDialog showDialog(String version, String content, boolean cancel, DialogCallback callback) {
        // Fills in fixed default texts for title, label, button and tips; only version, content,
        // cancel and callback come from the caller.
        return showDialog("版本更新啦！", version, "更新内容:", content, "立即更新", "注：如遇到问题，请保证网络良好，前往 本机应用商店→管理中心 尝试升级", cancel, callback);
    }

    /**
     * @param title    标题
     * @param version  版本号
     * @param name     更新标签
     * @param content  更新内容
     * @param openMsg  升级按钮文字
     * @param tips     升级提示
     * @param cancel   默认不可取消
     * @param callback 回调
     * @return
     */
    public UpdateDialog showDialog(String title, String version, String name, String content, String openMsg, String tips, boolean cancel, DialogCallback callback) {
        // A true cancel hides iv_cancel entirely. The value is stored in its tag, which
        // ivUpdateStatus reads back as a boolean, so showDialog must run before any status update.
        iv_cancel.setVisibility(cancel ? View.GONE : View.VISIBLE);
        iv_cancel.setTag(R.id.tag_key, cancel);

        // Back is swallowed after every showDialog whatever cancel is. Callers can call
        // setBackCancel(true) afterwards, because onKeyDown reads the flag at key time.
        setBackCancel(false);
        mDialogCallback = callback;
        if (!StringHandler.isEmpty(title)) {
            tv_title.setText(title);
        }
        // For example, version "2.1.0" shows as "V2.1.0". Content is set even when empty, unlike
        // the optional texts around it.
        tv_version.setText(StringHandler.format("V%s", version));
        if (!StringHandler.isEmpty(name)) {
            tv_name.setText(name);
        }
        tv_content.setText(content);
        if (!StringHandler.isEmpty(openMsg)) {
            btn_open.setText(openMsg);
        }
        if (!StringHandler.isEmpty(tips)) {
            tv_tips.setText(tips);
        }
        show();
        return this;
    }

    /**
     * 后退键是否cancel
     *
     * @param backCancel 默认 不可 后退cancel
     * @return
     */
    public UpdateDialog setBackCancel(boolean backCancel) {
        this.mBackCancel = backCancel;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With mBackCancel false, Back is consumed; otherwise the key goes to Dialog's own
        // handling.
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        try {
            // The flag is set before super.show(), so hasShowing returns true even if show throws
            // and the error is only logged.
            mShowing = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            super.show();
        } catch (Throwable igone) {
            Log.e(igone);
        }
    }

    @Override
    public void dismiss() {
        // Unregistering the receiver and EventBus share one try block. If the receiver call
        // throws, the EventBus unregister is not reached.
        try {
            mShowing = false;
            if (null != mBroadcastReceiver) {
                mContext.unregisterReceiver(mBroadcastReceiver);
            }
            EventBus.getDefault().unregister(this);
        } catch (Throwable igone) {
            Log.e(igone);
        } finally {
            // The finally block resets the bar and dismisses even when unregistering fails.
            try {
                progressbar.setProgress(0);
                super.dismiss();
            } catch (Throwable igone) {
                Log.e(igone);
            }
        }
    }

    @OnClick({R.id.btn_open, R.id.tv_progress, R.id.iv_cancel})
    public void onClick(View view) {
        // Stored so the asynchronous permission result knows which view to hand to the callback.
        this.view = view;
        int id = view.getId();
        if (id == R.id.btn_open) {
            //检测权限
            Log.e("permission", "升级弹窗  点击 检测权限");
            // No callback fires here; the flow continues in onEventResult once a
            // PermissionResultEvent is posted.
            EventBus.getDefault().post(new PermissionEvent(PERMISSIONS));
        } else if (id == R.id.tv_progress) {
            if (null != mDialogCallback) {
                // When tvUpdateStatus has enabled tv_progress, its tag holds the cache file path
                // that the callback can read from the view.
                mDialogCallback.onClick(Config.FLAG_HTML, view, this);
            }
        } else if (id == R.id.iv_cancel) {
            if (null != mDialogCallback) {
                mDialogCallback.onClick(DialogInterface.BUTTON_NEGATIVE, view, this);
            }
        }
    }

    /**
     * Returns to the post-download state. The bar is reset and its area hidden, tv_progress is
     * restyled for the given cache file, the close icon is restored from its tag, and the update
     * button is shown again. Calling it with no argument shows tv_progress as a disabled "0%".
     */
    public void hideUpdate(String... cacheFile) {
        if (null != progressbar) {
            progressbar.setProgress(0);
            upgrade_container.setVisibility(View.INVISIBLE);
        }
        tvUpdateStatus(cacheFile);
        ivUpdateStatus(true);
        if (null != btn_open) {
            btn_open.setVisibility(View.VISIBLE);
        }
    }

    public void updateProgress(int progress) {
        if (null != progressbar) {
            progressbar.setProgress(progress);
            // The text reads back getProgress, so the value is ProgressBar's clamped one; 45 shows
            // as "45%", with %% producing the percent sign.
            tv_progress.setText(StringHandler.format("%s%%", progressbar.getProgress()));
        }
    }

    /**
     * Shows a checking message, runs runnable after delayMillis on btn_open's message queue, then
     * 1300 ms later switches tv_progress to the reinstall state for cacheFile. It does nothing
     * when runnable is null or btn_open is unbound.
     */
    public void postDelayed(final Runnable runnable, int delayMillis, final String cacheFile) {
        if (null != runnable && null != btn_open) {
            tv_progress.setText("检验升级文件...");
            btn_open.postDelayed(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    btn_open.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvUpdateStatus(cacheFile);
                        }
                    }, 1300);
                }
            }, delayMillis);
        }
    }

    private void tvUpdateStatus(String... cacheFile) {
        if (null != tv_progress) {
            // Null or zero-length varargs mean disabled; hideUpdate() with no arguments passes an
            // empty array.
            boolean isEnabled = null != cacheFile && cacheFile.length > 0;
            tv_progress.setEnabled(isEnabled);
            tv_progress.setText(!isEnabled ? "0%" : "重新安装");
            // Enabled uses sp_14 text, a dp_12 top margin and white text; disabled uses sp_18,
            // dp_7 and orange.
            tv_progress.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(isEnabled ? R.dimen.sp_14 : R.dimen.sp_18));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_progress.getLayoutParams();
            layoutParams.topMargin = (int) ResourcesHelper.getDimension(isEnabled ? R.dimen.dp_12 : R.dimen.dp_7);
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            // The margin is applied only through setLayoutParams; editing the params object alone
            // does not relayout the view.
            tv_progress.setLayoutParams(layoutParams);
            tv_progress.setTextColor(ResourcesHelper.getColor(!isEnabled ? R.color.orange : android.R.color.white));
            if (isEnabled) {
                // Only the first path is kept as the tag; extra arguments are ignored.
                tv_progress.setTag(R.id.tag_key, cacheFile[0]);
                ivUpdateStatus(true);
            }
        }
    }

    private void ivUpdateStatus(boolean isComplete) {
        if (iv_cancel != null) {
            boolean cancel = (boolean) iv_cancel.getTag(R.id.tag_key);
            // A true stored cancel gives GONE. Otherwise an incomplete state gives INVISIBLE,
            // keeping the icon's space during the download, and a complete state gives VISIBLE.
            iv_cancel.setVisibility(cancel || !isComplete ? cancel ? View.GONE : View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Reflects the most recent show or dismiss across all instances.
     */
    public static boolean hasShowing() {
        return mShowing;
    }

    /**
     * MAIN delivery means the view changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //订阅事件 默认为 ThreadMode。POSTING
    public void onEventResult(PermissionResultEvent event) {
        // A denied permission changes nothing. When granted, the method returns early if the
        // clicked view's context is not an Activity.
        if (event.isHavePermission) {
            Log.e("permission", "升级弹窗 有权限");
            if (!(view.getContext() instanceof Activity)) {
                return;
            }

            // Offline, the button is disabled with the network text and no callback is made;
            // nothing here enables it again.
            if (!NetworkHelper.hasConnected()) {
                btn_open.setEnabled(false);
                btn_open.setText(R.string.network);
                return;
            }
            btn_open.setVisibility(View.INVISIBLE);
            // During the download, the close icon is hidden unless the stored cancel value already
            // removed it.
            ivUpdateStatus(false);
            upgrade_container.setVisibility(View.VISIBLE);
            if (null != mDialogCallback) {
                // BUTTON_POSITIVE is reported with the btn_open view that started the permission
                // request.
                mDialogCallback.onClick(DialogInterface.BUTTON_POSITIVE, view, this);
            }
        }
    }

}
