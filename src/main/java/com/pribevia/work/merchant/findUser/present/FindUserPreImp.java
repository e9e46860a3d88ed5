package com.pribevia.work.merchant.findUser.present;

import com.google.gson.Gson;
import com.pribevia.work.merchant.login.present.LoginPresentImp;
import com.pribevia.work.merchant.override.api.bean.base.BaseRespBean;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回管理员账号: type "2" sends the SMS code, type "1" resets the password with it.
 */
public class FindUserPreImp {
    ViewFindUser viewFindUser;

    public FindUserPreImp(ViewFindUser viewFindUser) {
        this.viewFindUser = viewFindUser;
    }

    public boolean onTest(String type, String userName, String phone, String pwd, String code) {
        if ("".equals(userName)) {
            viewFindUser.onToast("商家账户不能为空");
            return false;
        } else if ("".equals(phone)) {
            viewFindUser.onToast("手机号不能为空");
            return false;
        } else if ("1".equals(type)) {
            if ("".equals(code)) {
                viewFindUser.onToast("验证码不能为空");
                return false;
            } else if ("".equals(pwd)) {
                viewFindUser.onToast("密码不能为空");
                return false;
            } else if (!LoginPresentImp.rexCheckPassword(pwd)) {
                viewFindUser.onToast(pwd.length() < 6 ? "密码长度不能小于6位" : pwd.length() > 20 ? "密码长度不能大于20位" : "密码不能含有非法字符");
                return false;
            }
        }
        return true;
    }

    public void onFindUser(String type, String userName, String phone, String pwd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("userName", userName);
        map.put("mobile", phone);
        map.put("code", code);
        map.put("passWord", pwd);
        NetRequest.postFormRequest(Config.REPWDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                BaseRespBean result = new Gson().fromJson(data, BaseRespBean.class);
                if (result.isSuccessful()) {
                    viewFindUser.onSuccess(data);
                } else {
                    viewFindUser.onErr(result.msg);
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewFindUser.onErr("网络连接慢,请稍后重试");
            }
        });
    }
}
