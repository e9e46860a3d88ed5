/*
 * Drives a form whose layout switches on the incoming "flag" extra: "1" shows the llQuan section,
 * any other value shows llKa. Every click arrives at one onClick that branches on view id. Choice
 * rows only swap check icons, the two time rows open a DatePopupWindow whose callback writes the
 * chosen range into fields and a TextView, and the name, info and rule rows start
 * MarketFlagActivity for a result. onActivityResult matches request codes 741, 742 and 743 to fill
 * the name field or give ryInfo or ryRole a new adapter. Picker indices are kept in fields so
 * reopening a picker restores its last range.
 */
package com.pribevia.work.merchant.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.market.date.CalendarUtil;
import com.pribevia.work.merchant.market.date.DateInfo;
import com.pribevia.work.merchant.market.date.DatePopupWindow;
import com.pribevia.work.merchant.market.date.DayInfo;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.ScreenManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the click listener for every view the binder gives a listener, so onClick needs a case
 * for each of those ids.
 */
public class MarketAddActivity  extends BaseActivity implements View.OnClickListener{

    /**
     * Shared Intent, rebuilt on each navigation click; it only holds the last one started.
     */
    Intent intent;
    /**
     * Each list is cast to ArrayList when sent as the "name" extra, which holds because each is
     * created as an ArrayList.
     */
    List<String> nameData = new ArrayList<>();
    List<String> infoData = new ArrayList<>();
    List<String> roleData = new ArrayList<>();
    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;

    @BindView(R.id.add_name_tv)
    TextView tvName;
    @BindView(R.id.add_name_ll)
    LinearLayout llName;
    @BindView(R.id.add_name_et)
    EditText etName;
    @BindView(R.id.add_name_del)
    ImageView ivName;
    @BindView(R.id.add_type_free_ll)
    LinearLayout llFree;
    @BindView(R.id.add_type_free_iv)
    ImageView ivFree;
    @BindView(R.id.add_type_money_ll)
    LinearLayout llMoney;
    @BindView(R.id.add_type_money_iv)
    ImageView ivMoney;
    @BindView(R.id.add_quan_money_tv)
    EditText etMoney;
    @BindView(R.id.add_hidd_money_ll)
    LinearLayout llMoneyHidd;
    @BindView(R.id.add_quan_sale_money_tv)
    EditText etSaleMoney;
    @BindView(R.id.add_quan_hui_money_tv)
    TextView tvHuiMoney;
    @BindView(R.id.add_quan_number_tv)
    EditText etNum;
    @BindView(R.id.add_quan_ll)
    LinearLayout llQuan;///////代金券布局
    @BindView(R.id.add_ka_ll)
    LinearLayout llKa;///////体验卡布局
    @BindView(R.id.add_ka_num)
    EditText etKaNum;
    @BindView(R.id.add_ka_sale_money)
    EditText etKaSaleMon;
    @BindView(R.id.add_ka_hui_money_tv)
    TextView tvHuiMon;
    @BindView(R.id.add_ka_price)
    EditText etKaPrice;

//////时间选择
    @BindView(R.id.add_get_time_ll)
    LinearLayout llGetTime;
    @BindView(R.id.add_get_time_tv)
    TextView tvGetTime;
    @BindView(R.id.add_use_time_ll)
    LinearLayout llUseTime;
    @BindView(R.id.add_use_time_tv)
    TextView tvUseTime;
///////选择项
@BindView(R.id.add_note_free_ll)
    LinearLayout llNoteFree;
    @BindView(R.id.add_note_free_iv)
    ImageView ivNoteFree;
    @BindView(R.id.add_note_money_ll)
    LinearLayout llNoteMoney;
    @BindView(R.id.add_note_money_iv)
    ImageView ivNoteMoney;
    @BindView(R.id.add_info_ll)
    LinearLayout llInfo;
    @BindView(R.id.add_info_tv)
    TextView tvInfo;
    @BindView(R.id.add_role_ll)
    LinearLayout llRole;
    @BindView(R.id.add_role_tv)
    TextView tvRole;
    @BindView(R.id.add_info_ry)
    RecyclerView ryInfo;
    @BindView(R.id.add_role_ry)
    RecyclerView ryRole;
    @BindView(R.id.market_add_next)
    TextView tvNext;
    /**
     * Outgoing selector sent as the "type" extra ("1" name, "2" info, "3" rule), while type holds
     * the incoming "flag" extra; the extra names are swapped between the two directions.
     */
    private String flag;
    private String type;
    /**
     * Ends of the chosen get-time range, held as the dotted strings shown in tvGetTime.
     */
    private String mStartTime, mEndTime;
    /**
     * Today's date handed to each DatePopupWindow; it is overwritten on every picker open, in a
     * different format for each row.
     */
    private String mServiceDate;

    /**
     * Group and child indices of the get-time range in the picker's list; -1 means no range has
     * been chosen yet.
     */
    private int startGroup = -1;
    private int endGroup = -1;
    private int startchild = -1;
    private int endchild = -1;
    private String mStartUseTime, mEndUseTime;

    /**
     * Use-time counterparts, kept apart so each row restores its own range.
     */
    private int startUseGroup = -1;
    private int endUseGroup = -1;
    private int startUsechild = -1;
    private int endUsechild = -1;
    /**
     * The fields are null until ButterKnife.bind runs, so binding must come before the title and
     * section visibility are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_add);
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        type = getIntent().getStringExtra("flag");
        // With the constant first, a missing extra (null) falls into the else branch instead of
        // throwing.
        if("1".equals(type)){
            tvTitle.setText("代金券");
            llQuan.setVisibility(View.VISIBLE);
            llKa.setVisibility(View.GONE);
        }else {
            tvTitle.setText("体验卡");
            llQuan.setVisibility(View.GONE);
            llKa.setVisibility(View.VISIBLE);
        }
        ryInfo.setLayoutManager(new LinearLayoutManager(this));
        // The 1 is the vertical orientation, which draws a divider between stacked rows.
        ryInfo.addItemDecoration(new DividerItemDecoration(this, 1));
        ryRole.setLayoutManager(new LinearLayoutManager(this));
        ryRole.addItemDecoration(new DividerItemDecoration(this, 1));
    }

    @Override
    public void onClick(View view) {
        // An id with no matching case is ignored.
        switch (view.getId()){
            case  R.id.head_back_rl:
                finish();
                break;
//////////////点击名称
            case  R.id.add_name_tv:
                flag = "1";
                intent = new Intent(this, MarketFlagActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("flag", "名称");
                intent.putStringArrayListExtra("name", (ArrayList<String>) nameData);
                startActivityForResult(intent, 741);
                break;
            // Undoes a returned name: clears the text, hides llName and puts the prompt back on
            // tvName.
            case  R.id.add_name_del:
                etName.setText("");
                llName.setVisibility(View.GONE);
                tvName.setText("请选择");

                break;
////////////////点击类型 免费
            case  R.id.add_type_free_ll:
                ivFree.setImageResource(R.mipmap.m_choose);
                ivMoney.setImageResource(R.mipmap.m_no_choose);
                llMoneyHidd.setVisibility(View.GONE);
                break;
///////////////////点击类型 付费
            case  R.id.add_type_money_ll:
                ivMoney.setImageResource(R.mipmap.m_choose);
                ivFree.setImageResource(R.mipmap.m_no_choose);
                llMoneyHidd.setVisibility(View.VISIBLE);
                break;
        /////////////////点击获取时间
            case R.id.add_get_time_ll:
                // Calendar.MONTH is zero-based, hence the +1. The parts are not zero-padded, so
                // month 3, day 5 gives "yyyy-3-5", unlike the use-time branch, which pads to
                // "yyyy-MM-dd".
                Calendar instance = Calendar.getInstance();
                int year = instance.get(Calendar.YEAR);
                int month = instance.get(Calendar.MONTH) + 1;
                int day = instance.get(Calendar.DATE);
                mServiceDate = year + "-" + month + "-" + day;
                final DatePopupWindow window = new DatePopupWindow(MarketAddActivity.this, mServiceDate);
                // The saved range is restored only when all four indices are set; otherwise the
                // picker falls back to its default selection.
                if (startchild != -1 && startGroup != -1 && endGroup != -1 && endchild != -1) {
                    window.setInit(startGroup, startchild, endGroup, endchild);
                } else {
                    window.setDefaultSelect();
                }

                window.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {

                    // Stores the indices first so the next open restores this range, then reads
                    // each end from list[group].getList()[child], which must be a DayInfo for the
                    // cast to hold.
                    @Override
                    public void getDate(List<DateInfo> list, int startgroup, int startchild, int endgroup, int endchild) {

                        MarketAddActivity.this.startGroup = startgroup;
                        MarketAddActivity.this.startchild = startchild;
                        MarketAddActivity.this.endGroup = endgroup;
                        MarketAddActivity.this.endchild = endchild;

                        mStartTime = ((DayInfo) list.get(startgroup).getList().get(startchild)).getDate();
                        mEndTime = ((DayInfo) list.get(endgroup).getList().get(endchild)).getDate();

                        mStartTime = CalendarUtil.FormatDate(mStartTime);
                        mEndTime = CalendarUtil.FormatDate(mEndTime);

                        // Every dash in FormatDate's result becomes a dot before display.
                        mStartTime = mStartTime.replace("-", ".");
                        mEndTime = mEndTime.replace("-", ".");

                        tvGetTime.setText(mStartTime + " - " + mEndTime);
                        // Once a range is shown the text turns dark, and nothing here sets it
                        // back.
                        tvGetTime.setTextColor(Color.parseColor("#333333"));
                    }
                });
                // create is called only after the selection and the listener are configured on the
                // window.
                window.create(view);

                break;

        /////////////////点击使用时间
            case R.id.add_use_time_ll:
                // The pattern pads month and day to two digits and uses the device's default
                // locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                mServiceDate = sdf.format(new Date());
                Log.d("ss" + mServiceDate);
                final DatePopupWindow window2 = new DatePopupWindow(MarketAddActivity.this, mServiceDate);
                if (startUsechild != -1 && startUseGroup != -1 && endUseGroup != -1 && endUsechild != -1) {
                    window2.setInit(startUseGroup, startUsechild, endUseGroup, endUsechild);
                } else {
                    window2.setDefaultSelect();
                }

                window2.setDateOnClickListener(new DatePopupWindow.DateOnClickListener() {

                    // Mirrors the get-time callback but writes the use-time fields, and joins the
                    // two ends with "-" without the spaces used for tvGetTime.
                    @Override
                    public void getDate(List<DateInfo> list, int startgroup, int startchild, int endgroup, int endchild) {

                        MarketAddActivity.this.startUseGroup = startgroup;
                        MarketAddActivity.this.startUsechild = startchild;
                        MarketAddActivity.this.endUseGroup = endgroup;
                        MarketAddActivity.this.endUsechild = endchild;

                        mStartUseTime = ((DayInfo) list.get(startgroup).getList().get(startchild)).getDate();
                        mEndUseTime = ((DayInfo) list.get(endgroup).getList().get(endchild)).getDate();

                        mStartUseTime = CalendarUtil.FormatDate(mStartUseTime);
                        mEndUseTime = CalendarUtil.FormatDate(mEndUseTime);

                        mStartUseTime = mStartUseTime.replace("-", ".");
                        mEndUseTime = mEndUseTime.replace("-", ".");

                        tvUseTime.setText(mStartUseTime + "-" + mEndUseTime);
                        tvUseTime.setTextColor(Color.parseColor("#333333"));

                    }
                });
                window2.create(view);

                break;
        /////////////////选择免预约
            case R.id.add_note_free_ll:
                ivNoteFree.setImageResource(R.mipmap.m_choose);
                ivNoteMoney.setImageResource(R.mipmap.m_no_choose);
                break;
        /////////////////选择付费预约
            case R.id.add_note_money_ll:
                ivNoteMoney.setImageResource(R.mipmap.m_choose);
                ivNoteFree.setImageResource(R.mipmap.m_no_choose);
                break;
            /////////////////选择预约信息
            case R.id.add_info_ll:
                flag = "2";
                intent = new Intent(this, MarketFlagActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("flag", "预约信息");
                intent.putStringArrayListExtra("name", (ArrayList<String>) infoData);
                startActivityForResult(intent, 742);
                break;
            /////////////////选择使用规则
            case R.id.add_role_ll:
                flag = "3";
                intent = new Intent(this, MarketFlagActivity.class);
                intent.putExtra("type", flag);
                intent.putExtra("flag", "使用规则");
                intent.putStringArrayListExtra("name", (ArrayList<String>) roleData);
                startActivityForResult(intent, 743);
                break;
            // Starts MarImgActivity with no extras and without asking for a result, so none of the
            // form's values go with it.
            case R.id.market_add_next:
                intent = new Intent(this, MarImgActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * nams starts as an empty list and is replaced by the "info" extra only when data is non-null;
     * any result other than RESULT_OK changes nothing and leaves earlier adapters in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> nams = new ArrayList<>();
        if (data != null) {
            nams = data.getStringArrayListExtra("info");
        }
        //////////////选择结果返回
        if (resultCode == Activity.RESULT_OK) {
            // Only the first returned entry is used, so this branch needs the "info" list present
            // with at least one entry; get(0) on an empty list throws IndexOutOfBoundsException.
            if (requestCode == 741) {
                llName.setVisibility(View.VISIBLE);
                etName.setText(nams.get(0));
            }
            if (requestCode == 742) {
                // Each result builds a new MarSeleAdapter over the returned list, replacing the
                // previous adapter rather than merging into it.
                ryInfo.setAdapter(new MarSeleAdapter(this, nams));
            }
            if (requestCode == 743) {
                ryRole.setAdapter(new MarSeleAdapter(this, nams));
            }
        }
    }
}
