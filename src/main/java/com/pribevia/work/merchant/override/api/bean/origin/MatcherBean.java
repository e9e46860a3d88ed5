/*
 * An immutable triple of a regex, a type and an id. All fields are final and the constructor is
 * private, so build is the only way to create one.
 */
package com.pribevia.work.merchant.override.api.bean.origin;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;

public class MatcherBean extends BaseBean {

    public final int id;
    public final int type;
    public final String regex;

    public static MatcherBean build(String regex, int type, int id) {
        return new MatcherBean(regex, type, id);
    }

    private MatcherBean(String regex, int type, int id) {
        this.regex = regex;
        this.type = type;
        this.id = id;
    }
}
