/*
 * Gson target that wraps a list of VideoExtendBean entries under the JSON key "items".
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.api.bean.origin.VideoExtendBean;

import java.util.List;

public class VideoExtendDataBean extends BaseBean {

    public List<VideoExtendBean> items;
}
