/*
 * Fills a RecyclerView with order rows, picking one of four layouts per order from its type code
 * and filling it according to a mode string given at construction. Per-position show/hide
 * decisions and the expanded detail state live in maps keyed by adapter position. All row kinds
 * share these maps, and each bind writes them and then reads them. Row buttons call back through
 * ClickListenerInterface.doReg, open confirm or phone dialogs, or start activities. A separate
 * path fetches print content for an order over the network and writes it to a Bluetooth printer
 * through PrintDataService. connBlue must create that service before getPrint writes to it.
 */
package com.pribevia.work.merchant.refund.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.bean.AutoPrintData;
import com.pribevia.work.merchant.bean.PrintData;
import com.pribevia.work.merchant.bean.Product;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.bean.Scan;
import com.pribevia.work.merchant.order.ProductAdapter;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PrintHelper;
import com.pribevia.work.merchant.refund.RefundActivity;
import com.pribevia.work.merchant.refund.RefundScanActivity;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.DialogUtil.PhoneDialog;
import com.pribevia.work.merchant.utils.DialogUtil.RegOrderDialog;
import com.pribevia.work.merchant.utils.PrintDataService;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list, keeping the same reference, so
     * later changes the caller makes to it show up at the next bind or size query.
     */
    List<Scan> data = new ArrayList<>();
    /**
     * Mode string compared against literal values such as "progress", "topay", "finish", "nouse"
     * and "false"; which fields are shown, which time is displayed and what each button does all
     * depend on it.
     */
    String flag;
    /**
     * View-type codes returned by getItemViewType. SCAN is 0, the same value the default
     * RecyclerView type uses, which is why orders with an unmatched type fall into the scan
     * layout; VIP is never returned.
     */
    public final int SCAN=0;
    public final int BUY=1;
    public final int VIP=2;
    public final int TEAM=3;
    public final int CAR=4;
    Context context;
    /**
     * Positions whose detail section is currently expanded. Key and value are both the position,
     * so only the key set matters, and only the detail toggle changes it, letting the expanded
     * state survive holder recycling.
     */
    Map<Integer,Integer> index = new HashMap<>();
    /**
     * The maps from here down use the same key-equals-value scheme: presence of a position means
     * the matching row or icon is shown, with these exceptions. For mapVip presence means the
     * member icon is hidden. For mapCard it means no refund record. A bind writes each entry from
     * the order's fields and then reads it back.
     */
    Map<Integer,Integer> mapPhone = new HashMap<>();
    Map<Integer,Integer> mapVip = new HashMap<>();
    Map<Integer,Integer> mapZhuo = new HashMap<>();
    Map<Integer,Integer> mapPeo = new HashMap<>();
    Map<Integer,Integer> mapLoc = new HashMap<>();
    Map<Integer,Integer> mapRes = new HashMap<>();
    Map<Integer,Integer> mapVipMoney= new HashMap<>();
    Map<Integer,Integer> mapStore = new HashMap<>();
    Map<Integer,Integer> mapAddress = new HashMap<>();
    Map<Integer,Integer> mapYzf = new HashMap<>();
    Map<Integer,Integer> mapHxzf = new HashMap<>();
    Map<Integer,Integer> mapRefund = new HashMap<>();
    Map<Integer,Integer> mapCard = new HashMap<>();
    /**
     * Must be set through setClicklistener before a button that calls doReg is tapped, because the
     * handlers call it without a null check.
     */
    private ClickListenerInterface clickListenerInterface;
    public interface ClickListenerInterface{
        /**
         * The first argument is not always a position: scan rows in progress mode pass the parsed
         * order state, and the deliver button passes -1.
         */
        void doReg(int position,String id);
    }
    public RefundAdapter(Context context, List<Scan> data,String flag) {
        this.context = context;
        this.data = data;
        this.flag = flag;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes map as follows: "18" to SCAN, "4" to BUY, "17" and "1" both to TEAM, "13" to
        // CAR. Anything else, null included, reaches super, which returns 0. For example, type
        // "99" is shown with the scan layout.
        String type = data.get(position).getType();

        if("18".equals(type)){
            return SCAN;
        }else if("4".equals(type)){
            return BUY;
        }else if("17".equals(type)){
            return TEAM;
        }else if("1".equals(type)){
            return TEAM;
        }else if("13".equals(type)){
            return CAR;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // getItemViewType only yields 0, 1, 3 or 4, and each has a branch below, so holder is
        // always set before it is returned.
        RecyclerView.ViewHolder holder = null;
        if(viewType == SCAN){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_scan_ry,parent,false);
            holder = new ScanViewHolder(view);
        }
        if(viewType == BUY){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_buy_ry,parent,false);
            holder = new BuyViewHolder(view);
        }
        if(viewType == TEAM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_team_ry,parent,false);
            holder = new TeamViewHolder(view);
        }
        if(viewType == CAR){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_car_ry,parent,false);
            holder = new CarViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item, so the cast in each branch matches the holder that
        // onCreateViewHolder made for this position.
        int type = getItemViewType(position);
        if(type == SCAN){
            final ScanViewHolder scanViewHolder = (ScanViewHolder) holder;
            // In finish mode the print button shows only when PrintHelper.workable accepts the
            // order's print_mode; progress mode makes the same test later, but only for orders in
            // state "0".
            if("finish".equals(flag)){
                if(PrintHelper.workable(data.get(position).getPrint_mode())){
                    scanViewHolder.tvPrint.setVisibility(View.VISIBLE);
                }else {
                    scanViewHolder.tvPrint.setVisibility(View.GONE);
                }
            }
            scanViewHolder.tvStore.setText(data.get(position).getStore_name());
            scanViewHolder.tvModel.setText(data.get(position).getZf_status());
            scanViewHolder.tvCode.setText(data.get(position).getId());
            // Progress mode shows the creation time, the address row and the plain name. Other
            // modes show the nick name and hide the address row, and they set their time in their
            // own blocks further down.
            if("progress".equals(flag)){
                scanViewHolder.tvTime.setText(data.get(position).getCj_time());
                scanViewHolder.tvProLoc.setText(data.get(position).getAddr());
                scanViewHolder.llProLoc.setVisibility(View.VISIBLE);
                scanViewHolder.tvVip.setText(data.get(position).getName());
            }else {
                scanViewHolder.tvVip.setText(data.get(position).getNick_name());
                scanViewHolder.llProLoc.setVisibility(View.GONE);
            }
            // mapVip holds non-members, whose vip is "0". Any other value, null included, counts
            // as a member, so the icon is shown.
            if(!"0".equals(data.get(position).getVip())){//"vip":# 0非会员，1会员'
                mapVip.remove(position);
            }else {
                mapVip.put(position,position);
            }
            final String scanTel = data.get(position).getTel();
            final String scanPhone = data.get(position).getMobile();
            // Progress mode decides the phone row from tel, other modes from mobile; the phone
            // dialog below dials the field of the same mode.
            if("progress".equals(flag)){//手机,号码
                // Only an empty string counts as missing in these checks; a null value fails the
                // equals test and is treated as present.
                if("".equals(scanTel)){
                    mapPhone.remove(position);
                }else {
                    mapPhone.put(position,position);
                }
            }else {
                if("".equals(scanPhone)){
                    mapPhone.remove(position);
                }else {
                    mapPhone.put(position,position);
                }
            }

            String zhuohao = data.get(position).getZhuohao();//桌号
            if("".equals(zhuohao)){
                mapZhuo.remove(position);
            }else {
                mapZhuo.put(position,position);
            }

            String prople_num = data.get(position).getProple_num();//人数
            if("".equals(prople_num)){
                mapPeo.remove(position);
            }else {
                mapPeo.put(position,position);
            }
            // The location row counts as present when either mobile or people count is non-empty.
            // Example: mobile "" with people "3" keeps it; both "" removes it.
            if("".equals(scanPhone) && "".equals(prople_num)){//电话和人数都为空时不显示,否则显示
                mapLoc.remove(position);
            }else {
                mapLoc.put(position,position);
            }
            scanViewHolder.tvAllMoney.setText(data.get(position).getZongjia());
            String youhui = data.get(position).getYouhui();//优惠
            if("".equals(youhui)){
                mapRes.remove(position);
            }else {
                mapRes.put(position,position);
            }

            String yue = data.get(position).getYue();//使用会员卡余额
            if("".equals(yue)){
                mapVipMoney.remove(position);
            }else {
                mapVipMoney.put(position,position);
            }

            scanViewHolder.tvPay.setText(data.get(position).getChengjiao_price());
            List<Product> pro_info = data.get(position).getPro_info();//订单列表
            // A null product list skips the nested list setup entirely; a non-null one gets a new
            // layout manager and a new ProductAdapter on every bind.
            if(pro_info!=null){
                scanViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                scanViewHolder.recyclerView.setAdapter(new ProductAdapter(context,pro_info));
            }

            scanViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("progress".equals(flag)){
                        new PhoneDialog(context,scanTel).show();
                    }else {
                        new PhoneDialog(context,scanPhone).show();
                    }
                }
            });
            // The toggle flips index for the position captured at bind time and updates the views
            // immediately, so no rebind is needed; the block after it restores the same state
            // whenever a holder is bound again.
            scanViewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(index.containsKey(position)){
                        scanViewHolder.llHide.setVisibility(View.GONE);
                        scanViewHolder.tvDetail.setText("详情");
                        scanViewHolder.ivDetail.setImageResource(R.mipmap.login_list);
                        index.remove(position);
                    }else {
                        scanViewHolder.llHide.setVisibility(View.VISIBLE);
                        scanViewHolder.tvDetail.setText("收起");
                        scanViewHolder.ivDetail.setImageResource(R.mipmap.order_top);
                        index.put(position,position);
                    }
                }
            });
            // Reading index on every bind matters because holders are recycled: without it, a
            // recycled holder would keep the expanded or collapsed look of the row it last showed.
            if(index.containsKey(position)){
                scanViewHolder.llHide.setVisibility(View.VISIBLE);
                scanViewHolder.tvDetail.setText("收起");
                scanViewHolder.ivDetail.setImageResource(R.mipmap.order_top);
            }else {//没有包含回退
                scanViewHolder.llHide.setVisibility(View.GONE);
                scanViewHolder.tvDetail.setText("详情");
                scanViewHolder.ivDetail.setImageResource(R.mipmap.login_list);
            }

            // Every show/hide below sets both branches, so a recycled holder never carries
            // visibility over from another order for these rows.
            if(mapVip.containsKey(position)){
                scanViewHolder.ivVip.setVisibility(View.GONE);
            }else {
                scanViewHolder.ivVip.setVisibility(View.VISIBLE);
            }

            if(mapPhone.containsKey(position)){
                scanViewHolder.rlPhone.setVisibility(View.VISIBLE);
                scanViewHolder.tvPhone.setText(scanPhone);
            }else {
                scanViewHolder.rlPhone.setVisibility(View.GONE);
            }

            if(mapZhuo.containsKey(position)){
                scanViewHolder.llLocSma.setVisibility(View.VISIBLE);
                scanViewHolder.tvLocation.setText(zhuohao);
            }else {
                scanViewHolder.llLocSma.setVisibility(View.GONE);
            }

            if(mapPeo.containsKey(position)){
                scanViewHolder.llCustomer.setVisibility(View.VISIBLE);
                scanViewHolder.tvCustomer.setText(prople_num);
            }else {
                scanViewHolder.llCustomer.setVisibility(View.GONE);
            }
            if(mapLoc.containsKey(position)){
                scanViewHolder.llLoc.setVerticalGravity(View.VISIBLE);
            }else {
                scanViewHolder.llLoc.setVerticalGravity(View.GONE);
            }

            // The discount and balance rows follow the same rule as above: shown with their value
            // when the field is non-empty, hidden otherwise.
            if(mapRes.containsKey(position)){
                scanViewHolder.tvRes.setText(youhui);
                scanViewHolder.llRes.setVisibility(View.VISIBLE);
            }else {
                scanViewHolder.llRes.setVisibility(View.GONE);
            }

            if(mapVipMoney.containsKey(position)){
                scanViewHolder.tvVipMoney.setText(yue);
                scanViewHolder.llVipMoney.setVisibility(View.VISIBLE);
            }else {
                scanViewHolder.llVipMoney.setVisibility(View.GONE);
            }
            // Topay mode relabels the amount as "约定成交价", hides the secondary button, shows the
            // input time, and shows the yzf_price and hxzf_price rows only when their values are
            // non-empty.
            if("topay".equals(flag)){
                scanViewHolder.tvPayName.setText("约定成交价");
                scanViewHolder.tvSub.setVisibility(View.GONE);
                scanViewHolder.tvTime.setText(data.get(position).getInput_time());
                String yzf_price = data.get(position).getYzf_price();
                if("".equals(yzf_price)){
                    mapYzf.remove(position);
                }else {
                    mapYzf.put(position,position);
                }
                String hxzf_price = data.get(position).getHxzf_price();
                if("".equals(hxzf_price)){
                    mapHxzf.remove(position);
                }else {
                    mapHxzf.put(position,position);
                }
                if(mapYzf.containsKey(position)){
                    scanViewHolder.tvFinMon.setText(yzf_price);
                    scanViewHolder.llFinMon.setVisibility(View.VISIBLE);
                }else {
                    scanViewHolder.llFinMon.setVisibility(View.GONE);
                }

                if(mapHxzf.containsKey(position)){
                    scanViewHolder.tvNeedMon.setText(hxzf_price);
                    scanViewHolder.llNeedMon.setVisibility(View.VISIBLE);
                }else {
                    scanViewHolder.llNeedMon.setVisibility(View.GONE);
                }
            }
            // Progress mode hides both money rows and branches on state. State "0" labels tvReg
            // "配送" and shows the print button when print_mode allows. Any other state shows "送达"
            // on tvSub and shows "退款" on tvReg unless has_tuikuan is "1".
            if("progress".equals(flag)){//有配送/送达字样
                scanViewHolder.llFinMon.setVisibility(View.GONE);
                scanViewHolder.llNeedMon.setVisibility(View.GONE);

                if("0".equals(data.get(position).getState())){//配送
                    scanViewHolder.tvReg.setText("配送");
                    scanViewHolder.tvReg.setVisibility(View.VISIBLE);
                    scanViewHolder.tvSub.setVisibility(View.GONE);
                    if(PrintHelper.workable(data.get(position).getPrint_mode())){
                        scanViewHolder.tvPrint.setVisibility(View.VISIBLE);
                    }else {
                        scanViewHolder.tvPrint.setVisibility(View.GONE);
                    }
                }else {//送达
                    scanViewHolder.tvSub.setText("送达");
                    scanViewHolder.tvSub.setVisibility(View.VISIBLE);
                    String has_tuikuan = data.get(position).getHas_tuikuan(); //0没有退款记录 1有 退款记录
                    if("1".equals(has_tuikuan)){
                        mapRefund.remove(position);
                    }else {
                        mapRefund.put(position,position);
                    }
                    if(mapRefund.containsKey(position)){
                        scanViewHolder.tvReg.setText("退款");
                        scanViewHolder.tvReg.setVisibility(View.VISIBLE);
                    }else {//已退款,隐藏
                        scanViewHolder.tvReg.setVisibility(View.GONE);
                    }
                }
            }

            // Finish mode reads two independent flags. has_record "1" shows the "退款记录" button, and
            // has_tuikuan "1" hides the refund button. Example: has_record "1" with has_tuikuan
            // "0" shows both buttons.
            if("finish".equals(flag)){//没有配送/送达字样
                String has_record = data.get(position).getHas_record();//1有退款记录
                scanViewHolder.llFinMon.setVisibility(View.GONE);
                scanViewHolder.llNeedMon.setVisibility(View.GONE);

                if("1".equals(has_record)){
                    mapCard.remove(position);
                }else {
                    mapCard.put(position,position);
                }

                String has_tuikuan = data.get(position).getHas_tuikuan(); //0没有退款记录 1有 退款记录
                if("1".equals(has_tuikuan)){
                    mapRefund.remove(position);
                }else {
                    mapRefund.put(position,position);
                }

                if(mapCard.containsKey(position)){//没有退款记录
                    scanViewHolder.tvSub.setVisibility(View.GONE);
                }else { //退款记录
                    scanViewHolder.tvSub.setText("退款记录");
                    scanViewHolder.tvSub.setVisibility(View.VISIBLE);
                }

                if(mapRefund.containsKey(position)){ //退款
                    scanViewHolder.tvReg.setText("退款");
                    scanViewHolder.tvReg.setVisibility(View.VISIBLE);
                }else { //已退款
                    scanViewHolder.tvReg.setVisibility(View.GONE);
                }
                scanViewHolder.tvPayName.setText("实际支付");
                scanViewHolder.tvTime.setText(data.get(position).getCj_time());
            }
            // In "false" mode every action button and both money rows are hidden, and the time
            // shown is the deletion time.
            if("false".equals(flag)){
                scanViewHolder.tvPayName.setText("约定成交价");
                scanViewHolder.tvReg.setVisibility(View.GONE);
                scanViewHolder.tvSub.setVisibility(View.GONE);
                scanViewHolder.llFinMon.setVisibility(View.GONE);
                scanViewHolder.llNeedMon.setVisibility(View.GONE);
                scanViewHolder.tvTime.setText(data.get(position).getDel_time());
            }

            // What tvReg does depends on the mode. Finish calls doReg at once. Topay asks for
            // confirmation in a RegOrderDialog first. Progress passes the order state parsed as an
            // int instead of the position. Any other mode does nothing.
            scanViewHolder.tvReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("finish".equals(flag)){
                        clickListenerInterface.doReg(position,data.get(position).getId());
                    }else if("topay".equals(flag)){
                        final RegOrderDialog refundDialog = new RegOrderDialog(context,"");
                        refundDialog.show();
                        refundDialog.setClicklistener(new RegOrderDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                clickListenerInterface.doReg(position,data.get(position).getId());
                                refundDialog.dismiss();
                            }
                            @Override
                            public void doCancel() {
                                refundDialog.dismiss();
                            }
                        });
                    } else if("progress".equals(flag)){
                        String state = data.get(position).getState();
                        Log.d("ss"+state);
                        if("0".equals(state)){//配送
                            // Both branches send the same call. A state that Integer.parseInt
                            // cannot read, null included, throws NumberFormatException inside the
                            // click handler.
                            clickListenerInterface.doReg(Integer.parseInt(state),data.get(position).getId());
                        }else {
                            clickListenerInterface.doReg(Integer.parseInt(state),data.get(position).getId());
                        }
                    }
                }
            });

            // In finish mode tvSub opens RefundScanActivity with the order id under "oid"; in
            // progress mode it calls doReg with -1 as the first argument.
            scanViewHolder.tvSub.setOnClickListener(new View.OnClickListener() {//送达,退款记录
                @Override
                public void onClick(View v) {
                    if("finish".equals(flag)){//完成
                        Intent intent = new Intent(context, RefundScanActivity.class);
                        intent.putExtra("oid",data.get(position).getId());
                        context.startActivity(intent);
                    }else if("progress".equals(flag)){//进行中
                        clickListenerInterface.doReg(-1,data.get(position).getId());
                    }
                }
            });

            scanViewHolder.tvPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<PrintData.PrintInfo> list = new ArrayList<>();

                    // Whether a printer is configured is judged only by the stored "boundname"
                    // value in the "bluetooth" preferences; an empty name shows the "请设置打印机"
                    // toast.
                    SharedPreferences preferences = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
                    String bound = preferences.getString("bound", "");
                    String boundName = preferences.getString("boundname", "");
                    if("".equals(boundName)){
                        Toast.makeText(context, "请设置打印机", Toast.LENGTH_SHORT).show();
                    }else {
                        PrintData.PrintInfo info = new PrintData.PrintInfo();
                        info.setId(bound);
                        info.setType("1");
                        info.setPrinter_name(boundName);
                        info.setIs_print("1");
                        list.add(info);
                    }
                }
            });



        }else if(type == BUY){
            final BuyViewHolder buyViewHolder = (BuyViewHolder) holder;
            buyViewHolder.tvStore.setText(data.get(position).getStore_name());
            buyViewHolder.tvModel.setText(data.get(position).getZf_status());
            buyViewHolder.tvCode.setText(data.get(position).getId());
            buyViewHolder.tvVip.setText(data.get(position).getNick_name());
            // Same member rule as the scan rows: only vip "0" hides the icon.
            if(!"0".equals(data.get(position).getVip())){//"vip":# 0非会员，1会员'
                mapVip.remove(position);
            }else {
                mapVip.put(position,position);
            }
            final String buyPhone = data.get(position).getMobile();
            // The phone row and its dialog both use mobile; an empty string hides the row, while
            // null counts as present.
            if("".equals(buyPhone)){
                mapPhone.remove(position);
            }else {
                mapPhone.put(position,position);
            }
            if(mapVip.containsKey(position)){
                buyViewHolder.ivVip.setVisibility(View.GONE);
            }else {
                buyViewHolder.ivVip.setVisibility(View.VISIBLE);
            }
            if(mapPhone.containsKey(position)){
                buyViewHolder.tvPhone.setText(buyPhone);
                buyViewHolder.rlPhone.setVisibility(View.VISIBLE);
            }else {
                buyViewHolder.rlPhone.setVisibility(View.GONE);
            }
            buyViewHolder.tvAllMoney.setText(data.get(position).getZongjia());
            buyViewHolder.tvRes.setText(data.get(position).getYouhui());
            buyViewHolder.tvPay.setText(data.get(position).getChengjiao_price());

            buyViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhoneDialog(context,buyPhone).show();
                }
            });
            // Finish and "false" modes choose which time to show and hide tvReg; in other modes
            // tvTime and tvReg keep what the layout or a recycled holder had.
            if("finish".equals(flag)){
                buyViewHolder.tvReg.setText("退款");
                buyViewHolder.tvReg.setVisibility(View.GONE);
                buyViewHolder.tvTime.setText(data.get(position).getCj_time());
            }
            if("false".equals(flag)){
                buyViewHolder.tvReg.setVisibility(View.GONE);
                buyViewHolder.tvTime.setText(data.get(position).getDel_time());
            }

            buyViewHolder.tvReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("finish".equals(flag)){
                        // Finish mode opens RefundActivity for this order, passing the id as "oid"
                        // and the number 3 as "source".
                        Intent intent = new Intent(context, RefundActivity.class);
                        intent.putExtra("oid",data.get(position).getId());
                        intent.putExtra("source",3);
                        context.startActivity(intent);
                    }else if("topay".equals(flag)){
                        final RegOrderDialog dialog = new RegOrderDialog(context,"");
                        dialog.show();
                        // Both confirm and cancel dismiss this dialog.
                        dialog.setClicklistener(new RegOrderDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                clickListenerInterface.doReg(position,data.get(position).getId());
                                dialog.dismiss();
                            }
                            @Override
                            public void doCancel() {
                                dialog.dismiss();
                            }
                        });


                    }
                    }
            });

        }else if(type == TEAM){//团购
            final TeamViewHolder teamViewHolder = (TeamViewHolder) holder;


            // Nouse mode swaps the row background, labels the amount "实际支付" and the button "退款",
            // hides the money, address and store rows, and shows the payment time.
            if("nouse".equals(flag)){//未使用
                teamViewHolder.llSource.setBackgroundResource(R.drawable.order_team_use);
                teamViewHolder.tvPayName.setText("实际支付");
                teamViewHolder.tvReg.setText("退款");
                teamViewHolder.llFinMon.setVisibility(View.GONE);
                teamViewHolder.llNeedMon.setVisibility(View.GONE);
                teamViewHolder.llAddress.setVisibility(View.GONE);
                teamViewHolder.llStore.setVisibility(View.GONE);
                teamViewHolder.tvTime.setText(data.get(position).getZf_time());
            }
            // Topay mode shows the input time and shows the yzf_price and hxzf_price rows only
            // when their values are non-empty, as in the scan branch.
            if("topay".equals(flag)){
                teamViewHolder.tvPayName.setText("约定成交价");
                teamViewHolder.tvTime.setText(data.get(position).getInput_time());
                String yzf_price = data.get(position).getYzf_price();
                if("".equals(yzf_price)){
                    mapYzf.remove(position);
                }else {
                    mapYzf.put(position,position);
                }

                String hxzf_price = data.get(position).getHxzf_price();
                if("".equals(hxzf_price)){
                    teamViewHolder.llNeedMon.setVisibility(View.GONE);
                    mapHxzf.remove(position);
                }else {
                    mapHxzf.put(position,position);
                }

                if(mapYzf.containsKey(position)){
                    teamViewHolder.tvFinMon.setText(yzf_price);
                    teamViewHolder.llFinMon.setVisibility(View.VISIBLE);
                }else {
                    teamViewHolder.llFinMon.setVisibility(View.GONE);
                }

                if(mapHxzf.containsKey(position)){
                    teamViewHolder.tvNeedMon.setText(hxzf_price);
                    teamViewHolder.llNeedMon.setVisibility(View.VISIBLE);
                }else {
                    teamViewHolder.llNeedMon.setVisibility(View.GONE);
                }
            }
            // Finish mode uses INVISIBLE for tvReg, unlike GONE elsewhere, so the button keeps its
            // space in the row while not being shown or tappable.
            if("finish".equals(flag)){
                teamViewHolder.tvPayName.setText("实际支付");
                teamViewHolder.tvReg.setText("退款");
                teamViewHolder.llFinMon.setVisibility(View.GONE);
                teamViewHolder.llNeedMon.setVisibility(View.GONE);
                teamViewHolder.llAddress.setVisibility(View.GONE);
                teamViewHolder.llStore.setVisibility(View.GONE);
                teamViewHolder.tvReg.setVisibility(View.INVISIBLE);
                teamViewHolder.tvTime.setText(data.get(position).getCj_time());
            }

            // Deleted orders show the deletion time and no button; the amount is labelled "约定成交价".
            if("false".equals(flag)){//已删除
                teamViewHolder.llFinMon.setVisibility(View.GONE);
                teamViewHolder.llNeedMon.setVisibility(View.GONE);
                teamViewHolder.tvPayName.setText("约定成交价");
                teamViewHolder.tvReg.setVisibility(View.GONE);
                teamViewHolder.tvTime.setText(data.get(position).getDel_time());
            }

            teamViewHolder.tvStore.setText(data.get(position).getStore_name());
            teamViewHolder.tvModel.setText(data.get(position).getZf_status());
            teamViewHolder.tvCode.setText(data.get(position).getId());
            teamViewHolder.tvVip.setText(data.get(position).getNick_name());

            // Member and phone rules match the other row kinds: vip "0" hides the icon, and an
            // empty mobile hides the phone row.
            if(!"0".equals(data.get(position).getVip())){//"vip":# 0非会员，1会员'
                mapVip.remove(position);
            }else {
                mapVip.put(position,position);
            }
            final String phone = data.get(position).getMobile();
            if("".equals(phone)){
                mapPhone.remove(position);
            }else {
                mapPhone.put(position,position);
            }
            // companycn and address are stored separately from the mode blocks above and applied
            // further down, after those blocks have run.
            final String companycn = data.get(position).getCompanycn();
            if("".equals(companycn)){
                mapStore.remove(position);
            }else {
                mapStore.put(position,position);
            }
            final String address = data.get(position).getAddress();
            if("".equals(address)){
                mapAddress.remove(position);
            }else {
                mapAddress.put(position,position);
            }

            // Same expand/collapse toggle as the scan rows, sharing the same index map.
            teamViewHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(index.containsKey(position)){
                        teamViewHolder.llHide.setVisibility(View.GONE);
                        teamViewHolder.tvDetail.setText("详情");
                        teamViewHolder.ivDetail.setImageResource(R.mipmap.login_list);
                        index.remove(position);
                    }else {
                        teamViewHolder.llHide.setVisibility(View.VISIBLE);
                        teamViewHolder.tvDetail.setText("收起");
                        teamViewHolder.ivDetail.setImageResource(R.mipmap.order_top);
                        index.put(position,position);
                    }
                }
            });
            if(index.containsKey(position)){
                teamViewHolder.llHide.setVisibility(View.VISIBLE);
                teamViewHolder.tvDetail.setText("收起");
                teamViewHolder.ivDetail.setImageResource(R.mipmap.order_top);
            }else {//没有包含回退
                teamViewHolder.llHide.setVisibility(View.GONE);
                teamViewHolder.tvDetail.setText("详情");
                teamViewHolder.ivDetail.setImageResource(R.mipmap.login_list);
            }

            if(mapVip.containsKey(position)){
                teamViewHolder.ivVip.setVisibility(View.GONE);
            }else {
                teamViewHolder.ivVip.setVisibility(View.VISIBLE);
            }

            if(mapPhone.containsKey(position)){
                teamViewHolder.tvPhone.setText(phone);
                teamViewHolder.rlPhone.setVisibility(View.VISIBLE);
            }else {
                teamViewHolder.rlPhone.setVisibility(View.GONE);
            }



            // This runs after the mode blocks, so for every mode it has the last word on the store
            // and address rows: each shows whenever its value is non-empty.
            if(mapStore.containsKey(position)){
                teamViewHolder.tvOwnStore.setText(companycn);
                teamViewHolder.llStore.setVisibility(View.VISIBLE);
            }else {
                teamViewHolder.llStore.setVisibility(View.GONE);
            }

            if(mapAddress.containsKey(position)){
                teamViewHolder.tvAddress.setText(address);
                teamViewHolder.llAddress.setVisibility(View.VISIBLE);
            }else {
                teamViewHolder.llAddress.setVisibility(View.GONE);
            }

            teamViewHolder.tvAllMoney.setText(data.get(position).getZongjia());
            teamViewHolder.tvRes.setText(data.get(position).getYouhui());
            teamViewHolder.tvPay.setText(data.get(position).getChengjiao_price());

            // The product list here is passed to ProductAdapter without the null check the scan
            // branch makes.
            List<Product> pro_info = data.get(position).getPro_info();
            teamViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            teamViewHolder.recyclerView.setAdapter(new ProductAdapter(context,pro_info));

            teamViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhoneDialog(context,phone).show();
                }
            });
            teamViewHolder.tvReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nouse mode reports the position with an empty id, while topay mode confirms
                    // first and reports the order id.
                    if("nouse".equals(flag)){
                        clickListenerInterface.doReg(position,"");
                    }else if("topay".equals(flag)){
                        final RegOrderDialog refundDialog = new RegOrderDialog(context,"");
                        refundDialog.show();
                        refundDialog.setClicklistener(new RegOrderDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                clickListenerInterface.doReg(position,data.get(position).getId());
                                refundDialog.dismiss();
                            }
                            @Override
                            public void doCancel() {
                                refundDialog.dismiss();
                            }
                        });
                    }
                    }
            });

        }else if(type == CAR){
            final CarViewHolder carViewHolder = (CarViewHolder) holder;
            carViewHolder.tvStore.setText(data.get(position).getStore_name());
            carViewHolder.tvModel.setText(data.get(position).getZf_status());
            carViewHolder.tvCode.setText(data.get(position).getId());
            carViewHolder.tvVip.setText(data.get(position).getNick_name());
            // The icon set here is overwritten by the mapVip check a few lines below, which
            // decides the final visibility.
            if(!"0".equals(data.get(position).getVip())){//"vip":# 0非会员，1会员'
                carViewHolder.ivVip.setVisibility(View.VISIBLE);
                mapVip.remove(position);
            }else {
                mapVip.put(position,position);
            }
            final String carPhone = data.get(position).getMobile();
            if("".equals(carPhone)){
                carViewHolder.rlPhone.setVisibility(View.GONE);
                mapPhone.remove(position);
            }else {
                mapPhone.put(position,position);
            }
            if(mapVip.containsKey(position)){
                carViewHolder.ivVip.setVisibility(View.GONE);
            }else {
                carViewHolder.ivVip.setVisibility(View.VISIBLE);
            }
            if(mapPhone.containsKey(position)){
                carViewHolder.tvPhone.setText(carPhone);
                carViewHolder.rlPhone.setVisibility(View.VISIBLE);
            }else {
                carViewHolder.rlPhone.setVisibility(View.GONE);
            }

            carViewHolder.tvMoney.setText(data.get(position).getZongjia());
            carViewHolder.tvCount.setText(data.get(position).getPro_num());

            // Only the first product is shown, so a car order must carry a product list with at
            // least one entry; a null or empty list throws here.
            List<Product> pro_info = data.get(position).getPro_info();
            carViewHolder.tvCarName.setText(pro_info.get(0).getQc_name());//汽车名称
            // tvCount and tvCarCount both show pro_num.
            carViewHolder.tvCarCount.setText(data.get(position).getPro_num());//数量
            carViewHolder.tvCarInfo.setText(pro_info.get(0).getChexing());//型号等
            final String  pic = pro_info.get(0).getPic();
            // Glide shows pro_normal as a placeholder while the picture loads; the request is tied
            // to the adapter's context.
            Glide.with(context)
                    .load(pic)
                    .apply(new RequestOptions().placeholder(R.mipmap.pro_normal))
                    .into(carViewHolder.ivCarIcon);

            carViewHolder.rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhoneDialog(context,carPhone).show();
                }
            });

            // Only finish and "false" modes set a time for car rows.
            if("finish".equals(flag)){
                carViewHolder.tvTime.setText(data.get(position).getCj_time());
            }

            if("false".equals(flag)){
                carViewHolder.tvTime.setText(data.get(position).getDel_time());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared data list directly, so the list must not change without
        // the caller notifying the adapter.
        return data.size();
    }

    /**
     * ButterKnife.bind fills these fields through RefundAdapter$ScanViewHolder$$ViewBinder, which
     * assigns them directly; that is why they are package-private rather than private.
     */
    public  class ScanViewHolder extends RecyclerView.ViewHolder {

        TextView tvStore;
        TextView tvModel;
        TextView tvCode;
        TextView tvTime;
        TextView tvVip;
        ImageView ivVip;
        RelativeLayout rlPhone;
        TextView tvPhone;
        TextView tvPayName;
        TextView tvPay;
        RelativeLayout rlDetail;
        TextView tvDetail;
        ImageView ivDetail;
        LinearLayout llHide;
        LinearLayout llLoc;
        LinearLayout llLocSma;
        TextView tvLocation;
        LinearLayout llCustomer;
        TextView tvCustomer;
        RecyclerView recyclerView;
        TextView tvAllMoney;
        LinearLayout llRes;
        TextView tvRes;
        LinearLayout llVipMoney;
        TextView tvVipMoneyName;
        TextView tvVipMoney;
        LinearLayout llFinMon;
        TextView tvFinMon;
        LinearLayout llNeedMon;
        TextView tvNeedMon;
        TextView tvReg;
        TextView tvSub;
        TextView tvPrint;
        LinearLayout llProLoc;
        TextView tvProLoc;

        public ScanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Fields are filled through RefundAdapter$BuyViewHolder$$ViewBinder using the item_buy_ ids.
     */
    public  class BuyViewHolder extends RecyclerView.ViewHolder {

        TextView tvStore;
        TextView tvModel;
        TextView tvCode;
        TextView tvTime;
        TextView tvVip;
        ImageView ivVip;
        RelativeLayout rlPhone;
        TextView tvPhone;
        TextView tvAllMoney;
        TextView tvRes;
        TextView tvPay;
        TextView tvReg;
        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Fields are filled through RefundAdapter$TeamViewHolder$$ViewBinder using the item_team_ ids.
     */
    public  class TeamViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llSource;
        TextView tvStore;
        TextView tvModel;
        TextView tvCode;
        TextView tvTime;
        TextView tvVip;
        ImageView ivVip;
        RelativeLayout rlPhone;
        TextView tvPhone;

        TextView tvPayName;
        TextView tvPay;

        RelativeLayout rlDetail;
        ImageView ivDetail;
        TextView tvDetail;
        LinearLayout llHide;
        LinearLayout llStore;
        TextView tvOwnStore;
        LinearLayout llAddress;
        TextView tvAddress;

        RecyclerView recyclerView;


        TextView tvAllMoney;
        TextView tvRes;
        LinearLayout llFinMon;
        TextView tvFinMon;
        LinearLayout llNeedMon;
        TextView tvNeedMon;


        TextView tvReg;
        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public  class VIPViewHolder extends RecyclerView.ViewHolder {
        public VIPViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Fields are filled through RefundAdapter$CarViewHolder$$ViewBinder, partly from item_product_
     * ids.
     */
    public  class CarViewHolder extends RecyclerView.ViewHolder {
        TextView tvStore;
        TextView tvModel;
        TextView tvCode;
        TextView tvTime;
        TextView tvVip;
        ImageView ivVip;
        RelativeLayout rlPhone;
        TextView tvPhone;

        TextView tvMoney;
        TextView tvCount;

        ImageView ivCarIcon;
        TextView tvCarName;
        TextView tvCarCount;
        TextView tvCarInfo;

        public CarViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Adds the position to mapCard, which hides the refund-record button. The method does not
     * notify the adapter, and a finish-mode bind rewrites this entry from has_record.
     */
    public void setCord(int position) {
        mapCard.put(position,position);
    }
    /**
     * Posts a form with mode "1", the stored id and token, and the order id to the print-content
     * URL. On success it hands the returned entries to getData, which connects and prints.
     */
    public void setPrint(final Context context, String id) {
        Map<String,String> params = new HashMap<>();
        params.put("mode","1");
        params.put("id", Config.ID);
        params.put("token", Config.TOKEN);
        params.put("order_id",id);
        Log.d("order_id=" + id);
        NetRequest.postFormRequest(Config.PRINTCONTENTURL, params, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // The response is parsed with AutoPrintData as the element type. Code "200" with a
                // non-empty list goes on to print, and code "200" with a null or empty list does
                // nothing visible. Any other code shows the server's msg.
                Result result = Result.fromJson(data, AutoPrintData.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if("200".equals(code)){
                    List<AutoPrintData> list = result.getData();
                    if(list!=null&&list.size()>0){//订单打印内容信息
                        getData(context,list);
                    }
                }else{
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void requestFailure(Throwable error) {
                // Any transport failure gets the same slow-network toast, without retrying.
                Toast.makeText(context, "网络连接慢,请稍后重试", Toast.LENGTH_SHORT).show();;
            }
        });
    }

    /**
     * Reads the printer address saved under "bound" in the "bluetooth" preferences. An empty
     * address stops with a toast. Otherwise connBlue runs before getPrint, because getPrint writes
     * to the printDataService field that connBlue sets.
     */
    private void getData(Context context, List<AutoPrintData> body) {
        //连接设备
        SharedPreferences sharedPreferences = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        String device = sharedPreferences.getString("bound", "");
        Log.d("device->" + device);
        if ("".equals(device)) {//为空
            Toast.makeText(context, "请设置打印机", Toast.LENGTH_SHORT).show();
        } else {
            if (connBlue(device)) {//连接成功
                if (getPrint(body)) {//打印成功
                    Toast.makeText(context, "打印成功", Toast.LENGTH_SHORT).show();
                } else { //打印失败
                    Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes the position from mapRefund, which hides the refund button. There is no notify here,
     * and a later progress- or finish-mode bind rewrites the entry from has_tuikuan.
     */
    public void setTuiKuan(final int position) {
        mapRefund.remove(position);
    }



    /**
     * Set only by connBlue, which replaces it with a new PrintDataService on every call; both
     * getPrint overloads write to whatever it currently holds.
     */
    PrintDataService printDataService;


    /**
     * Uses the adapter's own context, not the one passed to setPrint, and returns the connect
     * result unchanged.
     */
    public boolean connBlue(String device) {
        printDataService = new PrintDataService(context, device);
        boolean conn = printDataService.connect();
        return conn;
    }

    /**
     * Prints only the first entry of the list, print_count times. It returns true even when
     * print_mode is not workable and nothing is printed, and false when the feed that ends a copy
     * does not go out (the connection is gone). A non-numeric print_count throws.
     */
    private boolean getPrint(List<AutoPrintData> list) {
        boolean printed = true;
        //1.打印设置,打印份数,以及打印机类型
        String print_count = list.get(0).getPrint_count();
        // The print count and mode are taken from the first entry only; other entries in the list
        // are not read.
        String print_mode = list.get(0).getPrint_mode();
        if (PrintHelper.workable(print_mode)) {//循环打印多次
            // print_count is parsed on each loop test. "2" prints two copies. "0" prints nothing
            // and the method returns true. A non-numeric value throws NumberFormatException.
            for (int i = 0; i < Integer.parseInt(print_count); i++) {
                //订单题目部分
                printDataService.selectCommand(PrintDataService.RESET);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                printDataService.selectCommand(PrintDataService.ALIGN_CENTER);
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT_WIDTH);
                printDataService.printText("\n");
                printDataService.printText(list.get(0).getTitle() + "\n\n");

                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.ALIGN_LEFT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                // The fallback replaces the whole value with a labelled dash. A present table
                // number or people count is printed as given, so any label has to come from the
                // data itself.
                String zhuohao = list.get(0).getZhuohao();
                if (zhuohao == null || "".equals(zhuohao)) {
                    zhuohao = "桌号: -";
                }
                String people_num = list.get(0).getPeople_num();
                if (people_num == null || "".equals(people_num)) {
                    people_num = "人数: -";
                }
                printDataService.printText(zhuohao + "   " + people_num + "\n\n");
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                printDataService.printText("订单编号:" + list.get(0).getOrder_id() + "\n");
                printDataService.printText(list.get(0).getInput_time() + "\n");
                printDataService.printText("--------------------------------\n");

                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                // Each line item prints its name on one line, then price, quantity and line total
                // as three columns, with the yen sign added to both amounts.
                List<AutoPrintData.DatalistBean> datalist = list.get(0).getDatalist();
                if (datalist != null && datalist.size() > 0) {
                    for (int j = 0; j < datalist.size(); j++) {
                        printDataService.printText(datalist.get(j).getProname() + "\n");
                        printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                        printDataService.printText(printDataService.printThreeData(
                                "\u00A5" + datalist.get(j).getPrice(),
                                datalist.get(j).getNum(),
                                "\u00A5" + datalist.get(j).getTotal_price() + "\n\n"));
                    }
                }
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText("--------------------------------");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                // The heading row shows order_total under "商家实收" in double height; original price
                // and discount follow in normal size.
                printDataService.printText(printDataService.printTwoData("商家实收", list.get(0).getOrder_total() + "\n\n"));


                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText(printDataService.printTwoData("原价", list.get(0).getYuanjia() + "\n"));
                printDataService.printText(printDataService.printTwoData("优惠", list.get(0).getLess_total() + "\n"));

                printDataService.printText("--------------------------------\n");
                String name = list.get(0).getName();
                // Name, phone and address lines are printed only when non-empty; the address line
                // also adds a closing rule.
                if (!(name == null || "".equals(name))) {
                    printDataService.printText(printDataService.printTwoData("姓名", name + "\n"));
                }
                String tel = list.get(0).getTel();
                if (!(tel == null || "".equals(tel))) {
                    printDataService.printText(printDataService.printTwoData("电话", tel + "\n"));
                }
                String address = list.get(0).getAddress();
                if (!(address == null || "".equals(address))) {
                    printDataService.printText(printDataService.printTwoData("地址", address + "\n"));
                    printDataService.printText("--------------------------------\n");
                }
                String beizhu = list.get(0).getBeizhu();
                // The note has no trailing newline of its own, so the final feed below both ends
                // it and advances the paper.
                if (!"".equals(beizhu)) {
                    printDataService.printText("备注:" + list.get(0).getBeizhu());
                }
                // Only the final feed's result is combined into the return value; earlier writes
                // in the copy do not affect it.
                printed &= printDataService.printText("\n\n\n\n");
            }
        }
        return printed;
    }

    /**
     * Prints a receipt for data.get(position) print_count times, built from the row's own fields
     * rather than fetched content.
     */
    private boolean getPrint(int position, String print_count) {
        boolean printed = true;

        //1.打印设置,打印份数,以及打印机类型
        for (int i = 0; i < Integer.parseInt(print_count); i++) {

            // The time printed depends on flag: zf_time for nouse, input_time for topay, cj_time
            // for finish and del_time for "false". Any other flag, progress included, prints an
            // empty time.
            String time = "";
            if("nouse".equals(flag)){
                time =  data.get(position).getZf_time();
            }
            if("topay".equals(flag)){
                time =  data.get(position).getInput_time();
            }
            if("finish".equals(flag)){
                time =  data.get(position).getCj_time();
            }
            if("false".equals(flag)){
                time =  data.get(position).getDel_time();
            }
            //订单题目部分
            printDataService.selectCommand(PrintDataService.RESET);
            printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
            printDataService.selectCommand(PrintDataService.ALIGN_CENTER);
            printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT_WIDTH);
            printDataService.printText("\n");
            printDataService.printText(data.get(position).getStore_name() + "\n\n");

            printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
            printDataService.selectCommand(PrintDataService.ALIGN_LEFT);
            String zhuohao = data.get(position).getZhuohao();//桌号
            if(zhuohao == null || "".equals(zhuohao)){
                zhuohao = "-";
            }
            // pro_num is printed after the "人数" label, with "-" when it is missing.
            String pro_num = data.get(position).getPro_num();
            if(pro_num == null || "".equals(pro_num)){
                pro_num = "-";
            }
            printDataService.printText("桌号:  " + zhuohao + "    人数:  " + pro_num  + "\n\n");
            printDataService.selectCommand(PrintDataService.NORMAL);
            printDataService.printText("订单编号:" +  data.get(position).getId() + "\n");
            printDataService.printText("订单时间:" +  time + "\n");

            printDataService.printText("--------------------------------\n");

            printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
            printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
            List<Product> pro_info = data.get(position).getPro_info();
            if(pro_info != null && pro_info.size()>0){
                for (int j = 0; j < pro_info.size(); j++) {

                    // Each line total is price times quantity, rounded to two decimals. Example:
                    // price "12.5" and num "3" give 37.5, then Math.round(3750.0) / 100.0 gives
                    // 37.5. A non-numeric price or num throws NumberFormatException.
                    String price = pro_info.get(j).getPrice();
                    String num = pro_info.get(j).getNum();
                    double totalPay = Double.parseDouble(price);
                    double i1 = totalPay * Double.parseDouble(num);
                    double round = Math.round(i1 * 100.0) / 100.0;
                    printDataService.printText(pro_info.get(j).getPro_name() + "\n\n");
                    printDataService.printText(printDataService.printThreeData("\u00A5" + price, "\u00D7" + num, "\u00A5" + round + "\n"));
                }
            }
            printDataService.selectCommand(PrintDataService.NORMAL);
            printDataService.printText("--------------------------------");
            printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
            printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
            // The summary prints chengjiao_price as "商家实收", zongjia as "原价" and youhui as "优惠",
            // using the same order fields the row displays.
            printDataService.printText(printDataService.printTwoData("商家实收", data.get(position).getChengjiao_price() + "\n\n"));
            printDataService.selectCommand(PrintDataService.NORMAL);
            printDataService.printText(printDataService.printTwoData("原价", data.get(position).getZongjia() + "\n"));
            printDataService.printText(printDataService.printTwoData("优惠", data.get(position).getYouhui() + "\n"));
            printDataService.printText("--------------------------------\n");
            // As in the other overload, only the final feed of each copy decides the return value.
            printed &= printDataService.printText("\n\n\n\n");
        }
        return printed;
    }


}
