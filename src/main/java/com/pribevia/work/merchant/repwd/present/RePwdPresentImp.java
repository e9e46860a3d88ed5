/*
 * Implements RePwdPresent by sending a form map through NetRequest.getFormRequest to
 * Config.REPWDURL, and by reading trimmed text from an EditText.
 */
package com.pribevia.work.merchant.repwd.present;

import android.widget.EditText;

import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

public class RePwdPresentImp implements RePwdPresent {
    @Override
    public void rePwd(String oldPwd,String newPwd,String rePwd, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("", oldPwd);
        map.put("", newPwd);
        map.put("", phone);

        NetRequest.getFormRequest(Config.REPWDURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {

            }

            @Override
            public void requestFailure(Throwable e) {

            }
        });
    }

    @Override
    public String getData(EditText editText) {
        // trim drops leading and trailing whitespace, so "  abc " returns "abc" and an all-space
        // field returns an empty string.
        String result = editText.getText().toString().trim();
        return result;
    }
}
