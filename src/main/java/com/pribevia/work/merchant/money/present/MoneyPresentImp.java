/*
 * Implements MoneyPresent by posting form requests through NetRequest and routing each parsed
 * Result to the ViewMoney passed in at construction. onMoney sends the user id, token and page
 * number to Config.MONEYURL. confirm sends the id, token and amount to Config.CRASHURL. onCrash
 * makes no request and only forwards its text to the view. Both requests parse the reply as a
 * Result of MoneyResult and branch on its string code.
 */
package com.pribevia.work.merchant.money.present;

import com.pribevia.work.merchant.bean.MoneyResult;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyPresentImp implements MoneyPresent {

    ViewMoney viewMoney;

    public MoneyPresentImp(ViewMoney viewMoney) {
        this.viewMoney = viewMoney;
    }

    @Override
    public void onMoney(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("page", page);
        NetRequest.postFormRequest(Config.MONEYURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result dataR = Result.fromJson(result, MoneyResult.class);
                // Only code "200" hands the data list to the view; every other code, like a failed
                // request, ends in noData.
                if ("200".equals(dataR.getCode())) {
                    List orders = dataR.getData();
                    viewMoney.onData(orders);
                } else {
                    viewMoney.noData();
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                viewMoney.noData();
            }
        });
    }

    @Override
    public void onCrash(String msg) {
        viewMoney.showBottom(msg);
    }

    @Override
    public void confirm(final String money) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token", Config.TOKEN);
        map.put("money", money);
        NetRequest.postFormRequest(Config.CRASHURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result dataR = Result.fromJson(result, MoneyResult.class);
                String code = dataR.getCode();
                String msg;
                // Code 200 shows the requested amount, 404 and 405 go to onUserErr, and 409
                // through 415 show the server's message; any other code leaves the view unchanged.
                switch (code) {
                    case "200":
                        viewMoney.showDialog(code, money);
                        break;
                    case "404":
                        viewMoney.onUserErr(code);
                        break;
                    case "405":
                        viewMoney.onUserErr(code);
                        break;
                    case "409":
                    case "410":
                    case "411":
                    case "412":
                    case "413":
                    case "414":
                    case "415":
                        msg = dataR.getMsg();
                        viewMoney.showDialog(code, msg);
                        break;
                }
            }

            @Override
            public void requestFailure(Throwable e) {
                // A network failure reaches the view as a dialog with an empty code and the
                // exception text.
                viewMoney.showDialog("", e.toString());
            }
        });
    }
}
