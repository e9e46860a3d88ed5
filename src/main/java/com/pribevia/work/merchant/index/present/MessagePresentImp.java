/*
 * Loads a page of messages for the current account and adapts them to the view's Message model.
 * Credentials come from the IntrepidApplication singleton. The URL comes from ServerHelper, with
 * Config.MESSAGEURL also handed to defVal. Gson parses the reply into RespBean<MsgItemBean>. A 200
 * reply is flattened by build into at most one Message holding one Detail per item, and other
 * outcomes go to onUserErr.
 */
package com.pribevia.work.merchant.index.present;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.bean.Message;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.base.RespBean;
import com.pribevia.work.merchant.override.api.bean.origin.MsgBean;
import com.pribevia.work.merchant.override.api.bean.origin.MsgItemBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessagePresentImp implements MessagePresent {
    private final ViewMessage viewMessage;

    public MessagePresentImp(ViewMessage viewMessage) {
        this.viewMessage = viewMessage;
    }

    @Override
    public void setMessage(int page) {
        Map param = new LinkedHashMap();
        IntrepidApplication app = IntrepidApplication.getInstance();
        param.put("id", app.getId());
        param.put("uid", app.getUid());
        param.put("pid", app.getPid());
        param.put("token", app.getToken());
        // The same page number is sent under both pageNo and page.
        param.put("pageNo", page);
        param.put("page", page);

        String _url = ServerHelper.buildServer("/HuiLife_Api/PLife/t/20000022.php");
        String url = StringHandler.defVal(_url, Config.MESSAGEURL);
        NetRequest.postFormRequest(url, param, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                try {
                    RespBean<MsgItemBean> msg = new Gson().fromJson(result, new TypeToken<RespBean<MsgItemBean>>() {
                    }.getType());
                    // Gson returns null for an empty body, which is reported as a conversion error
                    // rather than as a code.
                    if (null == msg) {
                        viewMessage.onUserErr("The convert error");
                    } else if (200 != msg.code) {
                        // Any non-200 code, for example 401, is passed on as the decimal string
                        // "401".
                        viewMessage.onUserErr(String.valueOf(msg.code));
                    } else {
                        viewMessage.setMessage(build(msg.data));
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void requestFailure(Throwable error) {
                try {
                    viewMessage.onUserErr("unknown");
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    /**
     * Returns an empty list when data or its items are null or empty. Otherwise it returns one
     * Message whose info holds one Detail per MsgBean, in order, so the view sees zero or one
     * Message per page.
     */
    private List<Message> build(MsgItemBean data) {
        final List<Message> list = new ArrayList<>();
        try {
            if (null != data) {
                final List<MsgBean> items = data.items;
                if (null != items && !items.isEmpty()) {
                    // Double-brace initialization: each Message and Detail here is an anonymous
                    // subclass whose initializer fills the fields and captures the enclosing
                    // variables.
                    Message bean = new Message() {{
                        this.info = new ArrayList<Detail>();
                        for (final MsgBean item : items) {
                            this.info.add(new Detail() {{
                                // Items of type 1 show a fixed Chinese store label instead of the
                                // item's name. time and input_time both get the creation value.
                                store_name = 1 == item.type ? "店铺小程序" : item.name;
                                time = input_time = item.create;
                                order_id = item.order;
                                classify = item.type;
                                store_id = item.uid;
                                source = item.msg;
                                sodm = item.uuid;
                                id = item.id;
                            }});
                        }
                    }};
                    list.add(bean);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return list;
    }
}
