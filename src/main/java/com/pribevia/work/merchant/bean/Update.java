/*
 * Adds nothing to UpdateDataBean; it only gives that type a name here.
 */
package com.pribevia.work.merchant.bean;

import com.pribevia.work.merchant.override.api.bean.wrapper.UpdateDataBean;

public class Update extends UpdateDataBean {
}
