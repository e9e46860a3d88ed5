/*
 * Lets the merchant pick a theme for a coupon or card, or upload a custom image as a theme, then
 * forwards the chosen theme id to the coupon or card setup screen. initData reads the launch
 * extras, wires the grid, inserts a blank slot at index 0 and then requests the server's themes,
 * which are appended after it. Tapping the blank slot opens the gallery, and its result goes
 * through onActivityResult and findBundle into upload, which fills slot 0 and selects it. mThemeId
 * is the shared selection that item taps, removals, uploads and the confirm button read or write.
 */
package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.adapter.ThemeAdapter;
import com.pribevia.work.merchant.override.api.RequestHelper;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.BillHotGalleryBean;
import com.pribevia.work.merchant.override.api.bean.origin.CardParamBean;
import com.pribevia.work.merchant.override.api.bean.origin.CouponParamBean;
import com.pribevia.work.merchant.override.api.bean.origin.MediaBundleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThemeBean;
import com.pribevia.work.merchant.override.api.bean.resp.ThemeRespBean;
import com.pribevia.work.merchant.override.api.bean.resp.UploadRespBean;
import com.pribevia.work.merchant.override.api.bean.wrapper.UploadDataBean;
import com.pribevia.work.merchant.override.base.BaseActivity;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.helper.ImageScaleHelper;
import com.pribevia.work.merchant.override.helper.IntentHelper;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NetworkHelper;
import com.pribevia.work.merchant.override.helper.ResourcesHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.UploadHelper;
import com.pribevia.work.merchant.override.helper.ViewHelper;
import com.pribevia.work.merchant.override.widget.MultipleTitleBar;
import com.pribevia.work.merchant.utils.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChooseThemeActivity extends BaseActivity {

    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * The same array object is handed both to queryScale and to the gallery configuration.
     */
    private final int[] mScale = {5, 4};
    private List<ThemeBean> mList = new ArrayList<>();
    private ThemeAdapter mAdapter;
    /**
     * Read from the "from" extra: 0 is the coupon flow and 1 the card flow. Any other value leaves
     * both param beans null, and confirm then does nothing.
     */
    private int mFrom;
    /**
     * Always mFrom plus one, so 0 gives type 1 and 1 gives type 2. It is sent as "type" in both
     * the list request and the upload request.
     */
    private int mType;

    private CouponParamBean mParam;
    private CardParamBean mParamCard;
    /**
     * Id of the selected theme. Empty or null means nothing is selected, and confirm refuses to
     * continue.
     */
    private String mThemeId;

    @Override
    public int getContentViewId() {
        setStatusColor(Color.TRANSPARENT);
        return R.layout.activity_choose_theme;
    }

    @Override
    public void initData() {
        // Pads the root by three quarters of the status bar height, so a 96 px status bar gives 72
        // px of padding.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.icon_left)
                .setTitle("选择主题", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333"))
                .setRightThreeInvisibleImage();

        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        mType = mFrom + 1;

        // The same "param" extra is read as a coupon bean or a card bean depending on mFrom, with
        // an empty bean as the fallback.
        if (mFrom == 0) {
            mParam = IntentHelper.getValue(getIntent(), "param", new CouponParamBean());
        } else if (1 == mFrom) {
            mParamCard = IntentHelper.getValue(getIntent(), "param", new CardParamBean());
        }

        mAdapter = new ThemeAdapter(R.layout.item_theme, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // An empty id marks a slot with no image, either the blank upload slot or one
                    // whose image was removed. Tapping it opens the gallery with request code 1,
                    // which onActivityResult matches.
                    if (TextUtils.isEmpty(mList.get(position).id)) {
                        Intent intent = new Intent(mContext, GallerySelectorActivity.class);
                        intent.putExtra("config", MediaBundleBean.buildBundle(mScale, 1));
                        startActivityForResult(intent, 1);
                    } else {
                        // Selection is exclusive: every item is cleared before the tapped one is
                        // marked and its id becomes mThemeId.
                        for (ThemeBean bean : mList) {
                            bean.isSelected = 0;
                        }
                        mList.get(position).isSelected = 1;
                        mThemeId = mList.get(position).id;
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // A child tap empties the item's id and image so it behaves as an upload slot
                    // again. It drops mThemeId only if that item was the selected one.
                    ThemeBean bean = mList.get(position);
                    bean.id = "";
                    bean.imgUrl = "";
                    if (bean.isSelected == 1) mThemeId = "";
                    mAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        // The blank slot is added before any request, so it sits at index 0 where upload results
        // are written. Server themes are appended after it.
        mList.add(new ThemeBean());
        queryData();
        queryScale();
    }

    /**
     * 获取主题列表
     */
    private void queryData() {
        try {
            if (!NetworkHelper.hasConnected()) {
                Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
            } else {
                showsDialog();
                // Posts id, token and type to the template endpoint. The progress dialog shown
                // just before is dismissed on success, on failure, and if building the request
                // throws.
                PostRequest<ThemeRespBean> postRequest = OkGo.<ThemeRespBean>post(ServerHelper.buildServer("/Shopplus/Couponmanager/getCouponTemp"))
                        .tag(mContext)
                        .params("id", Config.ID)
                        .params("token", Config.TOKEN);
                RequestHelper.execute(postRequest.params("type", mType), new Callback<ThemeRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(ThemeRespBean responseBody) {
                        try {
                            // Only when statusCodeHandler returns false is the response used, and
                            // then only a non-null, non-empty list is appended.
                            if (!StatusHandler.statusCodeHandler(mContext, responseBody)) {
                                List<ThemeBean> data = responseBody.data;
                                if (data != null) {
                                    if (!data.isEmpty()) {
                                        mList.addAll(data);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Log.e(throwable.toString());
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            // Confirm needs a non-empty mThemeId and the matching param bean. The id is written
            // into the bean, which is passed on as the "param" extra of the coupon or card setup
            // screen.
            if (mFrom == 0) {
                if (!TextUtils.isEmpty(mThemeId) && mParam != null) {
                    mParam.themeId = mThemeId;
                    startActivity(new Intent(this, CouponSetActivity.class).putExtra("param", mParam));
                } else {
                    showToast("请选择主题");
                }
            } else if (1 == mFrom) {
                if (!TextUtils.isEmpty(mThemeId) && mParamCard != null) {
                    mParamCard.themeId = mThemeId;
                    startActivity(new Intent(this, CardSetActivity.class).putExtra("param", mParamCard));
                } else {
                    showToast("请选择主题");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1 with RESULT_OK are handled. Only the first picked item
        // is uploaded, using the string form of its image field as the file path.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            try {
                List<BillHotGalleryBean> list = findBundle(data.getExtras());
                if (!list.isEmpty()) {
                    BillHotGalleryBean bean = list.get(0);
                    upload(bean, new File(String.valueOf(bean.image)));
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    private void upload(BillHotGalleryBean billHotGalleryBean, File... files) {
        try {
            if (!NetworkHelper.hasConnected()) {
                showToast(StringHelper.getNetworkString());
            } else {
                // Before uploading, every selection and mThemeId are cleared. If the upload fails,
                // nothing remains selected and confirm will ask for a theme.
                if (files != null && files.length > 0) {
                    showsDialog();
                    for (ThemeBean bean : mList) {
                        bean.isSelected = 0;
                    }
                    mThemeId = "";
                    // Sends the application's id and token plus type mType as form fields, with
                    // all files under the single key "fileImg". Here the credentials come from the
                    // application instance, while queryData reads them from Config.
                    UploadHelper.upload(
                            ServerHelper.buildServer("/Shopplus/Couponmanager/uploadFile"),
                            mContext,
                            new HashMap<String, String>() {
                                {
                                    IntrepidApplication application = IntrepidApplication.getInstance();
                                    put("id", application.getId());
                                    put("token", application.getToken());
                                    put("type", String.valueOf(mType));
                                }
                            },
                            Collections.singletonMap("fileImg", Arrays.asList(files)),
                            new Callback<UploadRespBean, Throwable>() {

                                @Override
                                public void onSuccessful(UploadRespBean responseBody) {
                                    try {
                                        if (!StatusHandler.statusCodeHandler(mContext, responseBody)) {
                                            UploadDataBean data = responseBody.data;
                                            // A successful upload that returns an image url fills
                                            // slot 0 as a self-uploaded theme, selects it, and
                                            // makes its id the current mThemeId.
                                            if (data != null && !TextUtils.isEmpty(data.imgUrl)) {
                                                ThemeBean bean = mList.get(0);
                                                bean.imgUrl = data.imgUrl;
                                                bean.id = data.id;
                                                bean.isSelf = 1;
                                                bean.isSelected = 1;
                                                mThemeId = data.id;
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    } catch (Throwable e) {
                                        Log.e(e.toString());
                                    }
                                    dismissDialog();
                                }

                                @Override
                                public void onFailure(Throwable throwable) {
                                    Log.e(throwable.toString());
                                    dismissDialog();
                                }
                            }
                    );
                } else {
                    showToast("至少上传一张图片");
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
            dismissDialog();
        }
    }

    /**
     * 根据key值提取
     */
    private <T> List<T> findBundle(Bundle bundle) {
        // Returns the collection stored under "data" in the extras, copied into a new list. The
        // list is empty when the bundle is null, the value is not a collection, or reading fails.
        // The element type is unchecked, so callers get whatever objects the gallery stored there.
        List<T> list = new ArrayList<>();
        if (bundle != null) {
            if (bundle != null) {
                try {
                    Object subObject = bundle.get("data");
                    if (subObject instanceof Collection) {
                        Collection collection = (Collection) subObject;
                        if (collection != null && !collection.isEmpty()) {
                            list.addAll(collection);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        }
        return list;
    }

    /**
     * 查询图片比例
     */
    private void queryScale() {
        try {
            // Passes 1 for type 2 (the card flow) and 2 otherwise, together with mScale wrapped in
            // a two-dimensional array.
            ImageScaleHelper.queryScale(mContext, 2 == mType ? 1 : 2, new int[][]{mScale});
        } catch (Throwable e) {
            Log.e(e);
        }
    }

}
