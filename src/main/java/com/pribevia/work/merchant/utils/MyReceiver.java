/*
 * Receives push-service broadcasts and routes them by action: registration and connection changes
 * are only logged, custom messages and notifications send a list-refresh broadcast, and
 * notifications can also speak the alert title and print the order named in the EXTRA JSON.
 * Opening a notification starts MessageActivity with the order id and sodm when Config.TOKEN is
 * non-empty, and otherwise brings the app to the front or starts SplashActivity. Printing goes
 * through setPrint, which reads the bound printer from shared preferences, queries the print data
 * for the order and writes the built templates to that device. The printDataService field is set
 * by connBlue and then used by getPrint, so a connection must be made before printing.
 */
package com.pribevia.work.merchant.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.bean.AutoPrintData;
import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.index.MessageActivity;
import com.pribevia.work.merchant.index.fragment.MessageFragment;
import com.pribevia.work.merchant.override.api.bean.resp.PrintRespBean;
import com.pribevia.work.merchant.override.callback.Callback;
import com.pribevia.work.merchant.override.handler.DeviceHandler;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PrintRequestHelper;
import com.pribevia.work.merchant.override.helper.SpeechSoundsHelper;
import com.pribevia.work.merchant.override.helper.StatusHandler;
import com.pribevia.work.merchant.override.helper.StringHelper;
import com.pribevia.work.merchant.override.helper.TemplateNewHandler;
import com.pribevia.work.merchant.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Assigned anew by each connBlue call; getPrint writes through whichever connection it last
     * holds, so it is null until connBlue has run.
     */
    PrintDataService printDataService;
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any failure while handling, including a missing key or malformed EXTRA JSON, is caught
        // below and only logged, so it does not propagate out of onReceive.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle iterates bundle.keySet(), so a broadcast whose getExtras() is null
            // throws here and goes to the outer catch.
            Log.d( "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " +
                    printBundle(bundle) );
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d( "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                Log.d( "[MyReceiver] 接收到推送下来的自定义消息: " + message);
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d( "[MyReceiver] 接收到推送下来的通知");
                // The refresh broadcast goes out before the EXTRA is parsed, so it is sent even
                // when the JSON below is missing or invalid.
                processCustomMessage(context, bundle);

                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d( "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                String title = bundle.getString("cn.jpush.android.ALERT");

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // JSONObject.getString throws when order_id, sodm or type is absent, which skips
                // both speech and printing for this notification.
                JSONObject json = new JSONObject(extra);
                Log.d("adfaf->"+extra);
                String order_id = json.getString("order_id");
                String sodm = json.getString("sodm");
                String type = json.getString("type");
                Log.d(title);
                try{
                    // The alert title is spoken only when Config.ISYY and sodm are both "1"; a
                    // speech failure is caught here so printing still runs.
                    if ("1".equals(Config.ISYY) && "1".equals(sodm)) {
                        startSoundPlay(context, title);
                    }
                }catch (Throwable e){
                    Log.e(e);
                }

                // Passed as the list to print and left empty, so setPrint sends "[]" as its JSON.
                ArrayList<String> arr = new ArrayList<>();
                Log.d("[MyReceiver] type: " + type);
                // Type "4" notifications may be spoken but are not printed; every other type,
                // including an unknown one, is printed.
                if(!"4".equals(type)) {
                    setPrint( context,order_id,sodm,arr );
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d( "[MyReceiver] 用户点击打开了通知");
                Log.d( "token"+Config.TOKEN);
                // A non-empty token opens the message screen directly; a null or empty one brings
                // the app up through launchApplication instead.
                if(Config.TOKEN != null && !"".equals(Config.TOKEN)) {
                    Intent i = new Intent(context, MessageActivity.class);
                    // The whole push bundle is forwarded, and orderid and sodm are added as
                    // separate extras for MessageActivity.
                    i.putExtras(bundle);
                    String aaa = bundle.getString("cn.jpush.android.EXTRA");
                    JSONObject jsonbb = new JSONObject(aaa);
                    Log.d("adfaf->"+aaa);

                    String order_id = jsonbb.getString("order_id");
                    String sodm = jsonbb.getString("sodm");

                    i.putExtra("orderid", order_id);
                    i.putExtra("sodm", sodm);

                    Log.d(order_id);
                    Log.d(sodm);

                    // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP
                    // drops any activities above an existing MessageActivity.
                    i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
                    context.startActivity(i);
                }else{
                    launchApplication();
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d( "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w( "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Log.d( "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(e);
        }
    }

    /**
     * Generic so any value can be passed; it is spoken as String.valueOf(data), a null context or
     * data does nothing, and errors from the speech helper are logged rather than thrown.
     */
    public static <T> void startSoundPlay(Context context, T data){
        if(context == null || data == null){
            return ;
        }

        try{
            Log.e(String.format("Speak --> %s -> %s", data, context));
            SpeechSoundsHelper.startSpeaking(context, String.valueOf(data));
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /**
     * Builds a log string with one line per key, using typed getters for the notification id and
     * connection flag; the EXTRA JSON is expanded into one line per JSON key, e.g.
     * {"order_id":"9","type":"1"} gives "key:cn.jpush.android.EXTRA, value: [order_id - 9]" plus a
     * second line for type.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i( "This message has no Extra data");
                    // An empty EXTRA adds nothing to the output, not even its key.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid EXTRA JSON is logged and skipped, leaving the other keys of the
                    // bundle in the output.
                    Log.e("Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //broadcast so the message list refreshes
    private void processCustomMessage(Context context, Bundle bundle) {
        // MessageFragment.isForeground picks the action: "messageBroadcastReceiver" while the
        // fragment is showing, otherwise "registration"; either way the broadcast is implicit and
        // carries no extras.
        if (MessageFragment.isForeground) {
            Log.d("刷新列表");
            Intent msgIntent = new Intent();
            msgIntent.setAction("messageBroadcastReceiver");
            context.sendBroadcast(msgIntent);
        }else{
            Log.d("123");
            Intent msgIntent2 = new Intent();
            msgIntent2.setAction("registration");
            context.sendBroadcast(msgIntent2);
        }
    }

    /**
     * 启动已在运行的程序
     */
    public static void launchApplication() {
        try {
            // When SystemUtil brings an existing activity to the top nothing else is started; only
            // when it returns false is SplashActivity launched from the application context, which
            // needs NEW_TASK.
            boolean isLaunch = SystemUtil.launchActivityToTop();
            if (isLaunch) {
                return;
            }
            Context app = IntrepidApplication.getInstance();
            Intent tIntent = new Intent(app, SplashActivity.class);
            tIntent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
            app.startActivity( tIntent );
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Needs a printer address under key "bound" in the "bluetooth" preferences; without one it
     * shows a toast and makes no request. arr_auto is serialized with Gson and sent with order_id
     * and the fixed value "1"; the sodm argument is only logged.
     */
    public void setPrint(Context context, String order_id, String sodm, List<String> arr_auto){
        Log.e(StringHandler.format("%s -> %s -> %s", order_id, sodm, arr_auto));
        String device = com.pribevia.work.merchant.override.helper.SharedPrefsHelper.getNValue("bluetooth", "bound");

        if(StringHandler.isEmpty(device)){
            ToastHandler.builder.display("请设置打印机");
            return;
        }
        String json_data = new Gson().toJson(arr_auto);
        PrintRequestHelper.Companion.queryData(context, "1", json_data, order_id, new Callback<PrintRespBean, Throwable>() {
            @Override
            public void onSuccessful(PrintRespBean result) {

                try{
                    Log.e(result);
                    // A true result means the response was handled as a non-success status, so
                    // nothing is printed.
                    if(StatusHandler.statusCodeHandler(context, result)){
                        return;
                    }

                    List templates = TemplateNewHandler.Companion.build(result);
                    // An empty template list is reported with the same network-error toast as a
                    // request failure.
                    if(templates.isEmpty()) {
                        ToastHandler.builder.display(StringHelper.getNetworkString());
                        return;
                    }
                    DeviceHandler.DeviceEnhance iDeviceHandler = DeviceHandler.build(device);
                    // A null handler for the stored address ends the print with no message.
                    if(iDeviceHandler == null){
                        return;
                    }
                    iDeviceHandler.write(order_id, templates);

                }catch (Throwable e){
                    // Any exception while building or writing is shown as the network-error toast.
                    ToastHandler.builder.display(StringHelper.getNetworkString());
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable errorResult) {
                ToastHandler.builder.display(StringHelper.getNetworkString());
                Log.e(errorResult);
            }
        });

    }

    /**
     * Picks the outcome toast in order: no bound device, failed connection, failed print, then
     * success. Failure toasts show only when SystemUtil.isBackground is false, the success toast
     * also needs hasRunningForeground, and with no device a type of "2" suppresses the setup
     * prompt.
     */
    private void getData(Context context, String type, List<NewPrintData> arr_detail){
        SharedPreferences sp = context.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        String device = sp.getString("bound", "");
        Log.d("device->"+device);
        if(!"".equals(device)){
            // connBlue replaces printDataService, so PrintPre.getPrint below uses this new
            // connection.
            if (connBlue(context, device)){
                if (PrintPre.getPrint(printDataService, arr_detail)){
                    if (SystemUtil.hasRunningForeground() && !SystemUtil.isBackground(context)){
                        Toast.makeText(context, "打印成功", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(!SystemUtil.isBackground(context)) {
                        Toast.makeText(context, "打印失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                if(!SystemUtil.isBackground(context)) {
                    Toast.makeText(context, "打印机连接失败", Toast.LENGTH_SHORT).show();
                }
            }
        }else{
            if(!StringHandler.equals(type, "2")){
                if(SystemUtil.hasRunningForeground())
                    Toast.makeText(context, "请设置打印机", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public boolean connBlue(Context context, String address){
        // A new service is built on every call; the previous instance is replaced, not reused.
        printDataService = new PrintDataService(context, address);

        // The result of connect() is returned unchanged.
        boolean connected= printDataService.connect();

        return connected;
    }

    /**
     * Prints only the first entry of printData, once for each copy in its print_count. It requires
     * a non-empty list and a numeric print_count. Only modes "1" and "3" print. It returns false
     * when the feed that ends a copy does not go out (the connection is gone), otherwise true.
     */
    private boolean getPrint(List<AutoPrintData> printData) {
        boolean printed = true;
        String noprint = printData.get(0).getPrint_count();
        String print_type = printData.get(0).getPrint_mode();
        if("1".equals(print_type) || "3".equals(print_type)){

            // A print_count of "0" or less runs no copies, leaving printed true.
            for(int i = 0; i < Integer.parseInt(noprint); i++){
                //重置打印机
                printDataService.selectCommand(PrintDataService.RESET);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                //居中打印 标题
                printDataService.selectCommand(PrintDataService.ALIGN_CENTER);
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT_WIDTH);
                printDataService.printText("\n");
                printDataService.printText(printData.get(0).getTitle()+"\n\n");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.ALIGN_LEFT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                //左对齐打印桌号
                String zhuohao = printData.get(0).getZhuohao();
                String desk = zhuohao;
                // A blank table number or people count prints its placeholder; otherwise the raw
                // field value is printed with no label.
                if(zhuohao == null || "".equals(zhuohao)){
                    desk = "桌号: -";
                }
                String people_num = printData.get(0).getPeople_num();
                String people = people_num;
                if(people_num == null || "".equals(people_num)){
                    people = "人数: -";
                }
                printDataService.printText(desk+"   "+people+"\n\n");

                //重置打印机
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                //左对齐打印订单编号和时间
                printDataService.printText("订单编号:"+printData.get(0).getOrder_id()+"\n");
                printDataService.printText(printData.get(0).getInput_time()+"\n");
                printDataService.printText("--------------------------------\n");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                List<AutoPrintData.DatalistBean> list = printData.get(0).getDatalist();
                if(list != null && list.size()>0){
                    for (int j = 0; j < list.size(); j++) {
                        //左对齐，商品名字
                        printDataService.printText(list.get(j).getProname() +"\n");
                        printDataService.selectCommand(PrintDataService.LINE_SPACING_DEFAULT);
                        //商品的样式
                        printDataService.printText(printDataService.printThreeData("¥"+list.get(j).getPrice(),
                                list.get(j).getNum(),"¥"+list.get(j).getTotal_price()+"\n"));
                    }
                }
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText("--------------------------------");
                printDataService.selectCommand(PrintDataService.DOUBLE_HEIGHT);
                printDataService.printText(printDataService.printTwoData("商家实收",
                        printData.get(0).getOrder_total() + "\n"));
                printDataService.selectCommand(PrintDataService.NORMAL);
                printDataService.printText(printDataService.printTwoData("原价",
                        printData.get(0).getYuanjia()+"\n"));
                printDataService.printText(printDataService.printTwoData("优惠",
                        printData.get(0).getLess_total()+"\n"));
                printDataService.printText("--------------------------------\n");

                String name = printData.get(0).getName();
                if(name!=null && !"".equals(name)){
                    printDataService.printText(printDataService.printTwoData("姓名",name+"\n"));
                }
                String tel = printData.get(0).getTel();
                if(tel!=null && !"".equals(tel)){
                    printDataService.printText(printDataService.printTwoData("电话",tel+"\n"));
                }
                String address = printData.get(0).getAddress();
                if(address!=null && !"".equals(address)){
                    printDataService.printText(printDataService.printTwoData("地址",address+"\n"));
                    printDataService.printText("--------------------------------\n");
                }
                //备注
                if(!"".equals(printData.get(0).getBeizhu())){
                    printDataService.printText("备注:"+printData.get(0).getBeizhu());
                }
                // Because of &=, one failed final feed in any copy keeps the result false through
                // the later copies.
                printed &= printDataService.printText("\n\n\n\n");

            }
        }
        return printed;
    }
}
