/*
 * Holds process-wide mutable settings as public statics: device and screen values, session
 * credentials, order-query filters, integer codes for telling requests and results apart, and the
 * server endpoint strings built on BASE_URI. Presenters read ID and TOKEN each time they build a
 * request map, so changes apply to the next request. switchServer rewrites the host part of every
 * non-final public field at runtime; final fields are left untouched by it. Because everything is
 * static, a value set anywhere is seen by all readers.
 */
package com.pribevia.work.merchant.utils;

import com.pribevia.work.merchant.bean.AreaJson;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.helper.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Config {
    public static String VERSION_NAME = "";
    public static String VERSION_CODE = "";
    public static String MODEL = "";
    public static String BRAND = "";
    public static int WINDOWS_WIDTH = -1;
    public static int WINDOWS_HEIGHT = -1;
    public static int STATU_BAR_HEIGHT = -1;
    public static int TAB_HEIGHT = -1;
    public static int BOTTOM_TAB_HEIGHT = -1;
    public static String ROLE = "";
    public static String UID = "";
    /**
     * The integer codes in this class, final or not, are all different (10 to 28, 111, 112 and
     * 1000), so a new code needs an unused value to stay distinguishable.
     */
    public static int REFUND = 18;
    public static int CROP = 22;
    public static int NET = 23;
    public static String TOKEN = "";

    public static String ISYY = "";

    public static int REQUEST_CODE = 21;
    public static int PHOTO_REQUEST_LOCAL = 20;         //相片

    public static int PHOTO_REQUEST_CAREMA = 19;        //相机
    public static String ID = "0";
    public static String SEND = "1";
    public static int FLAG_HTML = 1000;        //富文本

    //数据传递值判断
    public static final int WORDER = 10;
    public static final int SEARCH = 11;        //搜索返回
    public static final int CHAGEPWD = 12;    //修改密码
    public static final int BESTORE = 13;
    public static final int STORE = 14;
    public static final int SERVERNOTE = 15;
    public static final int STORETYPE = 16;    //店铺分类
    public static final int SETTINGUSER = 17;
    public static final int VIPSCAN = 111;    //二维码扫描
    public static final int PAYSCAN = 112;    //二维码扫描


    public static final int UPPRINT = 25;    //更新打印机
    public static final int PRINTADD = 26;    //添加打印机
    public static final int PRINTOPEN = 27;    //被选打印机
    public static final int BLUETOOCH = 24;    //蓝牙
    public static final int CALENDAR = 28;    //日历显示

    public static List<AreaJson> areaJson = new ArrayList<AreaJson>();

    //订单设置
    public static String ALL = "0";
    public static String PROGRESS= "0";
    public static String FINISH= "0";
    public static String REFUNDNO= "0";
    public static String NOUSE= "0";
    public static String SEARCHTIME= ""; //订单查询时间
    public static String STARTTIME= ""; //订单查询时间
    public static String ENDTIME= ""; //订单查询时间
    public static String TIMETAG= ""; //订单查询时间
    public static String TIMETAGNAME= "今天订单"; //订单查询时间

    public static int MODE = 0;
    /**
     * Final, so switchServer skips it: only the URL strings below get a new host, and any string
     * built from BASE_URI afterwards still carries the initial one.
     */
    public static final String BASE_URI = ServerHelper.buildServer("/HuiLife_Api/");

    // URL fields stay non-final so that switchServer can rewrite them via reflection
    public static String AREAURL = BASE_URI +"area.php"; //地址查询

    public static String LOGINURL = BASE_URI + "MerchantSide/MerchantSideSetting.php"; //登录

    public static String MESSAGEURL = BASE_URI + "MerchantSide/MessageList.php"; //消息列表

    public static String MESSAGEDETAILURL = BASE_URI + "MerchantSide/MessageDetail.php"; //消息详情

    public static String COUNTSALE = BASE_URI + "MerchantSide/Statistics.php"; //交易总额统计

    public static String COUNTWORKER = BASE_URI + "MerchantSide/IncomeStatistics.php"; //收入统计

    public static String FOODURL = BASE_URI + "FoodManager/index.php"; //菜品管理

    public static String PRODUCTURL = BASE_URI + "GoodsManager/index.php"; //商品管理

    public static String  UPLOADURL = BASE_URI +"FoodManager/pic_upload.php?path=common_pic"; //上传图片

    public static String  UPLOTEAMADURL = BASE_URI +"FoodManager/pic_upload.php?path=food_combo"; //上传图片

    public static String  MONEYURL = BASE_URI + "MerchantSide/MerchantWith.php";             //查询余额

    public static String  CRASHURL = BASE_URI + "MerchantSide/MerchantWithdrawals.php";     //提现申请

    public static String  CRASHORDERURL = BASE_URI + "MerchantSide/MerchantWithlist.php";     //账单记录

    public static String  REPWDURL = BASE_URI + "MerchantSide/FindPassword.php";              //修改密码

    public static String  REGISTURL = BASE_URI + "MerchantSide/NoUseRes.php";

    public static String  WORKERURL = BASE_URI + "MerchantSide/StaffManagement.php";           // 员工管理

    public static String  WORKERINFOURL = BASE_URI + "MerchantSide/StaffEdit.php";           // 员工信息管理

    public static String  STOREURL = BASE_URI + "MerchantSide/StoreManagement.php";          // 店铺管理

    public static String  STOREINFOURL =  BASE_URI + "MerchantSide/StoreEdit.php";        // 店铺信息管理

    public static String  STORETYPEURL =  BASE_URI + "MerchantSide/StoreClassEdit.php";             //店铺分类管理

    public static String SETTINGURL =  BASE_URI + "MerchantSide/MessageSet.php";                 //消息设置

    public static String ORDERURL =  BASE_URI + "MerchantSide/OrderManagement.php";                  //订单管理

    public static String REFUNDURL =  BASE_URI + "MerchantSide/OrderRefund.php";                    //订单退款

    public static String REFUNDLISTURL =  BASE_URI + "MerchantSide/OrderRefundList.php";                    //退款列表

    public static String REFUNDTGURL =  BASE_URI + "MerchantSide/OrderRefundTg.php";                    //退款同意

    public static String PRINTURL =  BASE_URI + "MerchantSide/PrinterSet.php";                  //打印机列表

    public static String PRINTADDURL =  BASE_URI + "MerchantSide/PrinterAdd.php";                  //添加打印机

    public static String PRINTUPDATEURL =  BASE_URI + "MerchantSide/PrinterEdit.php";                  //修改打印机

    public static String PRINTCONTENTURL =  BASE_URI + "MerchantSide/PrinterProgress.php";                  //打印服务内容

    public static String UPDATEURL =  BASE_URI + "MerchantSide/Update.php";                     //版本更新

    public static String CRASHNEWURL =  BASE_URI + "PLife/t/20000009.php";

    public static String RECORDURL =  BASE_URI + "MerchantSideA/MerchantWiths.php";               //商家提供提现记录

    public static String GOCRASHURL =  BASE_URI + "MerchantSideA/MerchantWithdrawals.php";        //提现申请

    public static String BILLURL =  BASE_URI + "MerchantSideA/MerchantWithlist.php";               //账单记录

    public static String BILLORDERURL =  BASE_URI + "MerchantSideA/OrderDetail.php";               //商家账目详情

    public static String REFUNDNEWURL =  BASE_URI + "MerchantSideA/OrderRefund.php";               //退款

    public static String DATEURL =  BASE_URI + "MerchantSideA/OrderSearchDateTag.php";               //订单搜索

    public static String NEWPRINTURL =  BASE_URI + "MerchantSideA/PrinterProgress.php";             //打印

    public static String NEWWIFIPRINTURL =  BASE_URI + "MerchantSideA/PrinterDevice.php";          //打印

    public static String ORDERLATURL =  BASE_URI + "MerchantSideA/OrderListNew.php";              //订单管理


    /**
     * Points every endpoint field at another server by reflection. For each public non-final field
     * it takes the text up to the last /HuiLife_Api/ and replaces it with server, keeping the
     * path. For a value made of prefix P followed by /HuiLife_Api/area.php and a server S, the
     * field becomes S/HuiLife_Api/area.php. server should have no trailing slash, or the result
     * contains a double slash.
     */
    public static boolean switchServer(String server) {
        try {
            String patternRegex = "^(http.*)/HuiLife_Api/";
            Pattern pattern = Pattern.compile(patternRegex);
            Matcher matcher;

            // getFields returns only public fields, so a private URL field would not be rewritten.
            for (Field field : Config.class.getFields()) {
                try {
                    if (Modifier.isFinal(field.getModifiers())) {
                        continue;
                    }
                    // For a static field the object argument is ignored. String.valueOf turns ints
                    // and the list into text that never starts with http, so only URL strings can
                    // match.
                    String value = String.valueOf(field.get(Config.class));
                    matcher = pattern.matcher(value);
                    // The greedy group runs from the start of the string to the last
                    // /HuiLife_Api/. replace swaps every literal occurrence of that prefix, not
                    // only the leading one.
                    if (matcher.find()) {
                        field.set(Config.class, value.replace(matcher.group(1), server));
                    }
                } catch (Throwable throwable) {
                    // A failure on one field is logged and the loop continues, so some fields may
                    // be rewritten while others are not.
                    Log.e(throwable);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        // The result is true in every case, including when no field matched or a field failed.
        return true;
    }
}
