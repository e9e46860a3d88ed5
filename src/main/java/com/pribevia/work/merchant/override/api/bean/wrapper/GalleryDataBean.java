/*
 * Gallery payload: logo and album are both lists of ImageBean, so even the logo is held as a list.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.ImageBean;

import java.util.List;

/**
 * 图集与背景图Bean
 */
public class GalleryDataBean extends BaseBean {

    public List<ImageBean> logo;

    public List<ImageBean> album;

}
