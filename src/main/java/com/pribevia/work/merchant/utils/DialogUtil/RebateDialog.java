/*
 * Centered dialog for editing a member discount as a whole-number percentage. The EditText starts
 * with the value passed in. Each preset button first resets every preset to the plain style
 * through hideView, then highlights itself and writes its value into the field, so at most one
 * preset looks selected. The submit button parses the field, and only for an integer from 0 to 100
 * does it report the text through ClickListenerInterface and dismiss. Otherwise it keeps the
 * dialog open and shows a warning.
 */
package com.pribevia.work.merchant.utils.DialogUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

/**
 * 修改会员折扣弹出框
 */
public class RebateDialog extends Dialog {
    /**
     * Read for the window width and for the warning toast. Only the (Context, String) constructor
     * assigns it, and initView relies on that.
     */
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    /**
     * Ten preset buttons plus tvSubmit. hideView resets the ten presets but not tvSubmit.
     */
    private TextView tvSubmit, tvFree, tvFive, tvSixMore, tvSix, tvSevenMore, tvSeven, tvEightMore, tvEight,
            tvNineMore, tvNine;
    private EditText etRebate;
    /**
     * Shown in the field as-is when the view is built. No check is applied to it until submit.
     */
    private String rebate;

    public RebateDialog(Context context) {
        super(context);
    }

    public RebateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Uses the MyDialog theme and keeps context and rebate for initView.
     */
    public RebateDialog(Context context, String rebate) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.rebate = rebate;
    }

    protected RebateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rebate);
        initView();
    }

    private void initView() {

        etRebate = findViewById(R.id.dialog_rebate_et);

        //会员折扣
        tvNine = findViewById(R.id.dialog_rebate_nine);
        tvNineMore = findViewById(R.id.dialog_rebate_nine_more);
        tvEight = findViewById(R.id.dialog_rebate_eight);
        tvEightMore = findViewById(R.id.dialog_rebate_eight_more);
        tvSeven = findViewById(R.id.dialog_rebate_seven);
        tvSevenMore = findViewById(R.id.dialog_rebate_seven_more);
        tvSix = findViewById(R.id.dialog_rebate_six);
        tvSixMore = findViewById(R.id.dialog_rebate_six_more);
        tvFive = findViewById(R.id.dialog_rebate_five);
        tvFree = findViewById(R.id.dialog_rebate_free);
        tvSubmit = findViewById(R.id.dialog_rebate_submit_tv);

        // Set before any click, so the initial value stays in the field until a preset or typing
        // replaces it. No preset is highlighted for it.
        etRebate.setText(rebate);

        // The separate clickListener instances share the dialog's fields, so each one acts on the
        // same buttons and the same input field.
        tvNine.setOnClickListener(new clickListener());
        tvNineMore.setOnClickListener(new clickListener());
        tvEight.setOnClickListener(new clickListener());
        tvEightMore.setOnClickListener(new clickListener());
        tvSeven.setOnClickListener(new clickListener());
        tvSevenMore.setOnClickListener(new clickListener());
        tvSix.setOnClickListener(new clickListener());
        tvSixMore.setOnClickListener(new clickListener());
        tvFive.setOnClickListener(new clickListener());
        tvFree.setOnClickListener(new clickListener());
        tvSubmit.setOnClickListener(new clickListener());

        //获取Window对象
        Window win = this.getWindow();
        //获取LayoutParams对象
        WindowManager.LayoutParams lp = win.getAttributes();
        //设定dialog的宽度为当前手机屏幕宽度的80%
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // 0.8 of the screen width, e.g. 1080 px gives 864.
        win.setAttributes(lp);
    }

    /**
     * Handles every button of the dialog by switching on the view id.
     */
    private class clickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Resetting first, even for submit, means only the last-clicked preset stays
            // highlighted. For example, tapping 9折 then 8折 leaves 8折 highlighted and the field at
            // "80".
            hideView();
            switch (v.getId()) {
                case R.id.dialog_rebate_nine:  //9折
                    tvNine.setBackgroundResource(R.drawable.key_submit_bg);
                    tvNine.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("90");
                    break;

                case R.id.dialog_rebate_nine_more: //9.5折
                    tvNineMore.setBackgroundResource(R.drawable.key_submit_bg);
                    tvNineMore.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("95");
                    break;
                case R.id.dialog_rebate_eight: //8折
                    tvEight.setBackgroundResource(R.drawable.key_submit_bg);
                    tvEight.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("80");
                    break;
                case R.id.dialog_rebate_eight_more: //8.8折
                    tvEightMore.setBackgroundResource(R.drawable.key_submit_bg);
                    tvEightMore.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("88");
                    break;
                case R.id.dialog_rebate_seven: //7折
                    tvSeven.setBackgroundResource(R.drawable.key_submit_bg);
                    tvSeven.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("70");
                    break;
                case R.id.dialog_rebate_seven_more: //8.5折
                    tvSevenMore.setBackgroundResource(R.drawable.key_submit_bg);
                    tvSevenMore.setTextColor(Color.parseColor("#ffffff"));
                    etRebate.setText("85");
                    break;
                case R.id.dialog_rebate_six:  //6折
                    tvSix.setBackgroundResource(R.drawable.key_submit_bg);
                    etRebate.setText("60");
                    tvSix.setTextColor(Color.parseColor("#ffffff"));
                    break;
                case R.id.dialog_rebate_six_more: //7.5折
                    tvSixMore.setBackgroundResource(R.drawable.key_submit_bg);
                    etRebate.setText("75");
                    tvSixMore.setTextColor(Color.parseColor("#ffffff"));
                    break;
                case R.id.dialog_rebate_five:  //5折
                    tvFive.setBackgroundResource(R.drawable.key_submit_bg);
                    etRebate.setText("50");
                    tvFive.setTextColor(Color.parseColor("#ffffff"));
                    break;
                case R.id.dialog_rebate_free:  //免单
                    tvFree.setBackgroundResource(R.drawable.key_submit_bg);
                    etRebate.setText("免单");
                    tvFree.setTextColor(Color.parseColor("#ffffff"));
                    break;

                case R.id.dialog_rebate_submit_tv: //会员折扣 确定
                    // The field may hold a preset value or anything the user typed.
                    String rebate = etRebate.getText().toString();
                    Log.d(rebate);
                    int value;
                    try {
                        // Integer.parseInt accepts only whole numbers with an optional sign. "95"
                        // becomes 95, while "9.5", " 90" or an empty field fall into the catch.
                        value = Integer.parseInt(rebate);
                    } catch (NumberFormatException e) {
                        // non-numeric input is treated as out of range
                        value = -1;
                    }
                    // Bounds are inclusive: 0 and 100 pass, -1 and 101 do not. The text is
                    // reported rather than the parsed number, so "090" passes and is sent as
                    // "090".
                    if (value >= 0 && value <= 100) {
                        // clickListenerInterface is called without a null check, so
                        // setClicklistener must run before the user can submit.
                        clickListenerInterface.doConfirm(etRebate.getText().toString());
                        RebateDialog.this.dismiss();
                    } else {
                        // The dialog stays open on invalid input, and the same warning appears
                        // twice: once as a toast and once as a MyDialog.
                        Toast.makeText(context, "请输入正确的折扣!", Toast.LENGTH_LONG).show();
                        new MyDialog(context, "请输入正确的折扣!", "", "", R.mipmap.back, "确定", "").show();
                    }

                    break;
            }
        }
    }

    /**
     * Registers the receiver of the submitted discount text.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm(String rebate);
    }

    /**
     * Restores all ten presets to the index_llbg background and dark text. The caller then
     * highlights at most one of them.
     */
    private void hideView() {
        tvNine.setBackgroundResource(R.drawable.index_llbg);
        tvNine.setTextColor(Color.parseColor("#333333"));
        tvNineMore.setBackgroundResource(R.drawable.index_llbg);
        tvNineMore.setTextColor(Color.parseColor("#333333"));
        tvEight.setBackgroundResource(R.drawable.index_llbg);
        tvEight.setTextColor(Color.parseColor("#333333"));
        tvEightMore.setBackgroundResource(R.drawable.index_llbg);
        tvEightMore.setTextColor(Color.parseColor("#333333"));
        tvSeven.setBackgroundResource(R.drawable.index_llbg);
        tvSeven.setTextColor(Color.parseColor("#333333"));
        tvSevenMore.setBackgroundResource(R.drawable.index_llbg);
        tvSevenMore.setTextColor(Color.parseColor("#333333"));
        tvSix.setBackgroundResource(R.drawable.index_llbg);
        tvSix.setTextColor(Color.parseColor("#333333"));
        tvSixMore.setBackgroundResource(R.drawable.index_llbg);
        tvSixMore.setTextColor(Color.parseColor("#333333"));
        tvFive.setBackgroundResource(R.drawable.index_llbg);
        tvFive.setTextColor(Color.parseColor("#333333"));
        tvFree.setBackgroundResource(R.drawable.index_llbg);
        tvFree.setTextColor(Color.parseColor("#333333"));
    }
}
