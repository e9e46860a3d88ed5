/*
 * Fee settings payload mapped from snake_case JSON keys by Gson. The first block covers in-house
 * dispatch: a title, an int dispatch state, three tiered distance fees plus an add-on fee, three
 * distance rewards, four consume rewards, their titles and labels, and a list of consume time
 * strings. After the marker comment a second block holds third-party fields: items, state flags, a
 * role object and a parallel set of tp_ distance fees. The flags differ in type: is_third_party is
 * an int while is_third_party_open is a String.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.FeeOrderBean;
import com.pribevia.work.merchant.override.api.bean.origin.FeeTimeBean;
import com.pribevia.work.merchant.override.api.bean.origin.FeeTitleBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdBean;
import com.pribevia.work.merchant.override.api.bean.origin.ThirdRoleBean;

import java.util.List;

/**
 * 费用管理Bean
 */
public class FeeDataBean extends BaseBean {

    @SerializedName("dispatch_title")
    public String distanceTitle;

    /**
     * Kept as an int, so Gson throws a parse error if the JSON carries non-numeric text for
     * is_dispatch.
     */
    @SerializedName("is_dispatch")
    public int dispatchState;

    @SerializedName("distance_fee_1")
    public FeeTitleBean distance1;

    @SerializedName("distance_fee_2")
    public FeeTitleBean distance2;

    @SerializedName("distance_fee_3")
    public FeeTitleBean distance3;

    /**
     * distance_add_fee uses the same FeeTitleBean type as the three tiers above, so it shares
     * their shape.
     */
    @SerializedName("distance_add_fee")
    public FeeTitleBean distance;

    @SerializedName("distance_reward_title")
    public String rewardTitle;

    @SerializedName("distance_reward_fee_1")
    public FeeOrderBean reward1;

    @SerializedName("distance_reward_fee_2")
    public FeeOrderBean reward2;

    @SerializedName("distance_reward_fee_3")
    public FeeOrderBean reward3;

    @SerializedName("distance_reward_label")
    public String rewardLabel;

    @SerializedName("consume_reward_title")
    public String consumeTitle;

    @SerializedName("consume_reward_fee_1")
    public FeeTimeBean consume1;

    @SerializedName("consume_reward_fee_2")
    public FeeTimeBean consume2;

    @SerializedName("consume_reward_fee_3")
    public FeeTimeBean consume3;

    @SerializedName("consume_reward_fee_4")
    public FeeTimeBean consume4;

    @SerializedName("consume_reward_label")
    public String consumeLabel;

    /**
     * Consume times arrive as a list of plain strings, not as FeeTimeBean objects like the four
     * consume rewards.
     */
    @SerializedName("consume_time_set")
    public List<String> consumeTimer;

    public String title;

    // 以下是第三方
    @SerializedName("items")
    public List<ThirdBean> items;

    @SerializedName("is_third_party")
    public int thirdStateParty;

    @SerializedName("is_third_party_open")
    public String thirdOpen;

    @SerializedName("self_state")
    public int selfState;

    @SerializedName("showRole")
    public String show;

    @SerializedName("eleRole")
    public ThirdRoleBean role;

    @SerializedName("tp_dispatch_title")
    public String thirdTitle;

    @SerializedName("third_state")
    public int thirdState;

    @SerializedName("tp_distance_fee_1")
    public FeeTitleBean third1;

    @SerializedName("tp_distance_fee_2")
    public FeeTitleBean third2;

    @SerializedName("tp_distance_fee_3")
    public FeeTitleBean third3;

    /**
     * The tp_ fees mirror distance1, distance2, distance3 and distance field for field, with the
     * same FeeTitleBean type.
     */
    @SerializedName("tp_distance_add_fee")
    public FeeTitleBean third;

}
