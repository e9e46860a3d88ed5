package com.pribevia.work.merchant.bean;

import java.util.List;

/**
 * Store category with its sub-categories (smaclass).
 */
public class StoreType {

    String id;

    String classname;

    List<SmaClass> smaclass;

    public String getId() {
        return id;
    }

    public String getClassname() {
        return classname;
    }

    public List<SmaClass> getSmaclass() {
        return smaclass;
    }

    public static class SmaClass {
        String id;

        String classname;

        public String getId() {
            return id;
        }

        public String getClassname() {
            return classname;
        }
    }
}
