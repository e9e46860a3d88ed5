/*
 * Lets the user pick a store category and, optionally, several sub-categories from a bottom sheet
 * with two tag rows. The top row is filled from the bigData list passed in. Choosing an entry
 * there records its id and class name, and unless the entry is "不限", getWData requests the
 * sub-categories for that id and fills the lower row. Sub-category picks go into smaClass (ids)
 * and select (names). These are the same List objects the caller passed in, so the caller's lists
 * change as the user taps. On submit, the listener receives either the chosen sub-categories
 * together with the parent, or just the parent id and name.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.StoreType;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.storeMananger.StoreTypeFlowAdapter;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.flowTag.FlowTagLayout;
import com.pribevia.work.merchant.utils.flowTag.OnSelectListener;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreTypeDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    private TextView tvReg, tvSub;
    private TextView tvSmaType;

    StoreTypeFlowAdapter bigAdapter, smaAdapter;
    private FlowTagLayout ryBig, rySma;
    List<StoreType> bigData = new ArrayList<>();
    List<StoreType> smaData = new ArrayList<>();
    /**
     * These hold the current parent category's id and name. If storeId is empty at construction,
     * nothing is preselected and no sub-category request runs at startup.
     */
    String storeId = "", name = "";
    /**
     * These are the ids of the chosen sub-categories. Adds and removes are paired with the names
     * in select, and both lists are cleared together whenever the parent changes or sub entry 0 is
     * chosen.
     */
    List<String> smaClass = new ArrayList<>();
    List<String> select = new ArrayList<>();
    /**
     * Only the six-argument constructor assigns this, and initView reads it for the adapters and
     * the screen width.
     */
    Context context;

    public StoreTypeDialog(Context context) {
        super(context);
    }

    public StoreTypeDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * The lists are kept by reference, not copied, so every later clear, add or remove also
     * changes the caller's lists.
     */
    public StoreTypeDialog(Context context, List<StoreType> bigData, String storeId, String name, List<String> smaClass, List<String> select) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.bigData = bigData;
        this.storeId = storeId;
        this.smaClass = smaClass;
        this.name = name;
        this.select = select;
    }

    protected StoreTypeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_store_type);

        initView();
    }

    private void initView() {
        tvSmaType = findViewById(R.id.dialog_type_small_tv);
        tvReg = findViewById(R.id.dialog_type_reg_tv);
        tvSub = findViewById(R.id.dialog_type_sub_tv);
        ryBig = findViewById(R.id.dialog_type_big_ry);
        rySma = findViewById(R.id.dialog_type_small_ry);
        ryBig.setTagCheckedMode(1);
        rySma.setTagCheckedMode(1);
        bigAdapter = new StoreTypeFlowAdapter(context, storeId, "big", smaClass);

        // When the sheet opens with a parent already chosen, its sub-categories are requested
        // right away and its name is shown as the lower row's header.
        if (!"".equals(storeId)) {
            getWData("", "3", storeId);
            tvSmaType.setVisibility(View.VISIBLE);
            tvSmaType.setText(name);
        }
        ryBig.setAdapter(bigAdapter);
        bigAdapter.onlyAddAll(bigData);
        ryBig.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, int position) {
                // Earlier sub-category choices belonged to the previous parent, so both lists are
                // emptied before switching. This empties the caller's lists too.
                smaClass.clear();
                select.clear();
                bigAdapter.addSelected(position);
                bigAdapter.notifyDataSetChanged();
                // name and storeId are updated even for the "不限" entry, so a later submit reports
                // that entry's own id and name.
                name = bigData.get(position).getClassname();
                Log.d("name->" + name);
                storeId = bigData.get(position).getId();
                Log.d(" store id->" + storeId);
                // Example: tapping the entry named "不限" skips the request and hides both the
                // header and the lower row, while any other name fetches that parent's
                // sub-categories.
                if (!"不限".equals(name)) {
                    getWData("", "3", storeId);
                } else {
                    tvSmaType.setVisibility(View.GONE);
                    rySma.setVisibility(View.GONE);

                }

            }
        });

        tvSub.setOnClickListener(new clickListener());

        tvReg.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        lp.width = (int) (screenWidth * 1.0);

        dialogWindow.setAttributes(lp);
    }

    /**
     * Posts a form to Config.STOREURL with Config.ID and Config.TOKEN plus the given keyword, type
     * and class_id. Both calls in this class pass an empty keyword and type "3".
     */
    public void getWData(String keyword, String type, String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("keyword", keyword);
        params.put("type", type);
        params.put("class_id", classId);
        // Cleared both before the request and again on success, so an earlier list is not reused
        // while the reply is pending; the sub-type row is hidden until a new list arrives.
        smaData.clear();
        rySma.setVisibility(View.GONE);

        NetRequest.postFormRequest(Config.STOREURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<StoreType> result = Result.fromJson(data, StoreType.class);
                String code = result.getCode();
                result.getMsg();
                // Any code other than "200", and any failed request, changes nothing more, so the
                // sub-type row stays hidden.
                if ("200".equals(code)) {
                    smaData.clear();
                    // The field is replaced with the reply's list rather than filled, so the row
                    // listener below indexes into this new list.
                    smaData = result.getData();

                    Log.d(smaClass.toString());
                    if (smaData.size() > 0) {
                        tvSmaType.setText(name);
                        tvSmaType.setVisibility(View.VISIBLE);
                        rySma.setVisibility(View.VISIBLE);

                        // A fresh adapter is built on every successful reply and shares smaClass
                        // with the dialog.
                        smaAdapter = new StoreTypeFlowAdapter(context, "", "small", smaClass);

                        rySma.setAdapter(smaAdapter);

                        smaAdapter.onlyAddAll(smaData);

                        rySma.setOnItemSelectListener(new OnSelectListener() {
                            @Override
                            public void onItemNew(FlowTagLayout parent, int position) {
                                // position indexes smaData, which holds the list from the latest
                                // reply.
                                String id = smaData.get(position).getId();
                                String classname = smaData.get(position).getClassname();

                                // A tap toggles the entry. A selected entry loses its id and name
                                // from both lists, and an unselected one is marked and, unless it
                                // is entry 0, added.
                                if (smaAdapter.isItemSelected(position)) {
                                    smaAdapter.removeSelected(position);
                                    smaClass.remove(id);
                                    select.remove(classname);
                                } else {
                                    smaAdapter.addChooseSelected(position);

                                    // the first entry clears every other sub-type choice
                                    if (position == 0) {
                                        // Entry 0 is marked, but no id is recorded for it, so
                                        // smaClass ends up empty and submit takes the two-argument
                                        // path. Example: with ids ["7","9"] chosen, tapping entry
                                        // 0 leaves [].
                                        smaClass.clear();
                                        select.clear();
                                    } else {
                                        smaClass.add(id);
                                        select.add(classname);
                                    }
                                }
                                smaAdapter.notifyDataSetChanged();
                            }
                        });

                    } else {
                        tvSmaType.setVisibility(View.GONE);
                        rySma.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void requestFailure(Throwable e) {

            }
        });
    }


    /**
     * Register this before the submit view is tapped, because onClick calls it without a check.
     */
    public void setClicklistener(StoreTypeDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_type_sub_tv:
                    // Example: after two sub-categories are picked, smaClass holds two ids and the
                    // four-argument doConfirm receives both lists plus the parent name and id.
                    // With none picked, doConfirm(storeId, name) is called instead. The sheet
                    // stays open either way.
                    if (smaClass.size() > 0) {
                        clickListenerInterface.doConfirm(smaClass, select, name, storeId);
                    } else {
                        clickListenerInterface.doConfirm(storeId, name);

                    }

                    break;
                case R.id.dialog_type_reg_tv:
                    // Cancel closes the sheet without calling the listener.
                    dismiss();
                    break;
            }
        }
    }

    public interface ClickListenerInterface {
        public void doConfirm(String Sid, String bName);

        public void doConfirm(List<String> smaId, List<String> selName, String bName, String bId);

        public void doCancel();
    }


}
