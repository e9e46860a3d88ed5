package com.pribevia.work.merchant.bean;

/**
 * One area entry of the area list; StoreInfoActivity.parseData reads no field of it.
 */
public class Area {

}
