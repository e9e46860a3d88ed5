/*
 * Lets a merchant create or edit a VIP card: five text inputs, a validity period and a list of
 * card rights shown in a RecyclerView. At start it reads the id extra, where an empty id means
 * create, and both refresh and load-more call queryData, which fetches the card and hands it to
 * updateToPage to fill the inputs and replace the rights list. Text watchers copy every input into
 * the shared mVIPBundleBean, and rights are added or edited through CardRightsAddActivity with
 * request codes 9 and 8. Submitting runs verify, collects the ids of rights removed since loading,
 * and postData sends everything, closing with RESULT_OK on success.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.VIPReleaseAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.VIPReleaseBeanN;
import com.pribevia.work.merchant.override.api.bean.resp.VIPReleaseRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.VIPReleaseDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.callback.DialogCallback;
import com.pribevia.work.merchant.override.callback.OnItemListener;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MoneyTextWatcher;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.NumberHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TipsHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.recycler.Adapter;
import com.pribevia.work.merchant.override.widget.LoadingDialog;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：VIP发布界面
 */
public class VIPReleaseActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Package-visible so the generated ViewBinder in the same package can assign them; they stay
     * null until that binder runs and are nulled again on unbind.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    View title_left_image;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    TextView tv_use_total;
    TextView tv_submit;
    List<View> views;
    List<TextView> tv_views;
    List<EditText> et_views;
    //数据集合
    private final List<VIPReleaseBeanN> mData = new ArrayList<>();
    //过滤集合
    private final Collection<Integer> mFilter = new HashSet<>();
    //规则集合
    private final Collection<String> mRule = new HashSet<>();
    //适配器
    private Adapter mAdapter;
    /**
     * Request payload shared by the text watchers, updateToPage, onClick and postData; it is
     * created once in the constructor, so its values survive every refresh.
     */
    private final VIPBundleBean mVIPBundleBean;
    /**
     * Card id from the launching intent; when empty the screen shows the create title and submit
     * label, and it is sent as cardId in both requests.
     */
    private String mId;
    /**
     * Row last tapped for editing or toggling; a request 8 result replaces the row at this index.
     */
    private int mPosition;

    /**
     * Sent as gainType; stays 0 unless a right loaded from the server has type 1001.
     */
    private int gainType;
    /**
     * Holds the value from whichever came last: a row toggle or a loaded type-1001 right.
     */
    private String isOpen;//默认是关闭，值为“1”打开，值为“0”关闭

    /**
     * 构造方法
     */
    public VIPReleaseActivity() {
        // Type 60 is the only filtered type: filter() treats a list holding just one right of this
        // type as empty, and the same set is passed to mVIPBundleBean.build when posting.
        mFilter.add(60);
        mVIPBundleBean = new VIPBundleBean();
        // Validity defaults to 1, the same fallback updateToPage and finishRefreshHandler use for
        // the year label.
        mVIPBundleBean.time = String.valueOf(1);
        gainType = 0;
        isOpen = "0";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip_release;
    }

    @Override
    public void initSetting() {
        try {
            // Any exception here is only logged, so a failure can leave mId and the payload id
            // unset.
            super.initSetting();

            setStatusColor(Color.TRANSPARENT);
            mId = IntentHelper.getValue(getIntent(), "id");
            mVIPBundleBean.id = mId;
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void initData() {
        //设置内边距
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        //设置标题栏
        mtb_title.setLeftImage(R.mipmap.icon_left_arrow).setTitle(StringHandler.format("%sVIP卡", StringHandler.isEmpty(mId) ? "发布" : "编辑"),
                ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();
        //设置滤镜
        et_views.get(3).setFilters(new InputFilter[]{et_views.get(3).getFilters()[0], mInputFilter});
        //设置监听
        srl_container.setOnRefreshListener(this);
        // Refresh and load-more are both served by this activity, and both re-query the whole
        // card; there is no paging.
        srl_container.setOnLoadMoreListener(this);
        //设置全部布局
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given mData itself, so every later change to mData is followed by a
        // notify call to keep the list in step.
        rv_container.setAdapter(mAdapter = new VIPReleaseAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);

                    // A stale position makes get throw; the surrounding catch only logs it.
                    final VIPReleaseBeanN release = mData.get(position);
                    if (null != release)
                        switch (view.getId()) {
                            case R.id.iv_left:
                                //编辑时受限类型不允许删除
                                if (!StringHandler.isEmpty(mId) && Arrays.asList().contains(release.type)) {
                                    showToast("该类型不能删除");
                                    break;
                                }

                                // Only which == 1 deletes the right; any other answer just closes
                                // the dialog.
                                TipsHelper.showDialog(mContext, "温馨提示", "是否确定删除权益？", "取消", "确定", (which, dialog) -> {
                                    try {
                                        DialogCallback.dismiss(dialog);
                                        if (1 == which) {
                                            // Removing the right from mData is what later lets the
                                            // submit handler list its id in del, since that id is
                                            // still in mRule.
                                            mData.remove(release);
                                            //更新刷新
                                            if (mAdapter != null) mAdapter.notifyDataSetChanged();

                                            showToast("删除成功");
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e);
                                    }
                                });
                                break;
                            case R.id.iv_right:
                                mPosition = position;
                                Intent intent = new Intent();
                                intent.setClass(mContext, CardRightsAddActivity.class);
                                // Request 8 marks an edit of an existing row; the current right
                                // goes out as data, and onActivityResult puts the result back at
                                // mPosition.
                                startActivityForResult(intent.putExtra("data", release), 8);
                                break;
                            case R.id.worker_info_video_ll_show:
                                mPosition = position;
                                // Flips the row's flag between 1 and 0 and copies the new value
                                // into the screen-wide isOpen that postData sends; any value other
                                // than 1, including null, becomes 1.
                                if ("1".equals(release.isOpen)) {
                                    release.isOpen = "0";
                                    isOpen = "0";
                                } else {
                                    release.isOpen = "1";
                                    isOpen = "1";
                                }
                                Log.e("11111", "点击事件   isOpen == " + isOpen + "    gainType == " + gainType);
                                if (mAdapter != null) {
                                    // Only the toggled row is redrawn, since no other row changed.
                                    mAdapter.notifyItemChanged(mPosition);
                                }
                                break;
                            default:
                                break;
                        }
                    Log.e(release);
                } catch (Throwable e) {
                    Log.e(e);
                }

            }
        }));
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once for the decoration; each item gets 13dp on the left, right and top and
            // nothing at the bottom.
            private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    outRect.left = outRect.right = WIDTH_13;
                    outRect.top = WIDTH_13;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        //设置颜色
        setTextViewColor(true);
        //设置监听
        setEditTextListener();
        //查询数据
        onRefresh(srl_container);
    }

    /**
     * Shared handler for the three views wired by the ViewBinder and for the back key.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.title_left_image:
                    // Leaving needs confirmation; only which == 1 sets RESULT_CANCELED and
                    // finishes, so dismissing the dialog keeps the screen open.
                    TipsHelper.showDialog(mContext, "温馨提示", "确定要放弃VIP卡发布？", "知道了", "确定", (which, dialog) -> {
                        try {
                            DialogCallback.dismiss(dialog);
                            if (1 == which) {
                                setResult(RESULT_CANCELED);
                                finish();
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                    break;
                case R.id.tv_add_rights:
                    Intent intent = new Intent();
                    intent.setClass(mContext, CardRightsAddActivity.class);
                    // rule carries the comma-joined types of the rights already in the list, and
                    // request 9 marks a new right to be appended on return.
                    intent.putExtra("rule", buildTypes());
                    intent.putExtra("type", "generate");
                    startActivityForResult(intent, 9);
                    break;
                case R.id.tv_submit:
                    if (verify()) {
                        //添加已删除的权益
                        if (!mRule.isEmpty()) {
                            final StringBuilder builder = new StringBuilder();
                            final Collection<String> set = new HashSet<>();
                            for (VIPReleaseBeanN release : mData)
                                if (null != release && !StringHandler.isEmpty(release.id))
                                    set.add(release.id);
                            for (String rule : mRule)
                                if (!StringHandler.isEmpty(rule) && !set.contains(rule))
                                    builder.append(String.format("%s,", rule));
                            int start = builder.length();
                            // Drops the trailing comma; when nothing was deleted the builder is
                            // empty and del becomes an empty string.
                            if (start > 0) builder.setLength(start - 1);
                            mVIPBundleBean.del = String.valueOf(builder);
                        }
                        //提交数据
                        postData();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent through the same confirmation dialog and consumed; the default handling
        // runs only if that call throws.
        if (KeyEvent.KEYCODE_BACK == keyCode)
            try {
                onClick(title_left_image);
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean getCancelable() {
        // Returns the opposite of the base class's answer.
        return !super.getCancelable();
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's answer.
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        // When connectivity returns and nothing has been loaded yet, the card is fetched again;
        // rows already shown are not refetched.
        try {
            //查询数据
            if (mData.isEmpty()) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onConnected(type);
    }

    @Override
    public <T> int onValidState(T data) {
        // Same reload-if-empty rule as onConnected.
        try {
            //查询数据
            if (mData.isEmpty()) onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onValidState(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // A missing intent or extra gives null, which fails the instanceof checks below and
            // leaves the list unchanged.
            final Serializable serializable = null == data ? null : data.getSerializableExtra("data");
            switch (requestCode) {
                case 8:
                    // An edit result replaces the row in place, passing through build() like rows
                    // from the server.
                    if (RESULT_OK == resultCode && mPosition >= 0 && serializable instanceof VIPReleaseBeanN) {
                        mData.remove(mPosition);
                        mData.add(mPosition, ((VIPReleaseBeanN) serializable).build());
                        if (null != mAdapter) mAdapter.notifyItemChanged(mPosition);
                    }
                    break;
                case 9:
                    // A new right is appended at the end and the whole list is redrawn.
                    if (RESULT_OK == resultCode && serializable instanceof VIPReleaseBeanN) {
                        mData.add(((VIPReleaseBeanN) serializable).build());
                        if (null != mAdapter) mAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //查询数据
        queryData();
    }

    /**
     * Load-more performs the same full query as refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //查询数据
        onRefresh(refreshLayout);
    }

    /**
     * Each end of a query (offline, success, failure, exception) calls dismissDialog, so this is
     * where both refresh animations stop and the default validity text is filled.
     */
    @Override
    public LoadingDialog dismissDialog() {
        //停止刷新
        finishRefreshHandler();

        return super.dismissDialog();
    }

    /**
     * 设置颜色
     *
     * @param flags 标记
     */
    private void setTextViewColor(Boolean... flags) {
        try {
            if (null != tv_views)
                for (TextView view : tv_views) {
                    if (null != view)
                        try {
                            // Each label is rebuilt from its current text, so the spans are
                            // applied on top of whatever the label already shows.
                            view.setText(buildSpannable(view.getText(), flags));
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置监听
     */
    private void setEditTextListener() {
        try {
            if (null != et_views)
                for (EditText view : et_views) {
                    // Fields whose input type is exactly number plus decimal also get a
                    // MoneyTextWatcher; a field with any further flag does not.
                    if (null != view)
                        try {
                            //添加文本改变监听并判断InputType是否可识别金额
                            if ((InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) == view.getInputType())
                                view.addTextChangedListener(new MoneyTextWatcher(view));

                            // Copies each edit into the matching payload field by view id; it also
                            // fires on setText, so updateToPage fills the payload just by setting
                            // the inputs.
                            view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    final String param = String.valueOf(s);
                                    switch (view.getId()) {
                                        case R.id.et_product_name:
                                            mVIPBundleBean.name = param;
                                            break;
                                        case R.id.et_origin_name:
                                            mVIPBundleBean.price = param;
                                            break;
                                        case R.id.et_current_name:
                                            mVIPBundleBean.sale = param;
                                            break;
                                        case R.id.et_use_name:
                                            mVIPBundleBean.describe = param;
                                            // Shows the notes length against the limit, e.g. 12
                                            // characters reads 12/50; verify rejects more than 50.
                                            tv_use_total.setText(StringHandler.format("%s/50", param.length()));
                                            break;
                                        case R.id.et_commission_name:
                                            mVIPBundleBean.commission = param;
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * 通过参数构建{@link SpannableStringBuilder}
     *
     * @param text  {@link CharSequence}
     * @param flags 标记
     * @return {@link SpannableStringBuilder}
     */
    private SpannableStringBuilder buildSpannable(CharSequence text, Boolean... flags) {
        // Starts from an empty builder, so null text yields an empty result rather than an
        // exception.
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (null != text)
            try {
                builder.append(text);

                // Only the first asterisk is coloured red.
                Matcher matcher = Pattern.compile("\\*").matcher(builder);
                if (matcher.find())
                    builder.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // When StringHandler.find(false, flags) holds, the grey span covers the first line
                // break and the rest of the line after it, since the dot does not match a line
                // break.
                if (StringHandler.find(false, flags)) {
                    matcher = Pattern.compile("\\n.+").matcher(builder);
                    if (matcher.find())
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        return builder;
    }

    /**
     * 构建类型
     *
     * @return {@link String}
     */
    private String buildTypes() {
        // Joins the type of every non-null right with commas, e.g. types 60 and 1001 give
        // "60,1001"; an empty list gives an empty string.
        final StringBuilder builder = new StringBuilder();
        try {
            //添加所有权益类型
            for (VIPReleaseBeanN i : mData)
                if (null != i) builder.append(i.type).append(",");
            final int start = builder.length();
            if (start > 0) builder.setLength(start - 1);
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(builder);
    }

    /**
     * 校验数据
     *
     * @return boolean = {@code true}表示成功, 否则返回{@code false}
     */
    private boolean verify() {
        try {
            // Checks run in this order and stop at the first failure, each with its own toast.
            if (TextUtils.isEmpty(mVIPBundleBean.name)) {
                showToast("请输入卡名字");
                return false;
            }
            if (TextUtils.isEmpty(mVIPBundleBean.price)) {
                showToast("请输入卡价值");
                return false;
            }
            if (!NumberHelper.verify(mVIPBundleBean.price, String.valueOf(0))) {
                showToast("卡价值应大于零");
                return false;
            }
            if (TextUtils.isEmpty(mVIPBundleBean.sale)) {
                showToast("请输入卡售价");
                return false;
            }
            // The length is read from the notes input itself rather than from the payload.
            if (et_views.get(3).length() > 50) {
                showToast("使用须知超出字数限制");
                return false;
            }
            if (!NumberHelper.verify(mVIPBundleBean.price, mVIPBundleBean.sale)) {
                showToast("卡价值应大于卡售价");
                return false;
            }
            // Comes last, so input errors are reported before a missing right.
            if (filter()) {
                showToast("请添加卡权益");
                return false;
            }
            return true;
        } catch (Throwable e) {
            Log.e(e);
            // Any exception, such as an empty et_views list, fails validation with a generic
            // incomplete-information toast.
            showToast("信息不完整，请检查后提交");
        }
        return false;
    }

    /**
     * 过滤数据
     *
     * @return boolean = {@code true}表示没有可提交的权益, 否则返回{@code false}
     */
    private boolean filter() {
        // Example: a single right of type 60 counts as nothing to submit, while two rights, or one
        // right of another type, pass.
        return mData.isEmpty() || (1 == mData.size() && mFilter.contains(mData.get(0).type));
    }

    /**
     * 停止刷新方案
     * <li/>停止{@link SmartRefreshLayout#finishRefresh()}
     * <li/>停止{@link SmartRefreshLayout#finishLoadMore()}
     */
    private void finishRefreshHandler() {
        try {
            //初始化有效期
            TextView view = tv_views.get(9);
            // tv_views index 9 is the validity label; if it is still blank after a query it gets
            // the 1-year default.
            if (StringHandler.isEmpty(view.getText()))
                view.setText("1年");
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            // Both animations are stopped because the same query serves refresh and load-more.
            if (null != srl_container) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新界面
     *
     * @param release {@link VIPReleaseDataBean}
     */
    private void updateToPage(VIPReleaseDataBean release) {
        try {
            boolean visible = false;
            // Validity falls back to 1 when the response has no card, and the payload time always
            // matches the shown label.
            String time = "1";
            if (null != release && null != release.card) {
                mVIPBundleBean.time = time = release.card.time;
                //设置参数
                et_views.get(0).setText(release.card.name);
                et_views.get(1).setText(release.card.price);
                et_views.get(2).setText(release.card.sale);
                et_views.get(3).setText(release.card.describe);
                et_views.get(4).setText(release.card.commission);
                //是否显示佣金
                visible = StringHandler.equals(1, release.card.visible);
            } else {
                mVIPBundleBean.time = time;
            }
            try {
                // Index 5 is the commission label and views index 0 its container, so both hide
                // and show together.
                ViewHelper.setVisibility(tv_views.get(5), visible);
                ViewHelper.setVisibility(views.get(0), visible);
            } catch (Throwable e) {
                Log.e(e);
            }
            //设置有效期
            tv_views.get(9).setText(StringHandler.format("%s年", time));
            //设置提交按钮文本
            tv_submit.setText(StringHandler.isEmpty(mId) ? "确认发布" : "确认修改");
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            // A null response leaves the current rights untouched; otherwise the list and the
            // loaded ids are replaced together, so mRule matches the server's last list.
            if (null != release) {
                mData.clear();
                mRule.clear();
                if (null != release.items)
                    for (VIPReleaseBeanN i : release.items)
                        if (null != i) {
                            // The raw server id goes into mRule, while the row shown is the built
                            // copy.
                            mRule.add(i.id);
                            mData.add(i.build());
                        }

                // If several rights have type 1001, the last one sets isOpen.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).type == 1001) {
                        gainType = 1001;
                        isOpen = mData.get(i).isOpen;
                        Log.e("11111", "接口返回    gainType == 1001" + "     isOpen == " + isOpen);
                    }
                }

                //更新刷新
                if (null != mAdapter) mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查询数据
     */
    private void queryData() {
        try {
            // Offline: toast, stop any refresh animation through dismissDialog, and skip the
            // request.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            final IntrepidApplication application = IntrepidApplication.getInstance();
            // Sends the session values from the application plus cardId; the request is tagged
            // with the activity context.
            RequestHelper.execute(OkGo.<VIPReleaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardInfo.php"))
                            .tag(mContext).params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("userIdBuss", application.getUid())
                            .params("token", application.getToken()).params("cardId", mId)
                    , new Callback<VIPReleaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(VIPReleaseRespBean release) {
                            try {
                                // The page is filled only when statusCodeHandler returns false;
                                // dismissDialog runs afterwards either way.
                                if (!StatusHandler.statusCodeHandler(mContext, release))
                                    updateToPage(release.data);
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            showToast(StringHelper.getNetworkString());

                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            // Errors while building or sending the request are shown as the network message and
            // still end the loading state.
            showToast(StringHelper.getNetworkString());
            Log.e(e);
            dismissDialog();
        }
    }

    /**
     * 提交数据
     */
    private void postData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
                dismissDialog();
                return;
            }
            showsDialog();

            final IntrepidApplication application = IntrepidApplication.getInstance();

            Log.e("11111", "接口上传    isOpen == " + isOpen + "    gainType == " + gainType);
            // gain is built from mData with the filtered type set, gainDel is the string from the
            // submit handler, and an empty mId is still sent as cardId.
            RequestHelper.execute(OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSide/UnionCard/CardCreate.php"))
                            .tag(mContext).params("id", application.getId())
                            .params("pid", application.getPid())
                            .params("userIdBuss", application.getUid())
                            .params("token", application.getToken())
                            .params("cardName", mVIPBundleBean.name)
                            .params("originalPrice", mVIPBundleBean.price)
                            .params("salePrice", mVIPBundleBean.sale)
                            .params("termYear", mVIPBundleBean.time)
                            .params("cardDesc", mVIPBundleBean.describe)
                            .params("commissionPrice", mVIPBundleBean.commission)
                            .params("gain", mVIPBundleBean.build(mData, mFilter).gain)
                            .params("gainDel", mVIPBundleBean.del)
                            .params("gainType", gainType)
                            .params("isOpen", isOpen)
                            .params("cardId", mId)
                    , new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean baseRespBean) {
                            try {
                                // Only when the status check passes does the screen show the
                                // server message and close with RESULT_OK; otherwise it stays open
                                // for another try.
                                if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                                    showToast(baseRespBean.msg);

                                    setResult(RESULT_OK);
                                    finish();
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }

                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // A failed post keeps the screen open with all inputs intact.
                            showToast(StringHelper.getNetworkString());

                            Log.e(throwable);
                            dismissDialog();
                        }
                    });
        } catch (Throwable e) {
            showToast(StringHelper.getNetworkString());
            Log.e(e);
            dismissDialog();
        }
    }

    /**
     * Added to the notes input alongside its first existing filter in initData; it strips line
     * breaks from inserted text, so the notes stay on one line.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence text, int start, int end, Spanned spanned, int dest, int stop) {
            return text.toString().replace("\n", "");
        }
    };
}
