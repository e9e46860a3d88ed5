package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.bean.origin.ProductBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okio.Buffer;

/** Create a red packet from RedExtendActivity: product, amount and count, then an order that stays unpaid. */
public class RedAddActivityTest extends AppTest {

    @Test
    public void needsProductAmountAndCountThenOrdersWithoutPaying() throws Exception {
        Session.admin("t-admin");
        RedExtendActivity extend = Robolectric.buildActivity(RedExtendActivity.class,
                new Intent(IntrepidApplication.getInstance(), RedExtendActivity.class)).setup().get();
        click(extend.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult open = shadowOf(extend).getNextStartedActivityForResult();
        assertEquals(17, open.requestCode);
        RedAddActivity add = Robolectric.buildActivity(RedAddActivity.class, open.intent).setup().get();
        click(add.findViewById(R.id.btn_add));
        assertEquals("请选择推广商品", latestToast());

        click(add.findViewById(R.id.et_product));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        MultipleProductListActivity list = Robolectric.buildActivity(MultipleProductListActivity.class, pick.intent).setup().get();
        waitFor(() -> {
            RecyclerView rows = list.findViewById(R.id.rv_container);
            return null != rows && 1 == rows.getAdapter().getItemCount();
        });
        RecyclerView rows = list.findViewById(R.id.rv_container);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("7", ((ProductBean) picked.getSerializableExtra("data")).id);
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("招牌套餐", String.valueOf(((TextView) add.findViewById(R.id.et_product)).getText()));

        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入红包金额", latestToast());
        ((EditText) add.findViewById(R.id.et_money)).setText("10");
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入红包个数", latestToast());
        ((EditText) add.findViewById(R.id.et_count)).setText("5");
        click(add.findViewById(R.id.rdo_two));
        click(add.findViewById(R.id.btn_add));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getResultIntent());
    }

    /** The row's "追加" opens the top-up popup; "+30天" is sent as timeType 30. */
    @Test
    public void aTopUpSendsTheChosenDays() throws Exception {
        Session.admin("t-admin");
        List<String> sent = new CopyOnWriteArrayList<>();
        Interceptor record = chain -> {
            Request request = chain.request();
            if (request.url().encodedPath().endsWith("/SeckillAdd.php")) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                sent.add(body.readUtf8());
            }
            return chain.proceed(request);
        };
        OkGo.getInstance().addInterceptor(record);
        try {
            RedExtendActivity extend = Robolectric.buildActivity(RedExtendActivity.class,
                    new Intent(IntrepidApplication.getInstance(), RedExtendActivity.class)).setup().get();
            RecyclerView packets = extend.findViewById(R.id.recycler_view);
            waitFor(() -> null != packets.getAdapter() && 1 == packets.getAdapter().getItemCount());
            packets.measure(0, 0);
            packets.layout(0, 0, 1000, 2000);
            click(packets.getChildAt(0).findViewById(R.id.tv_red));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(popup.findViewById(R.id.rdo_two));
            ((EditText) popup.findViewById(R.id.et_money)).setText("10");
            ((EditText) popup.findViewById(R.id.et_count)).setText("5");
            click(popup.findViewById(R.id.btn_add));
            waitFor(() -> !sent.isEmpty());
            assertTrue(sent.get(0), ("&" + sent.get(0) + "&").contains("&timeType=30&"));
        } finally {
            OkGo.getInstance().getOkHttpClientBuilder().interceptors().remove(record);
        }
    }
}
