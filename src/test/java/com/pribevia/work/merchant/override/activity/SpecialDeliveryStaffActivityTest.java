package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SpecialDeliveryStaffActivityTest extends AppTest {

    private SpecialDeliveryStaffActivity open() throws Exception {
        OrderDeliveryActivityTest.login();
        // as DeliveryFeeSettingsActivity starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialDeliveryStaffActivity.class);
        SpecialDeliveryStaffActivity activity = Robolectric.buildActivity(SpecialDeliveryStaffActivity.class, intent).setup().get();
        waitFor(() -> 1 <= ((LinearLayout) activity.findViewById(R.id.container)).getChildCount());
        return activity;
    }

    @Test
    public void theStaffSwitchIsSavedAndShownAgain() throws Exception {
        SpecialDeliveryStaffActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.container);
        assertEquals("13800000003", ((EditText) rows.getChildAt(0).findViewById(R.id.et_mobile)).getText().toString());
        SwitchButton open = activity.findViewById(R.id.switch_status);
        assertFalse(open.isChecked());

        click(rows.getChildAt(0).findViewById(R.id.iv_operate));
        click(rows.getChildAt(0).findViewById(R.id.iv_operate));
        assertEquals("请先完善第[2]条信息", latestToast());
        assertEquals(2, rows.getChildCount());

        open.setChecked(true);
        waitFor(open::isChecked);
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());

        SwitchButton again = open().findViewById(R.id.switch_status);
        waitFor(again::isChecked);
    }

    @Test
    public void aClearedNumberIsNotSubmitted() throws Exception {
        SpecialDeliveryStaffActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.container);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_mobile)).setText("");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请先添加专送员", latestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loadingMoreAsksForTheNextPage() throws Exception {
        SpecialDeliveryStaffActivity activity = open();
        List<String> sent = new CopyOnWriteArrayList<>();
        Interceptor record = chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            sent.add("&" + body.readUtf8() + "&");
            return chain.proceed(chain.request());
        };
        OkGo.getInstance().addInterceptor(record);
        try {
            activity.onLoadMore(activity.srl_container);
            waitFor(() -> !sent.isEmpty());
            assertTrue(sent.get(0), sent.get(0).contains("&page=2&"));
        } finally {
            OkGo.getInstance().getOkHttpClientBuilder().interceptors().remove(record);
        }
    }
}
