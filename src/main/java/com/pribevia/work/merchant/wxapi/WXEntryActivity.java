/*
 * Receives SDK callbacks for login authorization and sharing, which arrive through the intent that
 * launches the activity. Both onCreate and onNewIntent hand the current intent to handleIntent,
 * which calls onResp. When authorization is granted, the code is stored in shared preferences
 * under "authcode", and an "authlogin" broadcast is sent so another component can pick it up. Each
 * handled response shows a toast with the outcome text and then closes the activity.
 */
package com.pribevia.work.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.handler.ToastHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI iwxapi ;
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		iwxapi = WXAPIFactory.createWXAPI(WXEntryActivity.this, IntrepidApplication.WECHAT_ID,true);
		iwxapi.handleIntent(getIntent(), this);
	}
	// 第三方应用发送到微信的请求处理的响应结果 响应函数
	@Override
	public	void onResp(BaseResp paramBaseResp) {
		String result = "";
		// Type 1 is an authorization response and type 2 a share response. Any other type is
		// ignored and leaves the activity open.
		switch (paramBaseResp.getType()) {
		case 1: //授权登录（type==1） - 分享（type==2）
				switch (paramBaseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:

					// This cast holds only for type 1, where the response is a SendAuth.Resp.
					String authcode = ((SendAuth.Resp) paramBaseResp).code;

					Log.e("wechat------code received");
					SharedPrefsHelper.putValue("authcode",authcode);
					Intent intent=new Intent();
					intent.setAction("authlogin");
					// The broadcast carries no extras. A receiver has to read the code back from
					// SharedPrefsHelper under "authcode", so the value must be stored before this
					// send.
					sendBroadcast(intent);
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "用户取消";
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "分享失败";
					break;
				default:
					result = "未知错误";
					break;
				}
				ToastHandler.builder.display(result);
			finish();
			break;
		case 2:
			//分享
			switch (paramBaseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					result = "用户取消";
					break;
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					result = "分享失败";
					break;
				default:
					result = "未知错误";
					break;
			}
			ToastHandler.builder.display(result);
			finish();
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent keeps getIntent in step with the newest delivery, so a response that arrives
		// while the activity is still alive is handled the same way as a fresh start.
		setIntent(intent);

		iwxapi.handleIntent(intent, this);

	}

	@Override
	public void onReq(BaseReq arg0) {
	}
}
