/*
 * Holds merchant onboarding data as strings and offers chained updaters. updateBusiness and
 * updateImage each take the first vararg, or null, and copy pulls the fields from another
 * instance. Each of them returns this and logs any throwable instead of throwing it.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;

public class TenantBundleBean extends BaseBean {

    public String resMsg;
    public String mchntName;
    public String contactAddr;
    public String province;
    public String city;
    public String district;
    public String address;
    public String shopHeader;
    public String shopFront;
    public String pmsBankNo;
    public String pmsBankName;
    public String mobile;
    public String cardNo;
    public String realName;
    public String certNo;
    public String cardStartDt;
    public String licenseExpireDt;
    public String certMeet;
    public String cardCorrect;
    public String certCorrect;
    public String certOpposite;
    public String account;
    public String business;
    public String code;
    public String rate;

    /**
     * Three levels of class id and name, copied along with the other fields.
     */
    public String oneClassId;
    public String oneClassName;
    public String twoClassId;
    public String twoClassName;
    public String threeClassId;
    public String threeClassName;

    /**
     * Wechat Number
     */
    public String weixinNum;

    /**
     * With no values or a null array, business is set to null rather than left unchanged.
     */
    public TenantBundleBean updateBusiness(String... values) {
        try {
            this.business = values != null && values.length > 0 ? values[0] : null;
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * type picks the field: 1 shopHeader, 2 shopFront, 3 certMeet, 4 cardCorrect, 5 certCorrect, 6
     * certOpposite. Any other type changes nothing, and an empty values list clears the chosen
     * field.
     */
    public TenantBundleBean updateImage(int type, String... values) {
        try {
            String value = values != null && values.length > 0 ? values[0] : null;
            switch (type) {
                case 1:
                    this.shopHeader = value;
                    break;
                case 2:
                    this.shopFront = value;
                    break;
                case 3:
                    this.certMeet = value;
                    break;
                case 4:
                    this.cardCorrect = value;
                    break;
                case 5:
                    this.certCorrect = value;
                    break;
                case 6:
                    this.certOpposite = value;
                    break;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * A null source leaves this untouched. Otherwise fields are copied one by one, so a new field
     * needs its own line here or copies will drop it.
     */
    public TenantBundleBean copy(TenantBundleBean value) {
        if (value != null) {
            try {
                this.resMsg = value.resMsg;
                this.mchntName = value.mchntName;
                this.contactAddr = value.contactAddr;
                this.province = value.province;
                this.city = value.city;
                this.district = value.district;
                this.address = value.address;
                this.shopHeader = value.shopHeader;
                this.shopFront = value.shopFront;
                this.pmsBankNo = value.pmsBankNo;
                this.pmsBankName = value.pmsBankName;
                this.mobile = value.mobile;
                this.cardNo = value.cardNo;
                this.realName = value.realName;
                this.certNo = value.certNo;
                this.cardStartDt = value.cardStartDt;
                this.licenseExpireDt = value.licenseExpireDt;
                this.certMeet = value.certMeet;
                this.cardCorrect = value.cardCorrect;
                this.certCorrect = value.certCorrect;
                this.certOpposite = value.certOpposite;
                this.account = value.account;
                this.business = value.business;

                // These locals take the source's code and rate while the fields are assigned, so
                // both are ready for the final step.
                String code = this.code = value.code;
                String rate = this.rate = value.rate;

                this.oneClassId = value.oneClassId;
                this.oneClassName = value.oneClassName;
                this.twoClassId = value.twoClassId;
                this.twoClassName = value.twoClassName;
                this.threeClassId = value.threeClassId;
                this.threeClassName = value.threeClassName;

                this.weixinNum = value.weixinNum;
                // code is finally overwritten with StringHandler.defVal(rate, code), so the plain
                // copy of code made above is not the value kept.
                this.code = StringHandler.defVal(rate, code);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return this;
    }

}
