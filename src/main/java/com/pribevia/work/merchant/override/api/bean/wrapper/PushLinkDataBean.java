/*
 * Declares no fields of its own and reuses everything ParameterBean defines.
 */
package com.pribevia.work.merchant.override.api.bean.wrapper;

import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;

/**
 * Exists as a distinct type for this response.
 */
@SuppressWarnings("unused")
public class PushLinkDataBean extends ParameterBean {
}
