/*
 * Receives payment results from the SDK and turns each one into a local broadcast plus a call on
 * PayListenerUtils. The intent that starts or reuses the activity goes through handleIntent to
 * onResp. onResp acts only on type 5 responses, and it finishes the activity afterwards whatever
 * the type, even when the handling throws.
 */
package com.pribevia.work.merchant.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.base.FullScreenActivity;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PayListenerUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 *
 * 微信支付业务办理
 *
 */

public class WXPayEntryActivity extends FullScreenActivity implements IWXAPIEventHandler {

	/**
	 * These are the action strings of the local broadcasts. Receivers must register through
	 * LocalBroadcastManager with these exact values.
	 */
	public static final String wxPayFailAction="wx_pay_fail";
	public static final String wxPaySuccAction="wx_pay_success";
	/**
	 * This action is the one sent when the user cancels, errCode -2.
	 */
	public static final String wxPayRegAction="wx_pay_reg";

	private IWXAPI iwxapi ; //第三方app和微信通信的开发标识
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses WECHAT_ID_OLD rather than the WECHAT_ID used by WXEntryActivity, and registers the
		// app with it before handling the intent.
		iwxapi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, IntrepidApplication.WECHAT_ID_OLD);
		iwxapi.registerApp(IntrepidApplication.WECHAT_ID_OLD);
		iwxapi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		iwxapi.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) { }

	/**
	 * @param resp
	 *            第三方app发送到微信请求处理后的响应结果
	 */
	@Override
	public void onResp(BaseResp resp) {
		try{
		if (resp.getType() == 5) { //微信支付付款返回
			final int presetVal = resp.errCode;
			Intent intent=null;
			// errCode 0 means success, -1 failure and -2 cancel. Any other code leaves intent
			// null, so nothing is broadcast or recorded.
			switch (presetVal) {
				case 0:// 成功
					intent=new Intent(wxPaySuccAction);
					PayListenerUtils.getInstance(WXPayEntryActivity.this).addSuccess();
					break;
				case -1:// 失败
					intent=new Intent(wxPayFailAction);
					PayListenerUtils.getInstance(WXPayEntryActivity.this).addError();
					break;
				case -2:// 取消
					intent=new Intent(wxPayRegAction);
					PayListenerUtils.getInstance(WXPayEntryActivity.this).addCancel();
					break;
			}
			 if(intent!=null)LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intent);

			}
		}catch (Throwable T){
			// Any throwable is logged and swallowed, so the finally block can still close the
			// activity.
			Log.e(T.toString());
		}finally {

			// finish runs for every response, including types other than 5.
			finish();
		}
	}

}
