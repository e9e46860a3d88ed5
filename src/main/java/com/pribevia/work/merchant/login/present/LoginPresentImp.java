/*
 * Validates login input and posts it to the login endpoint, reporting to a ViewLogin. onTest
 * checks the fields in a fixed order and shows one toast for the first problem. onLogin sends the
 * form; on code "200" it hands the Login list to the view and passes the first entry's
 * push_store_id to PushHelper.bindTags, and otherwise it binds an empty list. getData supplies
 * trimmed text, so blank input reaches onTest as "".
 */
package com.pribevia.work.merchant.login.present;

import android.widget.EditText;

import com.pribevia.work.merchant.bean.Login;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.PushHelper;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresentImp implements LoginPresent {

    ViewLogin viewLogin;

    public LoginPresentImp(ViewLogin viewLogin) {
        this.viewLogin = viewLogin;
    }


    /**
     * Accepts 6 to 20 characters, each a letter, a digit, or one of the listed ASCII or full-width
     * punctuation marks; a space or any other character fails.
     */
    public static boolean rexCheckPassword(String str){
        String reg = "^([A-Z]|[a-z]|[0-9]|[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“'。，、？]){6,20}$";
        return str.matches(reg);
    }

    @Override
    public boolean onTest(String userName,String workNum,  String passWord,String type) {
        // Arguments must be non-null: the empty checks call equals on "", and type is dereferenced
        // here.
        if ("".equals(userName)) {
            viewLogin.onToast(type.equals("1") ? "账号不能为空" : "商家账户不能为空");
            return false;
        }else if ("2".equals(type) && "".equals(workNum)) {
            viewLogin.onToast("员工工号不能为空");
            return false;
        }  else if ("".equals(passWord)) {
            viewLogin.onToast("密码不能为空");
            return false;
        }  else if (!rexCheckPassword(passWord)) {
            // Length is checked first to pick the message. "abc12" (5 chars) gets the too-short
            // toast, while a 7-char password containing a space passes the length checks and gets
            // the illegal-character toast.
            if (passWord.length() < 6) {
                viewLogin.onToast("密码长度不能小于6位");
            } else if (passWord.length() > 20) {
                viewLogin.onToast("密码长度不能大于20位");
            } else {
                viewLogin.onToast("密码不能含有非法字符");
            }
            return false;
        }
        return true;
    }

    @Override
    public void onLogin(String userName,String workNum, String passWord,String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("passWord", passWord);
        map.put("workNum", workNum);
        map.put("type", type);
        // The password is left out of the log line.
        Log.d("login->{userName=" + userName + ", workNum=" + workNum + ", type=" + type + "}");
        NetRequest.postFormRequest(Config.LOGINURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                Result<Login> result = Result.fromJson(data,Login.class);
                String code = result.getCode();
                String msg = result.getMsg();
                if ("200".equals(code)) {
                    List<Login> loginUser = result.getData();
                    viewLogin.onSuccess(loginUser);

                    // Only the first entry's store id is bound; a null or empty list skips the
                    // binding.
                    if(loginUser != null && !loginUser.isEmpty()){
                        PushHelper.bindTags(loginUser.get(0).push_store_id);
                    }

                } else {
                    viewLogin.onErr(msg);
                    // Any non-200 code binds an empty list of tags.
                    PushHelper.bindTags(new ArrayList<>());
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                viewLogin.onErr("网络连接慢,请稍后重试");
            }
        });
    }

    @Override
    public String getData(EditText editText) {
        return editText.getText().toString().trim();
    }
}
