package com.pribevia.work.merchant.bean;

/**
 * Order source or tag used by the order filter.
 */
public class Source {

    String id;

    String name;

    String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
