/*
 * Holds one benefit of a membership card as sent by the server and turns it into display text.
 * build first normalizes the dates through verifyDate. A first switch then fills the transient
 * display fields for discounts, gifts, cash coupons and red packets, and a second switch handles
 * discount, voucher and service-card coupons. Several branches rewrite type from the remaining
 * dates, using buildDatetime to render the range. Failures are logged, and the bean is returned as
 * far as it was filled.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.NumberHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VIPReleaseBeanN extends ParameterBean {

    /* 页面显示所需数据 此部分数据不会进行请求服务器返回，直接通过本地初始化 */
    public transient String images, titles, names, ones, twos, describes, others, date;
    /**
     * Layout selector set by build: 1 for types 21 and 22, 2 for 60, and 1001 for 1001; other
     * types leave it unchanged, which is 0 on a fresh bean.
     */
    public transient int types;

    @SerializedName("disOutDel") public String del;
    @SerializedName(value = "storeMinus") public int store;
    @SerializedName(value = "takeMinus") public int take;
    @SerializedName(value = "gainId") public String id;
    @SerializedName("imgLogo") public String image;
    @SerializedName("title") public String title;
    @SerializedName("title1") public String title1;
    @SerializedName("title2") public String title2;
    @SerializedName("imgDetail") public String detail;
    @SerializedName(value = "gainType") public int type;
    @SerializedName("cardId") public String cid;
    @SerializedName("bussUserId") public String bid;
    @SerializedName("gainName") public String name;
    @SerializedName("gainNum") public String number;
    @SerializedName("limitPrice") public String limit;
    @SerializedName("gainPrice") public String price;
    @SerializedName("disFirst") public String discount;
    @SerializedName("gainLable") public String flag;
    @SerializedName("gainLableDesc") public String tips;
    @SerializedName("gainDesc") public String describe;
    @SerializedName("startDate") public String start;
    @SerializedName("endDate") public String end;
    @SerializedName("isOpen") public String isOpen;
    @SerializedName("num") public String num;
    @SerializedName("guiGe") public String guiGe;
    @SerializedName("disOut") public List<VIPDiscountBean> discounts;
    @SerializedName("totalNum") public int totalNum;

    /**
     * 不同礼包主页面数据处理 主要目的：每个优惠实体类显示
     */
    public VIPReleaseBeanN build() {
        // One try covers both switches, so an exception in any branch skips everything after it,
        // including the second switch, and is only logged.
        try {
            // This must run before the switches, because they choose monthly versus on-opening
            // wording and the final type from the dates it leaves.
            verifyDate();
            Log.e("11111", "type1 == " + type);
            switch (type) {
                case 1: {
                    // A discount of zero or less reads as no discount; for example, discount "8.5"
                    // gives "8.5折".
                    ones = 0d >= NumberHelper.getDouble(discount) ? "无折扣" : String.format("%s折", discount);
                    twos = "首单折扣";
                    titles = "开卡送";
                    names = "首次折扣";
                    describes = "顾客首次消费使用";
                }
                break;
                case 2: {
                    List<Double> list = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    // Collects each tier's numeric discount and appends text such as
                    // "100-200元8.5折扣", separated by full-width commas; the trailing comma is cut
                    // only when a tier was added.
                    for (VIPDiscountBean bean : discounts) {
                        list.add(NumberHelper.getDoubleN(bean.discount));
                        builder.append(String.format("%s-%s元%s折扣", bean.start, bean.end, bean.discount)).append("，");
                    }
                    if (!discounts.isEmpty())
                        builder.setLength(builder.length() - 1);
                    // Sorting puts the lowest value first; tiers 9 and 8.5 give "8.5折起" and
                    // "外卖8.5-9.0折", because doubles print with a decimal. An empty list makes
                    // get(0) throw, so these fields stay unset.
                    Collections.sort(list);
                    double n = list.get(0);
                    ones = String.format("%s折起", n);
                    twos = "外卖折扣";
                    titles = "开卡送";
                    names = String.format("外卖%s-%s折", n, list.get(list.size() - 1));
                    describes = String.valueOf(builder);
                }
                break;
                case 3: {
                    ones = 0d >= NumberHelper.getDouble(discount) ? "无折扣" : String.format("%s折", discount);
                    twos = "会员折扣";
                    titles = "开卡送";
                    names = "普通折扣";
                    describes = "顾客平时消费使用";
                }
                break;
                case 21:
                case 22: {
                    types = 1;
                    // An empty start selects the monthly wording (月月送), otherwise the on-opening
                    // wording (开卡送); verifyDate has already emptied start for type 22.
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s个" : "开卡送-%s个", number);
                    images = image;
                    names = name;
                    describes = describe;
                    others = String.format("价值：%s元", price);
                    date = buildDatetime(start, end);
                    // Re-derived after the range is rendered: 22 when StringHandler.isNull(start,
                    // end) holds, otherwise 21, so type matches the date text shown.
                    type = (StringHandler.isNull(start, end) ? 22 : 21);
                }
                break;
                case 60: {
                    types = 2;
                    ones = String.format("¥%s", price);
                    twos = "现金抵用券";
                    titles = String.format("开卡送-%s张", number);
                    names = name;
                    describes = describe;
                    // With no range, buildDatetime returns "", so the promotion label appears with
                    // nothing after it.
                    date = String.format("促销活动：%s", buildDatetime(start, end));
                }
                break;
                case 61: {
                    ones = String.format("¥%s", price);
                    twos = "外卖红包";
                    titles = "开卡送";
                    names = "外卖单单立减红包";
                    describes = describe;
                }
                break;
                case 1001: {
                    types = 1001;
                }
                break;
            }
            // coupon types: the resulting type depends on whether a date range is set
            switch (type) {
                // None of these types is matched by the first switch, so only one switch fills
                // text for a bean; verifyDate always clears the dates of 25, 26 and 27.
                case 25:
                case 41: {
                    ones = String.format("%s折", price);
                    twos = "打折券";
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s张" : "开卡送-%s张", number);
                    // getDoubleRN(limit) of zero or less means no minimum spend; a limit of "50"
                    // yields "满50元可用".
                    names = 0d >= NumberHelper.getDoubleRN(limit) ? "无限制使用" : String.format("满%s元可用", limit);
                    // The final type comes from the dates: 25 when isNull holds, otherwise 41; the
                    // next two branches do the same with 26/42 and 27/43.
                    type = StringHandler.isNull(start, end) ? 25 : 41;
                    describes = buildDatetime(start, end);
                }
                break;
                case 26:
                case 42: {
                    ones = String.format("¥%s", price);
                    twos = "代金券";
                    titles = String.format(StringHandler.isEmpty(start) ? "月月送-%s张" : "开卡送-%s张", number);
                    names = 0d >= NumberHelper.getDoubleRN(limit) ? "无限制使用" : String.format("满%s元可用", limit);
                    type = StringHandler.isNull(start, end) ? 26 : 42;
                    describes = buildDatetime(start, end);
                }
                break;
                case 27:
                case 43: {
                    ones = String.format("%s次", number);
                    twos = "服务卡";
                    titles = StringHandler.isEmpty(start) ? "月月送" : "开卡送";
                    names = name;
                    type = StringHandler.isNull(start, end) ? 27 : 43;
                    describes = buildDatetime(start, end);
                }
            }
            Log.e("11111", "type2 == " + type);
        } catch (Throwable e) {
            Log.e(e);
        }
        return this;
    }

    /**
     * Types 22, 25, 26 and 27 always lose their dates; for every other type, a start or end
     * containing "0000" becomes an empty string, and any other value is kept.
     */
    private void verifyDate() {
        try {
            if (Arrays.asList(22, 25, 26, 27).contains(type))
                start = end = "";
            else {
                start = StringHandler.defVal(start).contains("0000") ? "" : start;
                end = StringHandler.defVal(end).contains("0000") ? "" : end;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Returns "" when StringHandler.isNull(start, end) holds; otherwise it turns each "-" into "."
     * and joins the two values with "-", so yyyy-MM-dd inputs give yyyy.MM.dd-yyyy.MM.dd.
     */
    public static String buildDatetime(String start, String end) {
        boolean empty = StringHandler.isNull(start, end);
        if (empty) return "";
        return String.format("%s-%s",
                empty ? StringHandler.formatDate("yyyy.MM.dd", StringHandler.getMonthFirstDay()) : (start = start.replaceAll("-", ".")),
                empty ? StringHandler.formatDate("yyyy.MM.dd", StringHandler.getMonthLastDay()) : (end = end.replaceAll("-", ".")));
    }
}
