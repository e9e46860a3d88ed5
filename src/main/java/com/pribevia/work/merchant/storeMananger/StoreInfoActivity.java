/*
 * Screen for adding a store or editing one, chosen by the "type" extra: "1" opens an empty form,
 * "4" loads the store named by the "sid" extra, and "8" loads through levelData with the name,
 * category, phone, area and address locked. Store data comes back from StoreInfoPreImp through the
 * ViewStoreInfo callbacks getInitData, change, error and onToastStore. Saving sends the form
 * through changeStore, with type set to "2" from the add button or "3" from the confirm button.
 * For the area picker, a worker thread builds three parallel province/city/district name lists and
 * matching code lists from Config.areaJson, fetching that data first when it is empty. The worker
 * then hands back to the UI through mHandler.
 */
package com.pribevia.work.merchant.storeMananger;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.pribevia.work.merchant.BaseActivity;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Area;
import com.pribevia.work.merchant.bean.AreaJson;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.storeMananger.storeinfo.StoreInfoPreImp;
import com.pribevia.work.merchant.storeMananger.storeinfo.ViewStoreInfo;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.WeekDialog;
import com.pribevia.work.merchant.utils.ScreenManager;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class StoreInfoActivity extends BaseActivity implements View.OnClickListener,ViewStoreInfo {
    @BindView(R.id.store_info_loading)
    View viewLoading;
    @BindView(R.id.store_info_nodata)
    View viewNodata;
    @BindView(R.id.store_info_show)
    RelativeLayout rlShow;

    @BindView(R.id.store_info_name_tv)
    EditText etName;
    @BindView(R.id.store_info_type_et)
    TextView etType;
    @BindView(R.id.store_info_type_iv)
    ImageView ivType;
    @BindView(R.id.store_info_type_ll)
    LinearLayout llType;
    @BindView(R.id.store_info_time_ll)
    LinearLayout llTime;
    @BindView(R.id.store_info_date_et)
    TextView etDate;
    @BindView(R.id.store_info_week_time_ll)
    LinearLayout llWeekTime;
    @BindView(R.id.store_info_week_et)
    TextView etWeek;
    @BindView(R.id.store_info_time_et)
    TextView etTime;

    @BindView(R.id.store_info_phone_tv)
    EditText etPhone;
    @BindView(R.id.store_info_area_tv)
    TextView etArea;
    @BindView(R.id.store_info_address_tv)
    EditText etAddress;
    @BindView(R.id.store_info_note_ll)
    LinearLayout llNote;
    @BindView(R.id.store_info_note_tv)
    TextView etNote;

    @BindView(R.id.info_abo_message)
    View viewNote;
    @BindView(R.id.info_bel_show)
    View viewShow;
    @BindView(R.id.store_info_show_ll)
    LinearLayout llShowll;


    @BindView(R.id.store_info_level_ll_show)
    LinearLayout llShow;
    @BindView(R.id.store_info_level_tv_show)
    TextView tvShow;
    @BindView(R.id.store_info_level_tv_hide)
    TextView tvHide;

    @BindView(R.id.store_info_add_tv)
    TextView tvAdd;
    @BindView(R.id.store_info_confirm_tv)
    TextView tvConfirm;

    @BindView(R.id.store_info_bottom_hide)
    LinearLayout llBHide;
    @BindView(R.id.store_info_bottom_hide_tv)
    TextView tvBHide;

    @BindView(R.id.head_title)
    TextView tvTitle;
    @BindView(R.id.head_back_rl)
    RelativeLayout rlBack;
    @BindView(R.id.head_reg)
    TextView tvHeadReg;

    /**
     * Loads store data and submits changes; it reports back through this activity's ViewStoreInfo
     * methods.
     */
    StoreInfoPreImp storeInfoPreImp;
    LoginPresentImp loginPresent;

    /**
     * type starts as the intent's mode and is overwritten with "2" or "3" on save, and
     * onToastStore branches on that later value. classId is the chosen category id and is sent
     * as-is on save.
     */
    String type="",sid="",userCode,saleCode,classId="",cityCode,countyCode,pwd;
    Intent intent;
    /**
     * On a new form isLevel starts false while level starts at "1". So the first tap on the switch
     * turns it on and leaves level at "1", and only a second tap sends "0".
     */
    boolean isLevel;
    String level="1";
    List<Store> infoData=new ArrayList<>();
    /**
     * Both lists are passed unchanged to changeStore. getInitData fills them from the store's day
     * codes and opening hours, and the week dialog replaces them on confirm.
     */
    List<String> week=new ArrayList<>();
    List<String> date=new ArrayList<>();
    /**
     * The picked area's names and codes, in province, city, district order. areaCodelist is the
     * one sent on save.
     */
    List<String> arealist =new ArrayList<>();
    List<String> areaCodelist=new ArrayList<>();
    String  city, p, county;

    /**
     * options1Items are the provinces, options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the district names of city c. cityLists and areaLists hold codes
     * at the same indices, so one pick (i, c, d) reads its names and its codes from matching
     * positions.
     */
    private ArrayList<AreaJson> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityLists=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaLists=new ArrayList<>();
    private boolean isLoaded = false;

    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    String role="1";

    /**
     * Created on the main thread, so the worker that parses areas posts MSG_LOAD_SUCCESS here to
     * open the picker on the UI thread. The picker opens only when all three levels have at least
     * one entry.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_LOAD_SUCCESS:{
                    isLoaded = true;
                    Log.d("p->"+options1Items.toString());
                    Log.d("city->"+options2Items.toString());
                    Log.d("area->"+options3Items.toString());
                    if (options1Items.size()>0&&options2Items.size()>0&&options3Items.size()>0) showPickerView();
                }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        // Must follow setContentView, because the view lookups need the inflated layout.
        ButterKnife.bind(this);
        ScreenManager.getScreenManager().pushActivity(this);
        storeInfoPreImp=new StoreInfoPreImp(this);
        loginPresent = new LoginPresentImp(this);
        tvHeadReg.setVisibility(View.VISIBLE);
        tvHeadReg.setText("取消");
        rlBack.setVisibility(View.GONE);

        type=getIntent().getStringExtra("type");

        // Only role "1" sees the show/hide switch row and its two divider views. Other roles have
        // them hidden, but level still defaults to "1" and is sent on save.
        role = Config.ROLE;
        if ("1".equals(role)){
            llShowll.setVisibility(View.VISIBLE);
        }else {
            llShowll.setVisibility(View.GONE);
            viewNote.setVisibility(View.GONE);
            viewShow.setVisibility(View.GONE);
        }
        // Blank form with no load: the loading view is hidden at once, and confirm is hidden so
        // only the add button saves.
        if ("1".equals(type)){
            tvTitle.setText("添加门店");
            tvBHide.setText("添加中...");
            tvConfirm.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
            rlShow.setVisibility(View.VISIBLE);
            etDate.setVisibility(View.VISIBLE);
            llWeekTime.setVisibility(View.GONE);
        }else if ("4".equals(type)){
            tvTitle.setText("门店信息设置");
            tvBHide.setText("提交中...");
            tvAdd.setVisibility(View.GONE);
            sid= getIntent().getStringExtra("sid");
            storeInfoPreImp.initData(type, sid);
        }else if ("8".equals(type)){
            tvTitle.setText("门店信息设置");
            tvBHide.setText("提交中...");
            tvAdd.setVisibility(View.GONE);
            etName.setEnabled(false);
            llType.setEnabled(false);
            ivType.setVisibility(View.GONE);
            storeInfoPreImp.levelData(type);
            etPhone.setEnabled(false);
            etArea.setEnabled(false);
            etAddress.setEnabled(false);
        }


    }

    /**
     * Single handler for every bound click. The form fields are read on each click even when the
     * clicked view does not use them. The keyboard is hidden before any screen or dialog opens.
     */
    @OnClick({R.id.head_reg, R.id.store_info_type_ll, R.id.store_info_time_ll, R.id.store_info_area_tv,
            R.id.store_info_note_ll, R.id.store_info_level_ll_show, R.id.store_info_add_tv, R.id.store_info_confirm_tv})
    @Override
    public void onClick(View v) {
        String name=etName.getText().toString();
        String phone=etPhone.getText().toString();
        String address=etAddress.getText().toString();
        String area=etArea.getText().toString();
        String note=etNote.getText().toString();

        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()){
            case R.id.head_reg:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.store_info_type_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The current classId goes out as "store". The chosen id and name come back in
                // onActivityResult under Config.STORETYPE.
                intent=new Intent(this,ChooseStoreTypeActivity.class);
                intent.putExtra("store",classId);
                startActivityForResult(intent,Config.STORETYPE);
                break;
            case R.id.store_info_time_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The dialog starts from the current week and date lists; the new selection
                // arrives in doConfirm.
                final WeekDialog weekDialog = new WeekDialog(this,week,date);
                weekDialog.show();
                weekDialog.setClicklistener(new WeekDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm( List<String> strings,List<String> week,List<String> date) {
                        String weekdate;
                        // An empty selection means every day: the week list is replaced by the
                        // code "8", and the label shows the whole week.
                        if (week.size()>0){
                            // For week ["Mon", "Wed"], toString gives "[Mon, Wed]", and cutting
                            // the first and last characters leaves "Mon, Wed" for the label. The
                            // field itself is set to strings, the dialog's first list.
                            String s=week.toString();
                            weekdate=s.substring(1,s.length()-1);
                            StoreInfoActivity.this.week=strings;
                        }else {
                            StoreInfoActivity.this.week=new ArrayList<>();
                            StoreInfoActivity.this.week.add("8");
                            weekdate="周一至周日";
                        }
                        Log.d(weekdate.indexOf("[")+"   "+weekdate.length());
                        // For date ["09:00", "18:00"], toString gives "[09:00, 18:00]". Cutting
                        // the brackets and replacing the comma gives "09:00- 18:00", with the
                        // space kept.
                        String s=date.toString();
                        String time=s.substring(1,s.length()-1).replace(",","-");
                        // Once hours are chosen, the single etDate line gives way to the separate
                        // week and time rows.
                        etDate.setVisibility(View.GONE);
                        llWeekTime.setVisibility(View.VISIBLE);
                        etWeek.setText(weekdate);
                        etTime.setText(time);
                        StoreInfoActivity.this.date=date;
                        weekDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        weekDialog.dismiss();
                    }
                });
                break;
            case R.id.store_info_area_tv:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // When area data is already cached, the lists are built at once on a worker
                // thread. Otherwise onArea fetches the data first and then builds them.
                if (Config.areaJson.size()>0){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initJsonDataNew();
                        }
                    }).start();
                }else {
                    // This argument becomes the request's "type" parameter; it is not the
                    // activity's role field.
                    onArea("1");
                }

                break;
            case R.id.store_info_note_ll:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                intent=new Intent(this,ServerNoteActivity.class);
                intent.putExtra("note",etNote.getText().toString());
                intent.putExtra("flag","store");
                startActivityForResult(intent,Config.SERVERNOTE);
                break;
            case R.id.store_info_level_ll_show:
                if (!isLevel){
                    isLevel=true;
                    level="1";
                    tvShow.setVisibility(View.VISIBLE);
                    tvHide.setVisibility(View.INVISIBLE);
                    llShow.setBackgroundResource(R.mipmap.switch_on_bg);
                }else {
                    isLevel=false;
                    level="0";
                    tvShow.setVisibility(View.INVISIBLE);
                    tvHide.setVisibility(View.VISIBLE);
                    llShow.setBackgroundResource(R.mipmap.switch_off_bg);
                }
                break;
            case R.id.store_info_add_tv:
                // Adding requires non-empty name, phone, address and area label, and then a phone
                // that passes checkCellphone. Category, hours and note may be empty.
                if ("".equals(name)||"".equals(phone)||"".equals(address)||"".equals(area)) {
                    Toast.makeText(this,"用户信息不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkCellphone(phone)){
                    Toast.makeText(this,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                // type becomes "2" and sid is cleared before the call. onToastStore later reads
                // this type to bring the add button back.
                type="2";
                sid="";
                storeInfoPreImp.changeStore(type, sid, name, classId, phone, date, week, address, areaCodelist, note, level);
                // The button stays hidden and the progress bar shows until change closes the
                // screen or onToastStore restores the button, which blocks a second submit.
                tvAdd.setVisibility(View.GONE);
                llBHide.setVisibility(View.VISIBLE);
                break;
            case R.id.store_info_confirm_tv:
                // Updating checks only for empty fields, then sends the current sid with type "3".
                if ("".equals(name)||"".equals(phone)||"".equals(address)||"".equals(area)) {
                    Toast.makeText(this,"用户信息不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                type="3";
                storeInfoPreImp.changeStore(type, sid, name, classId, phone, date, week, address, areaCodelist, note, level);
                tvConfirm.setVisibility(View.GONE);
                llBHide.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * matches() needs the whole string to fit one of three shapes. The first is an 11-digit mobile
     * number starting 13 to 19 with an optional leading 0, as in "13812345678". The second starts
     * with 400 or 800 and is followed by 7 to 10 digits or separator characters. The third is a 7-
     * or 8-digit line number with an optional 3- or 4-digit area code and separator plus an
     * optional 1- to 4-digit extension, as in "010-12345678". "12345" fails every shape.
     */
    public static boolean checkCellphone(String cellphone){
        Pattern  p = Pattern.compile("^(0?(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8})|(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$");
        Matcher m = p.matcher(cellphone);
        return m.matches();
    }


    /**
     * Only RESULT_OK returns are used, so backing out of either screen keeps the current note or
     * category. The STORETYPE result gives the id to send and the name to display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode==RESULT_OK){
            if (requestCode==Config.SERVERNOTE){
                String note=intent.getStringExtra("note");
                etNote.setText(note);
            }else if (requestCode==Config.STORETYPE){
                classId=intent.getStringExtra("storeid");
                Log.d("sid->"+sid);
                String name=intent.getStringExtra("storename");
                etType.setText(name);
            }
        }
    }

    /**
     * When a pick is made, each wheel index reads the name list and the code list at the same
     * positions. For example, picks (2, 0, 1) read options1Items[2], options2Items[2][0] and
     * options3Items[2][0][1], and codes cityLists[2][0] and areaLists[2][0][1].
     */
    private void showPickerView(){
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StoreInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                arealist.clear();
                // Both lists are cleared and refilled, so only the latest pick is kept.
                areaCodelist.clear();
                p = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                //省市区对应的code
                cityCode=cityLists.get(options1).get(option2);
                county = options3Items.get(options1).get(option2).get(options3);
                countyCode=areaLists.get(options1).get(option2).get(options3);

                arealist.add(p);arealist.add(city);arealist.add(county);

                areaCodelist.add(cityCode);areaCodelist.add(cityCode);areaCodelist.add(countyCode);

                String tx = p + "-" + city + "-"
                        + county;

                Log.d("area->"+arealist.toString());
                Log.d("area code->"+areaCodelist.toString());

                // Only the label is shown; the codes stay in areaCodelist for changeStore. A city
                // without districts has an empty county, so its label ends in "-".
                etArea.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FF8D26"))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Parses JSON array text into Area objects one element at a time with Gson. On any error it
     * posts MSG_LOAD_FAILED and returns the items parsed so far.
     */
    public ArrayList<Area> parseData(String result) {//Gson 解析
        ArrayList<Area> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Area entity = gson.fromJson(data.optJSONObject(i).toString(), Area.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            //解析失败
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Runs on a worker thread. For each province i it builds a list of city names and a list of
     * city codes, and for each city a list of district names and district ids; each list is
     * appended at index i. City codes come from getCode and district codes from getId. The cached
     * province list becomes options1Items by reference.
     */
    private void initJsonDataNew() {//解析Json
        Log.d(Config.areaJson.toString());
        if (Config.areaJson.size()>0){
            ArrayList<AreaJson> jsonBean=(ArrayList<AreaJson>)Config.areaJson;
            options1Items = jsonBean;
            for (int i = 0; i < jsonBean.size(); i++) {
                ArrayList<String> CityList = new ArrayList<>();
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
                ArrayList<String> cityCode= new ArrayList<>();
                ArrayList<ArrayList<String>> areaCode_list= new ArrayList<>();
                for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                    String CityName = jsonBean.get(i).getCityList().get(c).getName();
                    String citicode=jsonBean.get(i).getCityList().get(c).getCode();
                    CityList.add(CityName);
                    cityCode.add(citicode);
                    ArrayList<String> City_AreaList = new ArrayList<>();
                    ArrayList<String> areaCodelist= new ArrayList<>();
                    if (jsonBean.get(i).getCityList().get(c).getArea() == null
                            || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                        // A city with no districts gets a single empty entry. This keeps the third
                        // wheel non-empty and its index valid. A matching empty code is added, so
                        // areaLists keeps the same index.
                        City_AreaList.add("");
                        areaCodelist.add("");
                    } else {
                        for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                            String code=jsonBean.get(i).getCityList().get(c).getArea().get(d).getId();
                            String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d).getName();
                            City_AreaList.add(AreaName);
                            areaCodelist.add(code);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                    areaCode_list.add(areaCodelist);
                }
                options2Items.add(CityList);
                cityLists.add(cityCode);
                options3Items.add(Province_AreaList);
                areaLists.add(areaCode_list);
            }
        }

       // Sent even when areaJson was empty, so the handler's size check decides whether the picker
       // opens.
       mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            // Removes messages still queued, such as a pending MSG_LOAD_SUCCESS, so they are not
            // handled after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Fills the form from the first store in data. The list must hold at least one store, and that
     * store's area and area_code lists at least three entries each, because indices 0 to 2 are
     * read directly. In mode "8" the sid comes from this store.
     */
    @Override
    public void getInitData(List<Store> data) {
        Log.d(data.toString());
        infoData=data;
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.GONE);
        rlShow.setVisibility(View.VISIBLE);
        if ("8".equals(type)){
            sid=infoData.get(0).getId();
        }

        etName.setText(infoData.get(0).getName());
        etType.setText(infoData.get(0).getClassname());
        etPhone.setText(infoData.get(0).getTel());
        etAddress.setText(infoData.get(0).getAddress());
        etNote.setText(infoData.get(0).getService_des());

        // A class_id of "0" clears the category label, overriding the name set above, and that "0"
        // is still what save sends back.
        classId=infoData.get(0).getClass_id();
        if ("0".equals(classId)){
            etType.setText("");
        }else {
            etType.setText(infoData.get(0).getClassname());
        }



        // Each known day code adds a comma and its label, then the leading comma is cut. Codes
        // ["1", "3"] build ",Mon,Wed" in the day labels, which becomes "Mon,Wed". Unknown codes
        // add nothing, so a list of only unknown codes leaves the label empty.
        week=infoData.get(0).getShop_date();
        String weekdate="";
        if (week.size()>0){
            for (int i=0;i<week.size();i++){
                if ("1".equals(week.get(i))){
                    weekdate=weekdate+","+"周一";
                }
                if ("2".equals(week.get(i))){
                    weekdate=weekdate+","+"周二";
                }
                if ("3".equals(week.get(i))){
                    weekdate=weekdate+","+"周三";
                }
                if ("4".equals(week.get(i))){
                    weekdate=weekdate+","+"周四";
                }
                if ("5".equals(week.get(i))){
                    weekdate=weekdate+","+"周五";
                }
                if ("6".equals(week.get(i))){
                    weekdate=weekdate+","+"周六";
                }
                if ("7".equals(week.get(i))){
                    weekdate=weekdate+","+"周日";
                }
                if ("8".equals(week.get(i))){
                    weekdate=weekdate+","+"周一到周日";
                }
            }
            if (weekdate.length()>0){
                weekdate=weekdate.substring(1);
            }
        }
        // Two or more entries give "open-close" from the first two, one entry gives just that
        // value, and none gives an empty string.
        date=infoData.get(0).getShop_hours();
        String time="";
        if (date.size()>1){
            time=date.get(0)+"-"+date.get(1);
        }else { if (date.size()>0)time=date.get(0);}
        Log.d(time+weekdate);

        // When either part is empty, the single etDate line shows whatever exists. Only when both
        // parts are present are the separate week and time rows used, matching the layout after
        // the week dialog confirms.
        if ("".equals(weekdate)||"".equals(time)){
            etDate.setText(weekdate+time);
            etDate.setVisibility(View.VISIBLE);
            llWeekTime.setVisibility(View.GONE);
        }else {
            etDate.setVisibility(View.GONE);
            llWeekTime.setVisibility(View.VISIBLE);
            etWeek.setText(weekdate);
            etTime.setText(time);

        }
        arealist=infoData.get(0).getArea();
        Log.d(arealist.toString());
        p=arealist.get(0);
        city=arealist.get(1);
        county=arealist.get(2);
        // Any empty name leaves the area label empty, and save then fails its empty check until an
        // area is picked.
        if ("".equals(p)||"".equals(city)||"".equals(county)){
            etArea.setText("");
        }else {
            Log.d(p+"-"+city+"-"+county);
            etArea.setText(p+"-"+city+"-"+county);
        }
        // The loaded codes stay in areaCodelist, so saving without picking a new area sends them
        // back unchanged.
        areaCodelist=infoData.get(0).getArea_code();
        cityCode=areaCodelist.get(1);
        countyCode=areaCodelist.get(2);
        // Any is_show value other than "0", null included, counts as shown.
        if ("0".equals(infoData.get(0).getIs_show())){
            isLevel=false;
            level="0";
            tvShow.setVisibility(View.INVISIBLE);
            tvHide.setVisibility(View.VISIBLE);
            llShow.setBackgroundResource(R.mipmap.switch_off_bg);
        }else {
            isLevel=true;
            level="1";
            tvShow.setVisibility(View.VISIBLE);
            tvHide.setVisibility(View.INVISIBLE);
            llShow.setBackgroundResource(R.mipmap.switch_on_bg);
        }
    }

    /**
     * Called after a successful save: it returns RESULT_OK with the original intent to the caller
     * and closes the screen.
     */
    @Override
    public void change() {
        setResult(RESULT_OK,getIntent());
        finish();
    }

    /**
     * On a load failure, the form is replaced by the no-data view.
     */
    @Override
    public void error() {
        viewLoading.setVisibility(View.GONE);
        viewNodata.setVisibility(View.VISIBLE);
        rlShow.setVisibility(View.GONE);
    }

    /**
     * A type of "2" or "3" means a save was sent, so the matching button comes back and the
     * progress bar hides to allow a retry. With any other type the message came from loading, so
     * the no-data view replaces the form.
     */
    @Override
    public void onToastStore(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if ("2".equals(type)){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
            tvAdd.setVisibility(View.VISIBLE);
            llBHide.setVisibility(View.GONE);
        }else if ("3".equals(type)){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
            tvConfirm.setVisibility(View.VISIBLE);
            llBHide.setVisibility(View.GONE);
        }else {
            viewLoading.setVisibility(View.GONE);
            viewNodata.setVisibility(View.VISIBLE);
            rlShow.setVisibility(View.GONE);
        }
    }

    /**
     * Codes "404" and "405" go to onLoginErr; any other code shows a toast.
     */
    @Override
    public void onUserErr(String code) {
        if ("404".equals(code)||"405".equals(code)){
            onLoginErr(code);
        }else Toast.makeText(this,"删除失败",Toast.LENGTH_SHORT).show();
    }

    /**
     * After super handles the login data: role "1" reloads the store in mode "4" and closes the
     * screen in every other mode, while other roles reload through levelData.
     */
    @Override
    public void onSuccess(List<Login> data) {
        super.onSuccess(data);
        if ("1".equals(role)){
            if ("4".equals(type))storeInfoPreImp.initData(type,sid);else finish();
        }else storeInfoPreImp.levelData(type);

    }

    /**
     * Posts the given value as "type" to Config.AREAURL. The response's data list is cached in
     * Config.areaJson, so later taps skip this request, and the picker lists are then built on a
     * new thread.
     */
    public void onArea(String role){
        Map<String,String> map=new HashMap<>();
        map.put("type",role);
        Log.d("area->"+map.toString());
        NetRequest.postFormRequest(Config.AREAURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result result1=Result.fromJson(result,AreaJson.class);
                result1.getCode();
                result1.getMsg();
                Config.areaJson=(List<AreaJson>)result1.getData();
                Log.d("area json->"+Config.areaJson.toString());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        initJsonDataNew();
                    }
                }).start();
            }
            // On failure only a toast is shown and no lists are built, so the user taps the area
            // field again to retry.
            @Override
            public void requestFailure(Throwable error) {
                Toast.makeText(StoreInfoActivity.this,"网络连接慢,请稍后重试",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
