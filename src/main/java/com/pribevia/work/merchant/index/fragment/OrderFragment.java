/*
 * Merchant order-management screen: it shows counts for six order states, switches a child list
 * fragment for each state, and gathers filters (source, store, tables, date range, user text) that
 * it sends to OrderPresentImp and rebroadcasts to the child fragments. onCreateView binds the
 * views, creates the presenters, adds ToPayFragment and registers a receiver for
 * "myRegBroadcastReceiver". Clicks and popup selections update shared filter fields and call
 * getOrderInfo. Its answers come back through setSource, setStore, setLoc and setOrder; setOrder
 * refreshes the counters and broadcasts the filters as "myBroadcastReceiver". Login errors either
 * re-login with stored credentials or clear the saved session and return to LoginActivity.
 */
package com.pribevia.work.merchant.index.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.NewOrder;
import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Source;
import com.pribevia.work.merchant.bean.Store;
import com.pribevia.work.merchant.index.SourceAdapter;
import com.pribevia.work.merchant.index.TagLocAdapter;
import com.pribevia.work.merchant.index.TagStoreAdapter;
import com.pribevia.work.merchant.index.present.NewOrderPre;
import com.pribevia.work.merchant.index.present.NewOrderView;
import com.pribevia.work.merchant.index.present.OrderPresentImp;
import com.pribevia.work.merchant.index.present.ViewOrder;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.login.present.ViewLogin;
import com.pribevia.work.merchant.order.FalseFragment;
import com.pribevia.work.merchant.order.FinishFragment;
import com.pribevia.work.merchant.order.NoUseFragment;
import com.pribevia.work.merchant.order.ProgressFragment;
import com.pribevia.work.merchant.order.RefundFragment;
import com.pribevia.work.merchant.order.ToPayFragment;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.search.SearchActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.LoginDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDateDialog;
import com.pribevia.work.merchant.utils.DialogUtil.MyDialog;
import com.pribevia.work.merchant.utils.MyPopupWindow;
import com.pribevia.work.merchant.utils.OrderInterface;
import com.pribevia.work.merchant.utils.flowTag.FlowTagLayout;
import com.pribevia.work.merchant.utils.flowTag.OnSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The child list fragments get this instance through setOrderInterface, and the presenters report
 * back to it through the ViewOrder, ViewLogin and NewOrderView callbacks.
 */
public class OrderFragment extends Fragment implements View.OnClickListener, OrderInterface, ViewOrder, ViewLogin, NewOrderView  {

    /**
     * True while the table tags show the whole locLists and false while they show at most the
     * first six; only the expand icon in the store popup flips it.
     */
    boolean isLoc;
    @BindView(R.id.order_manager_head_rl)
    RelativeLayout rlHead;
    @BindView(R.id.order_manager_ll_info)
    LinearLayout llType;
    @BindView(R.id.order_manager_tv_source)
    TextView tvType;
    @BindView(R.id.order_manager_iv_search)
    RelativeLayout ivSearch;
    @BindView(R.id.order_manager_iv_choose)
    RelativeLayout ivStore;

    @BindView(R.id.order_manager_topay_rl)
    RelativeLayout rlToPay;
    @BindView(R.id.order_manager_progress_rl)
    RelativeLayout rlProgress;
    @BindView(R.id.order_manager_nouse_rl)
    RelativeLayout rlNoUse;
    @BindView(R.id.order_manager_finish_rl)
    RelativeLayout rlFinish;
    @BindView(R.id.order_manager_refund_rl)
    RelativeLayout rlRefund;
    @BindView(R.id.order_manager_false_rl)
    RelativeLayout rlFalse;

    @BindView(R.id.order_topay_iv)
    ImageView ivToPay;
    @BindView(R.id.order_progress_iv)
    ImageView ivProgress;
    @BindView(R.id.order_finish_iv)
    ImageView ivFinish;
    @BindView(R.id.order_nouse_iv)
    ImageView ivNoUse;
    @BindView(R.id.order_refund_iv)
    ImageView ivReFund;
    @BindView(R.id.order_false_iv)
    ImageView ivFalse;

    @BindView(R.id.order_topay_tv)
    TextView tvToPay;
    @BindView(R.id.order_progress_tv)
    TextView tvProgress;
    @BindView(R.id.order_finish_tv)
    TextView tvFinish;
    @BindView(R.id.order_nouse_tv)
    TextView tvNoUse;
    @BindView(R.id.order_refund_tv)
    TextView tvReFund;
    @BindView(R.id.order_false_tv)
    TextView tvFalse;

    /**
     * Obtained once in onCreateView; onClick begins a new transaction from it on every click.
     */
    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;
    /**
     * The other five tab fragments are created lazily on their first click and stay null until
     * then, which is why hideFragment checks for null.
     */
    ToPayFragment toPayFragment;
    FinishFragment finishFragment;
    FalseFragment falseFragment;
    RefundFragment refundFragment;
    NoUseFragment noUseFragment;
    ProgressFragment progressFragment;

    /**
     * Order status sent with every getOrderInfo call; it starts at "1" and is replaced by
     * getStatus and by the "status" extra of the registered broadcast.
     */
    String state = "1";
    /**
     * Query kind for getOrderInfo: the source area sets "3", store selection sets "4", and search,
     * source choice and submit reset it to "1".
     */
    String type = "1";

    /**
     * These lists are replaced wholesale by the presenter callbacks setSource, setLoc and
     * setStore, not merged.
     */
    List<Source> sources = new ArrayList<>();
    List<Source> locLists = new ArrayList<>();
    List<Store> storeDatas = new ArrayList<>();

    OrderPresentImp orderPresentImp;
    LoginPresentImp loginPresent;

    Intent intent;

    /**
     * Filter values, where an empty string means no filter; all of them go into each getOrderInfo
     * call and into the broadcast sent by setOrder.
     */
    String sourceId = "";
    String oid = "";
    String sid = "";
    String loc = "";
    /**
     * Ids of the checked table tags; setReadapter treats position 0 as exclusive and drops the id
     * "0" when another tag is checked.
     */
    List<String>selectLoc = new ArrayList<>();
    /**
     * Rebuilt on submit from start and end, holding only the non-empty ones, so it has zero, one
     * or two entries.
     */
    List<String>time = new ArrayList<>();
    String user = "";
    String start = "";
    String end = "";
    /**
     * Registered in onCreateView and unregistered in onDestroy, so both calls must stay paired.
     */
    MyRegBroadcastReceiver mbcr;

    /**
     * Shared by the source and store popups; setStore checks it so that a store list arriving
     * while a popup is showing does not open a second one.
     */
    PopupWindow popupWindow;
    TagLocAdapter locAdapter;
    TagStoreAdapter storeAdapter;

    /**
     * Today's date, taken in onCreateView with a 1-based month, and passed as the initial date to
     * both date dialogs.
     */
    int year;
    int month;
    int day;
    /**
     * Last parsed start and end picks; both persist across popup openings so the range check
     * compares against the previous choice.
     */
    Date startTime;//开始时间
    Date endTime;//结束时间
    FlowTagLayout flowLoc;


    /**
     * Filled from the "user" preferences when re-login is confirmed, and written back by
     * onSuccess.
     */
    String saleCode;
    String pwd;
    String userCode;
    String role;

    NewOrderPre newOrderPre;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Must run before any bound field is used, such as ivToPay a few lines below.
        ButterKnife.bind(this, view);

        orderPresentImp = new OrderPresentImp(this);
        loginPresent = new LoginPresentImp(this);

        newOrderPre = new NewOrderPre(this);
        // An initial NewOrderPre query with literal arguments, issued before any filter is set.
        newOrderPre.getOrderData("1","",1,"","","");
        // Read once here; onUserErr uses it to choose the login type for the re-login.
        role = Config.ROLE;
        toPayFragment = new ToPayFragment();
        // ToPayFragment is the first tab shown, so it is created eagerly and gets this fragment as
        // its OrderInterface.
        toPayFragment.setOrderInterface(this);

        fm = getFragmentManager();
        // Adding it here means the to-pay case in onClick later finds it non-null and only shows
        // it.
        fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.order_manager_fl, toPayFragment);
        fragmentTransaction.commit();

        // Marks the first tab as active; hideView resets all six indicators on later tab switches.
        ivToPay.setVisibility(View.VISIBLE);

        //显示日期
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March reads 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH)+1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        //Broadcast
        mbcr = new MyRegBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Intents with this action carry a "status" extra that MyRegBroadcastReceiver applies
        // before re-querying.
        filter.addAction("myRegBroadcastReceiver");
        // It is unregistered in onDestroy, which must stay paired with this registration.
        getActivity().registerReceiver(mbcr, filter);

        return view;
    }

    /**
     * Tolerates null because tabs that were never opened have no fragment to hide.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction ft){
        if (fragment != null){
            ft.hide(fragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code used when the search icon launches SearchActivity; cancelled
        // searches are ignored.
        if(requestCode == 11 && resultCode == Activity.RESULT_OK){
            // The returned keyword becomes the order-id filter, and the other filters are reset so
            // the search result is not narrowed further.
            oid = data.getStringExtra("keyword");
            sourceId = "";
            sid = "";
            selectLoc.clear();
            time.clear();
            user = "";
            type = "1";
            // The type is passed as the literal "1", matching the type field set just above, and
            // the user argument is passed as an empty string.
            orderPresentImp.getOrderInfo(state,"1",1,sourceId,oid,sid,selectLoc,time,"");
        }
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun for every click, but only the six tab cases commit it.
        FragmentTransaction transaction = fm.beginTransaction();
        switch (v.getId()){
            case R.id.order_manager_iv_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("keyword","订单号");
                // The chosen keyword comes back through onActivityResult under request code 11.
                startActivityForResult(intent,11);
                break;
            case R.id.order_manager_ll_info:
                type = "3";
                // Sends type "3" with the current filters; when the presenter answers through
                // setSource, the source popup opens.
                orderPresentImp.getOrderInfo(state,"3",1,sourceId,oid,sid,selectLoc,time,user);
                break;
            case R.id.order_manager_iv_choose:
                // The store list arrives through setStore, which then opens the store popup.
                orderPresentImp.getStore();

                break;
            // Every tab case follows the same order: reset the indicators, show its own icon, hide
            // the other five fragments, add or show its own fragment, pass this as its
            // OrderInterface, then commit.
            case R.id.order_manager_topay_rl:
                hideView();
                ivToPay.setVisibility(View.VISIBLE);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment,transaction);
                // The first visit adds the fragment, and later visits show the same instance, so
                // its list keeps its state across tab switches.
                if (toPayFragment == null){
                    toPayFragment = new ToPayFragment();
                    transaction.add(R.id.order_manager_fl, toPayFragment);
                }else{
                    transaction.show(toPayFragment);
                }
                // Set on both paths, so a fragment added here gets its callback before the commit.
                toPayFragment.setOrderInterface(this);
                transaction.commit();
                break;
            case R.id.order_manager_progress_rl:
                hideView();
                ivProgress.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment,transaction);
                if (progressFragment == null){
                    progressFragment = new ProgressFragment();
                    transaction.add(R.id.order_manager_fl, progressFragment);
                }else{
                    transaction.show(progressFragment);
                }
                progressFragment.setOrderInterface(this);
                transaction.commit();
                break;
            case R.id.order_manager_nouse_rl:
                hideView();
                ivNoUse.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment,transaction);
                if (noUseFragment == null){
                    noUseFragment = new NoUseFragment();
                    transaction.add(R.id.order_manager_fl, noUseFragment);
                }else{
                    transaction.show(noUseFragment);
                }
                noUseFragment.setOrderInterface(this);
                transaction.commit();
                break;
            case R.id.order_manager_finish_rl:
                hideView();
                ivFinish.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(refundFragment, transaction);
                hideFragment(falseFragment,transaction);
                if (finishFragment == null){
                    finishFragment = new FinishFragment();
                    transaction.add(R.id.order_manager_fl, finishFragment);
                }else{
                    transaction.show(finishFragment);
                }
                finishFragment.setOrderInterface(this);
                transaction.commit();
                break;
            case R.id.order_manager_refund_rl:
                hideView();
                ivReFund.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(falseFragment,transaction);
                if (refundFragment == null){
                    refundFragment = new RefundFragment();
                    transaction.add(R.id.order_manager_fl, refundFragment);
                }else{
                    transaction.show(refundFragment);
                }
                refundFragment.setOrderInterface(this);
                transaction.commit();
                break;
            case R.id.order_manager_false_rl:
                hideView();
                ivFalse.setVisibility(View.VISIBLE);
                hideFragment(toPayFragment, transaction);
                hideFragment(progressFragment, transaction);
                hideFragment(noUseFragment, transaction);
                hideFragment(finishFragment, transaction);
                hideFragment(refundFragment,transaction);
                if (falseFragment == null){
                    falseFragment = new FalseFragment();
                    transaction.add(R.id.order_manager_fl, falseFragment);
                }else{
                    transaction.show(falseFragment);
                }
                falseFragment.setOrderInterface(this);
                transaction.commit();
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift when
     * the active tab changes.
     */
    private void hideView(){
        ivToPay.setVisibility(View.INVISIBLE);
        ivProgress.setVisibility(View.INVISIBLE);
        ivNoUse.setVisibility(View.INVISIBLE);
        ivFinish.setVisibility(View.INVISIBLE);
        ivReFund.setVisibility(View.INVISIBLE);
        ivFalse.setVisibility(View.INVISIBLE);
    }

    /** 显示pop */
    private void showPopupWindow() {

        // Inflated without a parent; the PopupWindow constructor below supplies the size.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_recycle, null);

        // Replaces any previous popup reference, so the callbacks later close whichever popup was
        // opened last.
        popupWindow = new MyPopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);

        TextView tv = (TextView) view.findViewById(R.id.dialog_recycle_title_tv);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.dialog_recycle_bottom);
        // Title and bottom buttons are hidden because tapping a source applies it at once and
        // closes the popup.
        tv.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);

        final FlowTagLayout flowLayout = (FlowTagLayout) view.findViewById(R.id.dialog_recycle_flow_layout);
        flowLayout.setTagCheckedMode(1);

        // Passing the current sourceId lets the adapter mark the previously chosen source.
        final SourceAdapter tagAdapter = new SourceAdapter(getActivity(),sourceId);
        flowLayout.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(sources);

        flowLayout.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, int i) {
                // Position i indexes sources, the same list given to the adapter, so the tag and
                // the data agree.
                String name = sources.get(i).getName();
                // The source's getType value, not its name, becomes the sourceId filter, while the
                // name is shown in tvType.
                sourceId = sources.get(i).getType();
                tagAdapter.addSelected(i);
                tagAdapter.notifyDataSetChanged();
                tvType.setText(name);
                popupWindow.dismiss();
                // The order id from a previous search is cleared so it does not combine with the
                // new source filter.
                oid = "";
                type = "1";
                orderPresentImp.getOrderInfo(state,type,1,sourceId,oid,sid,selectLoc,time,user);
            }
        });
        // A background together with focusability lets the popup take input and close on an
        // outside touch or Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Turning clipping off allows the full-size popup to extend past the screen edge below the
        // header.
        popupWindow.setClippingEnabled(false);
        popupWindow.showAsDropDown(rlHead);
    }

    private void showStorePopupWindow() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_store, null);

        popupWindow = new MyPopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        //tag
        FlowTagLayout flowStore = (FlowTagLayout)view.findViewById(R.id.pop_order_store_flow);
        // Kept in a field because setLoc and setReadapter fill this tag layout after the popup is
        // built.
        flowLoc = (FlowTagLayout)view.findViewById(R.id.pop_order_zhuohao_flow);
        flowStore.setTagCheckedMode(1);
        flowLoc.setTagCheckedMode(1);
        // With a store already chosen, reopening the popup repeats the store query (type "4") for
        // that sid.
        if (!"".equals(sid)){
            Log.d("sid");
            type = "4";
            orderPresentImp.getOrderInfo(state,type,1,sourceId,oid,sid,selectLoc,time,user);
        }
        // The current sid lets the adapter highlight the remembered store.
        storeAdapter = new TagStoreAdapter(getActivity(), sid);
        flowStore.setAdapter(storeAdapter);
        storeAdapter.onlyAddAll(storeDatas);

        flowStore.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, int i) {
                storeAdapter.addSelected(i);
                storeAdapter.notifyDataSetChanged();

                // Index 0 is the catch-all entry that setStore inserts with id "0", so choosing it
                // sets sid to "0", not "".
                sid =storeDatas.get(i).getId();
                type = "4";
                orderPresentImp.getOrderInfo(state,type,1,sourceId,oid,sid,selectLoc,time,user);
            }
        });

        // Stored in fields because setLoc shows or hides these views when the table list arrives.
        llLoc = (LinearLayout) view.findViewById(R.id.pop_order_zhuohao_ll);
        rlIcon = (RelativeLayout) view.findViewById(R.id.pop_order_zhuohao_rl);
        ivIcon = (ImageView) view.findViewById(R.id.pop_order_zhuohao_iv);

        //time
        final TextView tvStart = (TextView) view.findViewById(R.id.pop_store_time_start);
        final TextView tvEnd = (TextView) view.findViewById(R.id.pop_store_time_end);

        //user
        final EditText etVip = (EditText) view.findViewById(R.id.pop_store_vip_et);

        // Restores the previous dates and user text so reopening the popup shows the active
        // filters.
        tvStart.setText(start);
        tvEnd.setText(end);
        etVip.setText(user);

        TextView regBtn = (TextView) view.findViewById(R.id.pop_order_reg_tv);

        TextView subBtn = (TextView) view.findViewById(R.id.pop_order_sub_tv);

        rlIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing shows the first min(6, size) tables, so 10 tables show 6 and 4 tables
                // show all 4; expanding shows the full list.
                if (isLoc){
                    isLoc = false;
                    ivIcon.setImageResource(R.mipmap.login_list);
                    // subList returns a view backed by locLists, not a copy.
                    List<Source> remove = locLists.subList(0,Math.min(6, locLists.size()));
                    setReadapter(remove);
                }else{
                    isLoc = true;
                    ivIcon.setImageResource(R.mipmap.order_top);
                    // With no tables, expanding only changes the icon.
                    if (locLists.size()>0){
                        setReadapter(locLists);
                    }
                }
            }
        });

        // Reset clears the date, user, store and table filters and their views, but leaves
        // sourceId and oid; it neither queries nor closes the popup.
        regBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start = "";
                end = "";
                time.clear();
                tvStart.setText("");
                tvEnd.setText("");
                user = "";
                etVip.setText("");
                sid = "";
                // A fresh adapter with an empty sid is needed so that no store stays highlighted.
                storeAdapter = new TagStoreAdapter(getActivity(), sid);
                flowStore.setAdapter(storeAdapter);
                storeAdapter.onlyAddAll(storeDatas);
                locLists.clear();
                selectLoc.clear();
                // Rebuilding with the now empty list removes all table tags.
                setReadapter(locLists);
            }
        });
        /** 提交给服务器 */
        subBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are collected only here: setting just a start date gives a one-element
                // list, and setting neither gives an empty one.
                time.clear();
                if(!"".equals(start))time.add(start);
                if(!"".equals(end))time.add(end);
                // Trimmed, so input made only of spaces counts as no user filter.
                user = etVip.getText().toString().trim();
                popupWindow.dismiss();
                // The order id is dropped so a submitted filter set replaces a previous search.
                oid = "";
                type = "1";
                orderPresentImp.getOrderInfo(state,type,1,sourceId,oid,sid,selectLoc,time,user);
            }
        });

        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each click, always starting at the date captured in
                // onCreateView.
                MyDateDialog dateDialog = new MyDateDialog(getActivity(),new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String months,days;
                        // The picker's month is 0-based: month 2 gives "03", and month 9 gives
                        // "10" because the test is month < 9.
                        months = month<9?"0"+String.valueOf(month+1):String.valueOf(month+1);
                        // Days below 10 are padded, so 5 becomes "05", giving the yyyy-MM-dd form
                        // parsed next.
                        days = dayOfMonth<10?"0"+String.valueOf(dayOfMonth):String.valueOf(dayOfMonth);
                        // The string is parsed back to a Date only to compare it with endTime.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String s = year+"-"+months+"-"+days;
                        try {
                            startTime = simpleDateFormat.parse(s);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("end"+startTime.toString());
                        // Only when both dates exist is the order enforced; because the test is
                        // strict, picking the same day as the end is rejected and start keeps its
                        // old value.
                        if (startTime != null && endTime !=null){
                            if (startTime.getTime()<endTime.getTime()){
                                start = s;
                                tvStart.setText(start);
                            }else{
                                Toast.makeText(getActivity(), "开始日期小于结束日期", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Without an end date the first pick is accepted as is.
                            start = s;
                            tvStart.setText(start);
                        }
                    }
                }, year, month, day,false);

                // Setting the maximum to now prevents choosing a future date.
                DatePicker datePicker = dateDialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                try{
                    datePicker.setMaxDate(time.getTime());
                }catch (Exception e){
                    e.printStackTrace();
                }
                dateDialog.show();
            }
        });

        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDateDialog dateDialog = new MyDateDialog(getActivity(),new MyDateDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String months,days;
                        // Same padding as for the start date, for example month 11 gives "12".
                        months = month<9?"0"+String.valueOf(month+1):String.valueOf(month+1);
                        days = dayOfMonth<10?"0"+String.valueOf(dayOfMonth):String.valueOf(dayOfMonth);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String s = year+"-"+months+"-"+days;
                        try {
                            endTime = simpleDateFormat.parse(s);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.d("end"+endTime.toString());
                        // The end must be strictly later than the start; an equal or earlier pick
                        // leaves end unchanged and shows a toast.
                        if (startTime != null && endTime !=null){
                            if (startTime.getTime()<endTime.getTime()){
                                end = s;
                                tvEnd.setText(end);
                            }else{
                                Toast.makeText(getActivity(), "结束日期大于开始日期", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            end = s;
                            tvEnd.setText(end);
                        }
                    }
                }, year, month, day,false);
                DatePicker datePicker = dateDialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                Date time = calendar.getTime();
                try{
                    datePicker.setMaxDate(time.getTime());
                }catch (Exception e){
                    e.printStackTrace();
                }
                dateDialog.show();
            }
        });
        // Panning keeps the user text field visible above the keyboard without resizing the
        // full-screen popup.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(rlHead);
    }

    /**
     * Assigned only in showStorePopupWindow; setLoc uses llLoc and rlIcon, so it depends on the
     * store popup having been built first.
     */
    LinearLayout llLoc;
    RelativeLayout rlIcon;
    ImageView ivIcon;

    @Override
    public void getStatus(String status) {
        state = status;
        Log.d("state->"+state);
    }

    @Override
    public void setStore(List<Store> list) {
        // Clears the previous list, then adopts the passed list and inserts the catch-all entry
        // with id "0" at index 0 of it.
        storeDatas.clear();
        Store store = new Store();
        store.setId("0");
        store.setName("不限");
        storeDatas = list;
        storeDatas.add(0,store);
        // When a popup is already showing, the data is replaced but its adapter keeps the list it
        // was given.
        if (popupWindow == null || !popupWindow.isShowing()){
            showStorePopupWindow();
        }
    }

    @Override
    public void setLoc(List<Source> list) {
        // The old list is cleared and replaced by the passed list; an empty list leaves the table
        // section as it was.
        locLists.clear();
        locLists = list;
        if (locLists.size()>0){
            llLoc.setVisibility(View.VISIBLE);
            // Above six tables only the first six are shown with the expand icon, so 8 tables show
            // 6 and the icon, while 5 show all and hide it.
            if (locLists.size()>6){
                setReadapter(locLists.subList(0,6));
                rlIcon.setVisibility(View.VISIBLE);
            }else{
                setReadapter(locLists);
                rlIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the tag adapter with selectLoc so checked tables stay checked, and rebinds the
     * listener to the list now shown.
     */
    public void setReadapter(List<Source> locList){

        locAdapter = new TagLocAdapter(getActivity(),selectLoc);
        flowLoc.setAdapter(locAdapter);
        locAdapter.onlyAddAll(locList);

        flowLoc.setOnItemSelectListener(new OnSelectListener() {
            @Override
            public void onItemNew(FlowTagLayout parent, int i) {
                Log.d("11");
                // locList is the list passed in, which matches the tags on screen, so position i
                // maps to the right table.
                String tableId = locList.get(i).getId();
                // A second tap on a checked tag unchecks it and removes its id.
                if(locAdapter.isItemSelected(i)){
                    locAdapter.removeSelected(i);
                    selectLoc.remove(tableId);
                }else{
                    Log.d("1");
                    locAdapter.addSelected(i);
                    // Position 0 is exclusive: it replaces all checked ids, while any other tag
                    // removes "0" first, so ["0"] plus the tag at position 2 with id "7" becomes
                    // ["7"].
                    if (i == 0){
                        Log.d("3");
                        selectLoc.clear();
                        selectLoc.add(tableId);
                    }else{
                        Log.d("2");
                        selectLoc.remove("0");
                        selectLoc.add(tableId);
                    }
                }
                locAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setSource(List<Source> list) {
        // Every answer opens the source popup, even if one is already open.
        sources = list;
        showPopupWindow();
    }

    @Override
    public void setOrder(List<Order> list) {
        // Counts come from the first order only; an empty list leaves the counters unchanged, but
        // the broadcast below is still sent.
        if(list.size()>0){
            String dzf_cnt = list.get(0).getDzf_cnt();
            String clz_cnt = list.get(0).getClz_cnt();
            String wsy_cnt = list.get(0).getWsy_cnt();
            String ywc_cnt = list.get(0).getYwc_cnt();
            String tk_cnt = list.get(0).getTk_cnt();
            String sx_cnt = list.get(0).getSx_cnt();

            // Each count is shown in parentheses, so "5" is displayed as "(5)".
            tvToPay.setText("("+dzf_cnt+")");
            tvProgress.setText("("+clz_cnt+")");
            tvNoUse.setText("("+wsy_cnt+")");
            tvFinish.setText("("+ywc_cnt+")");
            tvReFund.setText("("+tk_cnt+")");
            tvFalse.setText("("+sx_cnt+")");
        }

        // pass the current filter to the order list fragments
        Intent intent = new Intent();
        intent.setAction("myBroadcastReceiver");
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("source",sourceId);
        intent.putExtra("oid",oid);
        intent.putExtra("sid",sid);
        // The table ids travel as List.toString, for example "[3, 7]", not as an array extra.
        intent.putExtra("loc",selectLoc.toString());
        intent.putExtra("start",start);
        intent.putExtra("end",end);
        intent.putExtra("user",user);
        getActivity().sendBroadcast(intent);
        Log.d("receiver");
    }

    @Override
    public void onUserErr(final String error) {
        // "404" offers to log in again with the stored credentials, "405" forces a logout, and any
        // other code is ignored.
        if("404".equals(error)) {
            final LoginDialog loginDialog = new LoginDialog(getActivity(), "");
            loginDialog.show();
            loginDialog.setClickListener(new LoginDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Credentials are kept in fields so onSuccess can save them again after the
                    // login succeeds.
                    SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    saleCode = shared.getString("salecode", "");
                    userCode = shared.getString("usercode", "");
                    pwd = shared.getString("pwd", "");
                    // Role "1" logs in as type "1", and every other role logs in as "2".
                    if ("1".equals(role)) {
                        loginPresent.onLogin(saleCode, userCode, pwd, "1");
                    } else {
                        loginPresent.onLogin(saleCode, userCode, pwd, "2");
                    }
                    loginDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    // Cancelling logs out: it wipes the saved session, removes the push tags under
                    // the numeric Config.ID, opens LoginActivity and finishes the host activity.
                    SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedEditor = shared.edit();
                    sharedEditor.clear();//清空sharedPreferences内容
                    sharedEditor.commit();

                    // Integer.parseInt throws NumberFormatException if Config.ID is not numeric.
                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    loginDialog.dismiss();
                }
            });
        }else if("405".equals(error)){
            final MyDialog myDialog = new MyDialog(getActivity(),"登录超时，请重新登录","","",0,"确定","");
            myDialog.show();
            myDialog.setClicklistener(new MyDialog.ClickListenerInterface() {
                // Both doConfirm variants perform the same logout; only doCancel keeps the user on
                // this screen.
                @Override
                public void doConfirm(String type) {
                    SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedEditor = shared.edit();
                    sharedEditor.clear();//清空sharedPreferences内容
                    sharedEditor.commit();

                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor sharedEditor = shared.edit();
                    sharedEditor.clear();//清空sharedPreferences内容
                    sharedEditor.commit();

                    JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    myDialog.dismiss();
                }

                @Override
                public void doCancel() {
                    myDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onOrderToast(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<Login> list) {
        // Only the first login record is read; an empty list throws IndexOutOfBoundsException.
        String id = list.get(0).getId();
        String token = list.get(0).getToken();
        String role = list.get(0).getRole();
        List<String> push_store_id = list.get(0).getPush_store_id();
        String lmpt_userid = list.get(0).getLmpt_userid();
        String isyy = list.get(0).getIs_yy();

        // These are global values in Config, so later requests anywhere use the new id, token and
        // role.
        Config.ID = id;
        Config.TOKEN = token;

        Config.ROLE = role;
        Config.ISYY = isyy;

        // The push tags are the store ids plus lmpt_userid, and the HashSet drops duplicates.
        Set<String> strings = new HashSet<>();
        if (push_store_id.size() > 0) {
            for (int i = 0; i < push_store_id.size(); i++) {
                strings.add(push_store_id.get(i));
            }
        }
        strings.add(lmpt_userid);
        Log.d(strings.toString());
        // The numeric user id is passed to JPush together with the tag set.
        JPushInterface.setTags(getActivity(), Integer.parseInt(id), strings);

        SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = shared.edit();
        sharedEditor.putString("id", id);
        sharedEditor.putString("token", token);
        sharedEditor.putString("role", role);
        sharedEditor.putString("isyy", isyy);
        // These fields were filled in doConfirm, so the saved login survives the next re-login
        // prompt.
        sharedEditor.putString("salecode",saleCode);
        sharedEditor.putString("usercode",userCode);
        sharedEditor.putString("pwd",pwd);

        sharedEditor.commit();

        // The query is repeated with lmpt_userid as the user argument instead of the user filter
        // field.
        orderPresentImp.getOrderInfo(state, type, 1, sourceId, oid, sid, selectLoc, time, lmpt_userid);
    }

    @Override
    public void onErr(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

        SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = shared.edit();
        sharedEditor.clear();//清空sharedPreferences内容
        sharedEditor.commit();

        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onToast(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();

        SharedPreferences shared = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedEditor = shared.edit();
        sharedEditor.clear();//清空sharedPreferences内容
        sharedEditor.commit();

        JPushInterface.cleanTags(getActivity(), Integer.parseInt(Config.ID));

        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();

    }
    /**
     * An inner class, so it reads and writes the fragment's filter fields directly.
     */
    public class MyRegBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver");
            // A broadcast without a "status" extra sets state to null before the query.
            state = intent.getStringExtra("status");
            orderPresentImp.getOrderInfo(state,type,1,sourceId,oid,sid,selectLoc,time,user);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mbcr);
    }

    @Override
    public void getOrderList(List<NewOrder> list) {

    }

    @Override
    public void onNewToast(String error, String id) {

    }
}
