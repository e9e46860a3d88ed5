/*
 * Gson target that wraps a list of VideoBean entries under the JSON key "items".
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VideoBean;

import java.util.List;

public class VideoDataBean extends BaseBean {

    public List<VideoBean> items;
}
