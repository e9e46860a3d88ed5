/*
 * A generic key/value record with an id, an int state and an untyped any slot for extra data. The
 * three-argument constructor reuses the two-argument one and then sets id.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.google.gson.annotations.SerializedName;
import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class KeyValueBean extends BaseBean {

    /**
     * Each SerializedName repeats its field name, which pins the JSON key, so renaming the field
     * leaves the wire format unchanged.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    @SerializedName("state")
    public int state;

    public Object any;

    public KeyValueBean() {
    }

    public KeyValueBean(String key, String value) {
        this();
        this.key = key;
        this.value = value;
    }

    public KeyValueBean(String id, String key, String value) {
        this(key, value);
        this.id = id;
    }
}
