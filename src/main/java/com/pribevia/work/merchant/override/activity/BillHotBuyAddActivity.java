/*
 * Form screen for creating a hot-sale product listing that, once filled in, is posted to the
 * server. On start it styles the title and hint labels and fetches a three-level category tree,
 * flattening it into parallel lists for the MultipleHelper picker. Images come back from the
 * gallery screen through onActivityResult or onNewIntent and are kept as JSON strings, and a
 * delivery distance comes from the range screen. btn_next checks every field in a fixed order and
 * posts the form, then returns to BillHotBuyActivity on success, which is also what the back
 * button does.
 */
package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.override.api.bean.origin.CategoryBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageBean;
import com.pribevia.work.merchant.override.api.bean.resp.CategoryRespBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.ImageHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.MultipleHelper;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 添加爆款抢购
 */
public class BillHotBuyAddActivity extends BaseActivity {

    /**
     * Filled by the ButterKnife binder before initData reads them; every id here must exist in
     * activity_bill_hot_buy_add.
     */
    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.title_left_image)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_image_name)
    AppCompatImageView ivImageName;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.et_sale)
    EditText etSale;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_total)
    EditText etTotal;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.tv_limit_no)
    TextView tvLimitNo;
    @BindView(R.id.tv_limit_yes)
    TextView tvLimitYes;
    @BindView(R.id.iv_select_no)
    ImageView ivSelectNo;
    @BindView(R.id.iv_select_yes)
    ImageView ivSelectYes;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Eight hint labels; setFirstRed colors the first character of those whose text contains an
     * asterisk.
     */
    @BindViews({R.id.tv_name_hint, R.id.tv_image_hint,
            R.id.tv_sale_hint, R.id.tv_price_hint,
            R.id.tv_total_hint, R.id.tv_type_hint,
            R.id.tv_send_type_hint, R.id.tv_send_hint})
    List<TextView> mTextViewList;

    /**
     * Distance string from the range screen; sent only when mLimit is 0x02, otherwise "-1" is sent
     * instead.
     */
    private String mDistance;
    /**
     * mPic is the image bean list serialized by Gson and must be non-empty before submitting;
     * mPicDetail is the detail path list, serialized the same way.
     */
    private String mPic, mPicDetail;
    /**
     * mPicNum is the combined count of both image lists shown in tvNumber; mLimit starts at 0x01,
     * which matches rlSend being hidden until tv_limit_yes is tapped.
     */
    private int mPicNum, mLimit = 0x01; // 1.不限 2.配送范围
    /**
     * Top-level categories; index i here lines up with index i of mTypeSubList and mTypeThrList.
     */
    private List<CategoryBean> mTypeList;
    /**
     * Entry i holds the children of top-level category i.
     */
    private List<ArrayList<CategoryBean>> mTypeSubList;
    /**
     * Entry [i][j] holds the children of sub-category j of top-level category i.
     */
    private List<ArrayList<ArrayList<CategoryBean>>> mTypeThrList;
    /**
     * Ids of the chosen category at each level, sent as cid, sub_cid and ssub_cid.
     */
    private String mTypeId, mTypeSubId, mTypeThrId;
    /**
     * Set only after all three levels are read without error, so submission uses it to check that
     * a category was chosen.
     */
    private String mTypeName;
    private MultipleHelper<CategoryBean, Integer> mTypeHelper;

    /**
     * The lists are created here so they are never null, even if queryType fails or is never
     * answered.
     */
    public BillHotBuyAddActivity() {
        mTypeList = new ArrayList<>();
        mTypeSubList = new ArrayList<>();
        mTypeThrList = new ArrayList<>();
    }

    @Override
    public int getContentViewId() {
        // Called before returning the layout id, so it runs before the content view is set.
        setStatusColor(0);
        return R.layout.activity_bill_hot_buy_add;
    }

    @Override
    public void initData() {
        // Top padding is three quarters of the status bar height, for example 100 px of status bar
        // gives 75 px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title
                .setLeftImage(R.mipmap.icon_left)
                .setTitle(
                        "添加爆款抢购",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.parseColor("#333333")
                );
        // Must run after binding, since it reads and rewrites the hint labels' current text.
        setFirstRed(mTextViewList);

        mTypeHelper = new MultipleHelper<>(mContext);
        mTypeHelper.setType(1);
        // Receives one item from each of the three levels once the user completes a choice in the
        // picker.
        mTypeHelper.setOnSelectedThrListener(new MultipleHelper.OnSelectedThrListener<CategoryBean, Integer>() {
            @Override
            public void onSelected(CategoryBean item, CategoryBean sub, CategoryBean thr, Integer[] args) {
                try {
                    // If sub or thr is null, the ids already assigned stay set but mTypeName and
                    // tvType keep their old values, and the exception is only logged.
                    mTypeId = item.id;
                    mTypeSubId = sub.id;
                    mTypeThrId = thr.id;
                    mTypeName = item.cat_name + ">" + sub.cat_name + ">" + thr.cat_name;
                    tvType.setText(mTypeName);
                } catch (Throwable th) {
                    Log.e(th.toString());
                }
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200 with the count in orange; for example five
                // characters gives "5/200" with the span covering index 0 to 1. The length is not
                // limited here.
                if (s.length() > 0) {
                    String str = s.length() + "/200";
                    SpannableString spannableString = new SpannableString(str);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAF25")),
                            0, str.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(spannableString);
                } else {
                    tvCount.setText("0/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Started last so the picker listener and lists exist before any response can arrive.
        queryType();
    }

    @OnClick({R.id.title_left_image, R.id.iv_image_name, R.id.iv_right,
            R.id.tv_type, R.id.btn_next, R.id.tv_send,
            R.id.iv_right_send, R.id.tv_limit_no, R.id.tv_limit_yes})
    public void onViewClicked(View view) {
        // A click on the picker, range or submit controls leads to a further screen or a request,
        // while the limit toggles only change local state.
        switch (view.getId()) {
            case R.id.title_left_image:
                onBackPressed();
                break;
            case R.id.iv_image_name:
                // Request code 900 is matched in onActivityResult to read the chosen images.
                startActivityForResult(new Intent(mContext, HotGoodsGalleryActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 900);
                break;
            case R.id.iv_right:
            case R.id.tv_type:
                // The category list stays empty until queryType receives a non-empty list, so the
                // picker cannot open before then.
                if (mTypeList.isEmpty()) {
                    showToast("请稍后重试");
                    return;
                }
                mTypeHelper.showAddressWindow(view, mTypeList);
                break;
            case R.id.btn_next:
                String name = etName.getText().toString().trim();
                String sale = etSale.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                String total = etTotal.getText().toString().trim();
                // The description is not trimmed, unlike the other fields.
                String desc = etDesc.getText().toString();

                if (desc.contains("\n")) {
                    // Line breaks are sent as "@", for example "a\nb" becomes "a@b".
                    desc = desc.replaceAll("\n", "@");
                }

                // The checks run top to bottom and the first failing one shows its toast and
                // leaves the switch, so only one message appears per tap.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入商品名称");
                    break;
                }
                if (TextUtils.isEmpty(mPic)) {
                    showToast("请上传图片");
                    break;
                }
                if (TextUtils.isEmpty(sale)) {
                    showToast("请输入商品抢购价");
                    break;
                }
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入商品原价");
                    break;
                }
                if (TextUtils.isEmpty(total)) {
                    showToast("请输入抢购数量");
                    break;
                }
                if (TextUtils.isEmpty(mTypeName)) {
                    showToast("请选择商品类别");
                    break;
                }
                // The delivery range is required only in mode 0x02; in mode 0x01 tvSend is
                // ignored.
                if (0x02 == mLimit && TextUtils.isEmpty(tvSend.getText().toString())) {
                    showToast("请选择配送范围");
                    break;
                }
                // Input that does not parse as a number is reported with a toast and nothing is
                // sent.
                try {
                    // The quantity must be a whole number: "1.5" throws and falls to the
                    // number-format toast, and "0" is rejected. The quantity is parsed before the
                    // prices, so a bad quantity is reported first.
                    if (Integer.parseInt(total) == 0) {
                        showToast("抢购数量不能为0");
                        break;
                    }
                    // The sale price must be strictly lower than the original: sale 10 with price
                    // 10 is rejected, while 9.9 with 10 passes.
                    if (Double.parseDouble(sale) >= Double.parseDouble(price)) {
                        showToast("抢购价要低于原价");
                        break;
                    }
                } catch (NumberFormatException e) {
                    showToast("请输入正确的数字");
                    break;
                }
                try {
                    if (!NetworkHelper.hasConnected()) {
                        Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The dialog is shown only after the network check passes, and each path below
                    // dismisses it: success, failure, or an exception while building the request.
                    showsDialog();
                    RequestHelper.execute(OkGo.<BaseRespBean>post(
                            ServerHelper.buildServer("/shopplus/hotgoods/add")
                    ).tag(mContext)
                            .params("id", Config.ID)
                            .params("token", Config.TOKEN)
                            .params("proname", name) // 标题
                            .params("pic", mPic)
                            .params("detail_pic", mPicDetail) // 详情图
                            .params("prounitprice", sale)
                            .params("market_price", price)
                            .params("cid", mTypeId)
                            .params("sub_cid", mTypeSubId)
                            .params("ssub_cid", mTypeThrId)
                            .params("is_custom", mLimit)
                            .params("distance", 0x01 == mLimit ? "-1" : mDistance)
                            .params("propurveynum", total)
                            .params("brief_nick", desc), new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean response) {
                            try {
                                // statusCodeHandler returning false is taken as success, and only
                                // then is the list screen brought back. Either way, the dialog is
                                // dismissed.
                                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                    showToast("添加成功");
                                    startActivity(new Intent(mContext, BillHotBuyActivity.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                }
                            } catch (Throwable th) {
                                Log.e(th);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable th) {
                            Log.e(th);
                            dismissDialog();
                        }
                    });
                } catch (Throwable th) {
                    dismissDialog();
                    Log.e(th);
                }
                break;
            case R.id.tv_send:
            case R.id.iv_right_send:
                // Request code 1000 is matched in onActivityResult to read the distance.
                startActivityForResult(new Intent(mContext, OrderDeliveryRangeActivity.class)
                        .putExtra("order_delivery_type", "3"), 1000);
                break;
            case R.id.tv_limit_no:
                // Hides the range row; a distance picked earlier stays in mDistance but is not
                // sent while the mode is 0x01.
                mLimit = 0x01;
                ivSelectNo.setVisibility(View.VISIBLE);
                ivSelectYes.setVisibility(View.GONE);
                rlSend.setVisibility(View.GONE);
                break;
            case R.id.tv_limit_yes:
                // Shows the range row, and from now on a distance is required before submitting.
                mLimit = 0x02;
                ivSelectNo.setVisibility(View.GONE);
                ivSelectYes.setVisibility(View.VISIBLE);
                rlSend.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Posts the shop id and token to the category endpoint and, on success, fills mTypeList and
     * the two nested lists, then gives the lower levels to the picker; the top level is passed
     * when the picker is opened.
     */
    private void queryType() {
        try {
            // With no connection, a toast is shown and the lists stay empty, so the type picker
            // keeps showing its retry toast.
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                return;
            }
            RequestHelper.execute(OkGo.<CategoryRespBean>post(
                    ServerHelper.buildServer("/shopplus/hotgoods/category")
            ).tag(mContext)
                    .params("id", Config.ID)
                    .params("token", Config.TOKEN), new Callback<CategoryRespBean, Throwable>() {
                @Override
                public void onSuccessful(CategoryRespBean response) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, response)) {
                            List<CategoryBean> typeList = response.data.list;
                            if (typeList != null && !typeList.isEmpty()) {
                                // Appends rather than replaces, so the loop below walks every
                                // entry currently in mTypeList.
                                mTypeList.addAll(typeList);
                                for (int i = 0; i < mTypeList.size(); i++) {
                                    ArrayList<CategoryBean> tsl = new ArrayList<>();
                                    ArrayList<ArrayList<CategoryBean>> ttl = new ArrayList<>();

                                    // A category whose child list is null throws here; the catch
                                    // only logs it, and the picker data already built for earlier
                                    // entries is not handed over.
                                    for (int j = 0; j < mTypeList.get(i).child.size(); j++) {
                                        tsl.add(mTypeList.get(i).child.get(j));

                                        ArrayList<CategoryBean> ttlChild = new ArrayList<>();
                                        for (CategoryBean categoryBean : mTypeList.get(i).child.get(j).child) {
                                            ttlChild.add(categoryBean);
                                        }
                                        ttl.add(ttlChild);
                                    }
                                    // Added in the same order as mTypeList so that index i still
                                    // refers to the same top-level category in all three lists.
                                    mTypeSubList.add(tsl);
                                    mTypeThrList.add(ttl);
                                }
                                mTypeHelper.setDataTwo(mTypeSubList);
                                mTypeHelper.setDataThr(mTypeThrList);
                            }
                        }
                    } catch (Throwable th) {
                        Log.e(th.toString());
                    }
                    // Dismissed on every response path, whether or not the data was used.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable th) {
                    Log.e(th.toString());
                    dismissDialog();
                }
            });
        } catch (Throwable th) {
            Log.e(th.toString());
            dismissDialog();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Accepts the same oneData and twoData extras as the 900 result, handled the same way, for
        // when this activity is brought back with a new intent instead of a result.
        if (null == intent) {
            return;
        }
        List<ImageBean> imageBeanList = (List<ImageBean>) intent.getSerializableExtra("oneData");
        ArrayList<String> imageDetailList = intent.getStringArrayListExtra("twoData");
        // Both lists must be present; if either is missing, the earlier images and count are kept.
        if (null == imageBeanList || null == imageDetailList) {
            return;
        }
        // For example, three beans and two detail paths give 5; tvNumber is hidden only when both
        // lists are empty.
        mPicNum = imageBeanList.size() + imageDetailList.size();
        tvNumber.setVisibility(mPicNum <= 0 ? View.GONE : View.VISIBLE);
        tvNumber.setText(String.valueOf(mPicNum));
        for (ImageBean imageBean : imageBeanList) {
            // Only the first bean whose is_check is 0x01 is loaded into the preview; if none
            // matches, the preview keeps its current image.
            if (0x01 == imageBean.is_check) {
                ImageHelper.imageLoader(mContext, ivImageName, imageBean.pic, 0x06, R.mipmap.default_image);
                break;
            }
        }
        // Replaces any earlier selection completely rather than merging with it.
        mPic = new Gson().toJson(imageBeanList);
        mPicDetail = new Gson().toJson(imageDetailList);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 900:
                try {
                    // A cancelled gallery keeps the previous selection.
                    if (Activity.RESULT_OK != resultCode) {
                        return;
                    }
                    List<ImageBean> imageBeanList = (List<ImageBean>) data.getSerializableExtra("oneData");
                    ArrayList<String> imageDetailList = data.getStringArrayListExtra("twoData");
                    if (null == imageBeanList || null == imageDetailList) {
                        return;
                    }
                    mPicNum = imageBeanList.size() + imageDetailList.size();
                    tvNumber.setVisibility(mPicNum <= 0 ? View.GONE : View.VISIBLE);
                    tvNumber.setText(String.valueOf(mPicNum));
                    for (ImageBean imageBean : imageBeanList) {
                        if (0x01 == imageBean.is_check) {
                            ImageHelper.imageLoader(mContext, ivImageName, imageBean.pic, 0x06, R.mipmap.default_image);
                            break;
                        }
                    }
                    mPic = new Gson().toJson(imageBeanList);
                    mPicDetail = new Gson().toJson(imageDetailList);
                } catch (Throwable th) {
                    Log.e(th.toString());
                }
                break;
            case 1000:
                try {
                    if (Activity.RESULT_OK != resultCode) {
                        return;
                    }
                    mDistance = data.getStringExtra("distance");
                    // A distance of "0" shows the unrestricted label and is still sent as "0" when
                    // mode 0x02 is active; any other value is shown followed by the kilometre
                    // suffix.
                    if ("0".equals(mDistance)) {
                        tvSend.setText("不限");
                    } else {
                        tvSend.setText(mDistance + "公里内");
                    }
                } catch (Throwable th) {
                    Log.e(th.toString());
                }
                break;
        }
    }

    /**
     * Colors the first character red, not the asterisk itself, so a hint such as "*Name" gets a
     * red star only because the star comes first.
     */
    private void setFirstRed(List<TextView> textViewList) {
        for (TextView textView : textViewList) {
            String hint = textView.getText().toString();
            if (!TextUtils.isEmpty(hint) && hint.contains("*")) {
                SpannableString spannableString = new SpannableString(hint);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4040")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }

    /**
     * Does not call super; instead it opens BillHotBuyActivity with CLEAR_TOP and SINGLE_TOP,
     * which finishes this screen if that activity is already below it in the task and reuses the
     * existing instance.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(mContext, BillHotBuyActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
