/*
 * Carries a refund request: type, phone, goods, expense rows, images, price, the chosen reason,
 * extra text and the selectable reasons. build fills the bean with fixed literal values. It keeps
 * any lists already present and overwrites the scalar fields, then returns the same instance.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.KeyValueBean;
import com.pribevia.work.merchant.override.api.bean.origin.RefundGoodsBean;
import com.pribevia.work.merchant.override.helper.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class TakeRefundDataBean extends BaseBean {
    
    @SerializedName("type")
    public String type;
    @SerializedName("typename")
    public String typename;
    @SerializedName("phone")
    public String phone;
    @SerializedName("goods")
    public List<RefundGoodsBean> goods;
    @SerializedName("expenses")
    public List<KeyValueBean> expenses;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("price")
    public String price;
    @SerializedName("reason")
    public String reason;
    @SerializedName("other")
    public String other;
    @SerializedName("reasons")
    public List<KeyValueBean> reasons;
    
    /**
     * Returns this so it can be chained after construction or parsing. If a Throwable is thrown
     * part-way, it is logged and the bean is returned with whatever was set up to that point.
     */
    public TakeRefundDataBean build() {
        try {
            // These five scalars, and price further down, are overwritten on every call, even when
            // parsed values are already present.
            phone = "19812345678";
            type = "惠到家";
            typename = "到店自提";
            reason = "其他原因";
            other = "临时有事要出去，无法收到外卖临时有\n外卖临时有事事";
            // Only a null list is replaced. An empty list from the response is kept as it is.
            if (goods == null) {
                goods = new ArrayList<>();
                // Adds ten goods with ids "1" to "10". For example, the second item has id "2",
                // number 2 and a name ending in 2.
                for (int i = 0; i < 10; i++) {
                    RefundGoodsBean bean = new RefundGoodsBean();
                    bean.image = "https://img2.baidu.com/it/u=1700490062,230982990&fm=15&fmt=auto&gp=0.jpg";
                    bean.describes = Arrays.asList("微辣", "甜");
                    bean.id = String.valueOf(i + 1);
                    bean.name = "西红柿炒鸡蛋" + bean.id;
                    bean.number = i + 1;
                    bean.price = "8.88";
                    bean.red = "1.98";
                    bean.total = 10;
                    goods.add(bean);
                }
            }
            if (expenses == null) {
                expenses = new ArrayList<>();
                // Each pass adds two rows numbered i*2-1 and i*2, so passes i=1 to 3 give labels
                // numbered 1 to 6, as refund pairs 1/2, 3/4 and 5/6.
                for (int i = 1; i <= 3; i++) {
                    expenses.add(new KeyValueBean(String.format("红包退还金额%s：", i * 2 - 1), "8.88"));
                    expenses.add(new KeyValueBean(String.format("商品退款金额%s：", i * 2), "99.98"));
                }
            }
            // Adds ten copies of the same image string.
            if (images == null) {
                images = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    images.add("https://img2.baidu.com/it/u=1700490062,230982990&fm=15&fmt=auto&gp=0.jpg");
                }
            }
            if (reasons == null) {
                reasons = new ArrayList<>();
                // The post-increment yields the keys "0", "100" up to "700" for the eight texts.
                // Each text is passed twice to the three-argument constructor.
                int i = 0;
                for (String s : Arrays.asList("不想要了", "买重复了", "买错了，重新", "忘记使用优惠", "不喜欢", "其他问题", "商品描述不符", "商品质量问题")) {
                    reasons.add(new KeyValueBean(String.valueOf(i++ * 100), s, s));
                }
            }
            // Set after the lists, so a failure above leaves price unchanged.
            price = "100.98";
        } catch (Throwable throwable) {
            // Catching Throwable also swallows Errors, so fields set before the failure stay as
            // they are.
            Log.e(throwable);
        }
        return this;
    }
}
