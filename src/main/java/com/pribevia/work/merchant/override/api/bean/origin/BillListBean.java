/*
 * One list row shared by goods, seckill and group-buy items. Many fields read JSON keys with
 * different names, such as sec_id into id and price_sale into price. Share-related fields (qrCode,
 * goodFriend, friendCircle, wechatMoments, displayRack) can be copied from another row with
 * rebuild, and getFriends reads two of them.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

public class BillListBean extends ParameterBean {

    public int up_or_down;
    public int isSelected; //是否全选

    public boolean isChoosed; //是否选中

    @SerializedName("reason")
    public String reason; //意见描述

    public String proId;
    /**
     * id, pic and title are read from sec_-prefixed keys; name and title are two separate fields.
     */
    @SerializedName("sec_id")
    public String id; //商品或秒杀或拼团ID
    @SerializedName("sec_pic")
    public String pic; //图片
    public String name;
    @SerializedName("sec_name")
    public String title;

    /**
     * Read from num but stored as a String.
     */
    @SerializedName("num")
    public String count; //人次
    public int orderCnt; //已推订单个数
    public int hitsCnt; //访问次数
    public String upState; //水印 审核中或者未上架
    @SerializedName("sec_brief")
    public String sec_brief; //秒杀分销

    /**
     * Both sec_banner and sec_desc are kept as raw JSON text, not parsed.
     */
    @SerializedName("sec_banner")
    public String sec_banner_json;

    @SerializedName("sec_desc")
    public String sec_desc_json;

    public static class PicInfo {

        @SerializedName("id")
        public String id;
        @SerializedName("imgPath")
        public String imgPath;
        @SerializedName("is_check")
        public int is_check;

    }

    @SerializedName("stock_num")
    public String stock_num; //库存
    public String floorPrice; //底价
    //秒杀 活动推广
    public String state; //状态 1秒杀中 0等待 2已结束
    @SerializedName("state_sale")
    public String upOrDown; //值:0；原因  不显示 上架；值:1；原因 不显示 下架；值:2；原因  显示 上架审核中
    public String popularColor;
    public String popularize;
    public String qrCode;
    public String wechatMoments;
    public String goodFriend;
    public String logo;

    public String displayRack;

    /**
     * Picks between goodFriend and friendCircle through StringHandler.defVal, with goodFriend
     * passed first.
     */
    public String getFriends() {
        return StringHandler.defVal(goodFriend, friendCircle);
    }

    public String friendCircle;

    @SerializedName("price_sale")
    public String price; //秒杀价
    public String groupPeoNum; //拼团人数

    public String groupPrice; //拼团价格

    //分销专属
    @SerializedName("price_cost")
    public String invite_amount; //佣金(秒杀)

    @SerializedName("price_original")
    public String orgPrice;//原价(秒杀)

    @SerializedName("num_pre")
    public String limitNum; //限购数量(秒杀)

    @SerializedName("date_start")
    public String startTime; //活动开始时间(秒杀)

    /**
     * Two end times are kept: end_time reads date_cost_end and endTime reads date_end.
     */
    @SerializedName("date_cost_end")
    public String end_time;

    @SerializedName("date_end")
    public String endTime; //活动结束时间(秒杀)



    public String buyCnt; //购买

    public int stateCode;
    public String stateDesc;

    //分销
    @SerializedName("offerNum")
    public String offerNum;//已报名数

    @SerializedName("closingDate")
    public String closingDate;//报名截止时间



    public int usedCnt;

    /**
     * Copies the share fields from o and returns this for chaining. A null o changes nothing, and
     * errors are logged instead of thrown.
     */
    public BillListBean rebuild(BillListBean o) {
        try {
            if (o != null) {
                qrCode = o.qrCode;

                goodFriend = o.goodFriend;
                displayRack = o.displayRack;
                wechatMoments = o.wechatMoments;
                // friendCircle is built from o with the same defVal rule as getFriends, so it
                // takes o's goodFriend first.
                friendCircle = StringHandler.defVal(o.goodFriend, o.friendCircle);
            }
        } catch (Throwable th) {
            Log.e(th);
        }

        return this;
    }

}
