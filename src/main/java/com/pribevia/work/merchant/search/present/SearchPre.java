/*
 * Posts an order search with Config's credentials and routes the reply to a SearchView: a 200 code
 * either re-shows the view or lists orders, depending on type, and other codes or network failures
 * become toasts.
 */
package com.pribevia.work.merchant.search.present;

import com.pribevia.work.merchant.bean.Order;
import com.pribevia.work.merchant.bean.Result;
import com.pribevia.work.merchant.utils.Config;
import com.pribevia.work.merchant.utils.net.NetRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPre implements SearchCom{
    /**
     * Receives every outcome of a search and is set by the constructor.
     */
    SearchView searchView;

    public SearchPre(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void searchOrder(final String type, final String keyword) {
        Map<String,String> map = new HashMap<>();
        map.put("id", Config.ID);
        map.put("token",Config.TOKEN);
        map.put("type",type);
        // The keyword is sent as the order_id field whatever the type is.
        map.put("order_id",keyword);

        NetRequest.postFormRequest(Config.ORDERURL, map, new NetRequest.CallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                Result<Order> res = Result.fromJson(result, Order.class);
                String code = res.getCode();
                String msg = res.getMsg();
                if ("200".equals(code))
                    if ("2".equals(type) || "5".equals(type) || "6".equals(type)) {
                        searchView.onReShow();
                    } else {
                        List<Order> orders = res.getData();
                        searchView.showStatusData(orders);
                    }
                else
                    searchView.toastInfo(code,msg);
            }

            @Override
            public void requestFailure(Throwable e) {
                // Network failures are reported with a fixed 500 code and a fixed message.
                searchView.toastInfo("500","网络连接慢,请稍后重试");
            }
        });
    }
}
