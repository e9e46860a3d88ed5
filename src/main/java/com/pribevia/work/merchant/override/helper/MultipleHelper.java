/*
 * Shows a wheel options picker with one, two or three linked levels and sends the chosen items,
 * plus the caller's extra args, to whichever selection listeners are set. The second and third
 * levels are set beforehand through setDataTwo and setDataThr, and showAddressWindow supplies the
 * first level. The picker view is built on the first show and reused after that, so its callbacks
 * always read the current mData, mDataTwo, mDataThr and mArgs fields. When type is 1, a "已选："
 * label in the custom layout shows the path across the three levels.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.api.bean.origin.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class MultipleHelper<T, I> {

    /**
     * First-level items. They are replaced on every show.
     */
    private List<T> mData = new ArrayList<>();

    /**
     * Second-level items, indexed [first][second]. setDataTwo only appends to this list, so
     * calling it again adds to the data already there.
     */
    private List<ArrayList<T>> mDataTwo = new ArrayList<>();

    /**
     * Third-level items, indexed [first][second][third]. Like mDataTwo, it is only ever appended
     * to.
     */
    private List<ArrayList<ArrayList<T>>> mDataThr = new ArrayList<>();

    private OptionsPickerView mPickerView;

    private final Context mContext;

    private OnSelectedTwoListener mOnSelectedTwoListener;

    private OnSelectedThrListener mOnSelectedThrListener;

    private OnSelectedListener mOnSelectedListener;

    /**
     * Extra arguments from the latest showAddressWindow call, passed on unchanged to every
     * listener.
     */
    private I[] mArgs;

    /**
     * When this is 1, the product-category layout and its path label are used. It is read only
     * when the picker is first built, so setting it after the first show does not change the
     * layout.
     */
    private int mType;

    /**
     * Path label. It is looked up in the layout only when the type is 1.
     */
    private TextView tv_choose;

    /**
     * Uses the current top activity as the context for the picker dialog.
     */
    public MultipleHelper() {
        this(IntrepidApplication.getTopActivity());
    }

    public MultipleHelper(Context mContext) {
        this.mContext = mContext;
    }

    public void setDataTwo(List<ArrayList<T>> two) {
        mDataTwo.addAll(two);
    }

    public void setDataThr(List<ArrayList<ArrayList<T>>> thr) {
        mDataThr.addAll(thr);
    }

    public void setType(int type) {
        this.mType = type;
    }

    public MultipleHelper setOnSelectedListener(OnSelectedListener<T, I> onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
        return this;
    }

    public MultipleHelper setOnSelectedTwoListener(OnSelectedTwoListener onSelectedTwoListener) {
        mOnSelectedTwoListener = onSelectedTwoListener;
        return this;
    }

    public MultipleHelper setOnSelectedThrListener(OnSelectedThrListener onSelectedThrListener) {
        mOnSelectedThrListener = onSelectedThrListener;
        return this;
    }

    /**
     * Does nothing when the list is null or empty. Any error from building or showing the picker
     * is logged, not thrown.
     */
    public MultipleHelper showAddressWindow(View view, List<T> address, I... args) {
        try {
            if (address != null && !address.isEmpty()) {
                showAddressDialog(view, address, args);
            }
        } catch (Throwable throable) {
            Log.e(throable.toString());
        }
        return this;
    }

    /**
     * The keyboard and virtual keys are hidden before showing. The confirm, cancel and dismiss
     * handlers show the virtual keys again.
     */
    private void showAddressDialog(View view, List<T> address, I... args) {
        try {
            this.mArgs = args;
            this.mData.clear();
            this.mData.addAll(address);
            SystemHelper.hideSoftKeyboard(view);
            VirtualHelper.hideVirtualKey();
            if (mPickerView == null) {
                // P1, P2 and P3 are the selected indices at each level. Every listener that has
                // been set is called, in the order one, two, three, and each one indexes the
                // nested lists with the same positions.
                mPickerView = new OptionsPickerBuilder(mContext, (P1, P2, P3, v) -> {
                    try {
                        if (mOnSelectedListener != null) {
                            mOnSelectedListener.onSelected(mData.get(P1), mArgs);
                        }
                        if (mOnSelectedTwoListener != null) {
                            mOnSelectedTwoListener.onSelected(mData.get(P1), mDataTwo.get(P1).get(P2), mArgs);
                        }
                        if (mOnSelectedThrListener != null) {
                            mOnSelectedThrListener.onSelected(mData.get(P1), mDataTwo.get(P1).get(P2), mDataThr.get(P1).get(P2).get(P3), mArgs);
                        }
                    } catch (Throwable throwable) {
                        Log.e(throwable.toString());
                    }
                }).setLayoutRes(1 == mType ? R.layout.pickerview_product_category : R.layout.pickerview_custom_options, v -> {
                    TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                    TextView ivCancel = v.findViewById(R.id.tv_cancel);
                    if(1 == mType){
                        tv_choose = v.findViewById(R.id.tv_choose);
                    }
                    tvSubmit.setOnClickListener(v1 -> {
                        try {
                            // returnData passes the current wheel positions to the select callback
                            // above before the dialog closes.
                            mPickerView.returnData();
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    });
                    ivCancel.setOnClickListener(v12 -> {
                        try {
                            mPickerView.dismiss();
                            VirtualHelper.showVirtualKey();
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    });
                }).setOptionsSelectChangeListener((P1, P2, P3) -> {
                    try {
                        // Keeps the path label in step while the wheels scroll. It applies only to
                        // type 1 with CategoryBean items.
                        if(1 == mType && mData.get(P1) instanceof CategoryBean){
                            tv_choose.setText("已选：" + ((CategoryBean)mData.get(P1)).getPickerViewText() + ">" +
                                    ((CategoryBean)mDataTwo.get(P1).get(P2)).getPickerViewText() + ">" +
                                    ((CategoryBean)mDataThr.get(P1).get(P2).get(P3)).getPickerViewText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).build();
                mPickerView.setOnDismissListener(dialog -> {
                    VirtualHelper.showVirtualKey();
                });
            }
            // The number of wheels depends on which nested lists hold data: three when both
            // mDataTwo and mDataThr are non-empty, two when only mDataTwo is, and otherwise one.
            if (mDataTwo != null && !mDataTwo.isEmpty() && mDataThr != null && !mDataThr.isEmpty()) {
                mPickerView.setPicker(mData, mDataTwo, mDataThr);
            } else if(mDataTwo != null && !mDataTwo.isEmpty()){
                mPickerView.setPicker(mData, mDataTwo);
            } else{
                mPickerView.setPicker(mData);
            }
            mPickerView.show();
            // Sets the label to the first entry of each level. It relies on tv_choose and on
            // CategoryBean data at all three levels, and any failure is caught by the outer catch
            // after show() has already run.
            tv_choose.setText("已选：" + ((CategoryBean)mData.get(0)).getPickerViewText() + ">" +
                    ((CategoryBean)mDataTwo.get(0).get(0)).getPickerViewText() + ">" +
                    ((CategoryBean)mDataThr.get(0).get(0).get(0)).getPickerViewText());
        } catch (Throwable throwable) {
            Log.e(throwable.toString());
        }
    }

    /**
     * Receives only the first-level item.
     */
    public interface OnSelectedListener<T, I> {
        void onSelected(T t, I... args);
    }

    /**
     * Receives the first-level and second-level items.
     */
    public interface OnSelectedTwoListener<T, I> {
        void onSelected(T t, T w, I... args);
    }

    /**
     * Receives the items from all three levels.
     */
    public interface OnSelectedThrListener<T, I> {
        void onSelected(T t, T w, T r, I... args);
    }

}
