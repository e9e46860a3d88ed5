package com.pribevia.work.merchant.print;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Add a cloud printer (brand, SN, key) from the add button of the printer settings, then its receipt content. */
public class PrintSettingActivityTest extends AppTest {

    private static PrintSettingActivity openAdd() {
        Session.admin("t-admin");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Intent intent = new Intent(IntrepidApplication.getInstance(), PrintActivity.class).putExtra("store", "示例小店").putExtra("storeid", "11");
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        click(print.findViewById(R.id.print_add_ll));
        return Robolectric.buildActivity(PrintSettingActivity.class, shadowOf(print).getNextStartedActivity()).setup().get();
    }

    private static void save(PrintSettingActivity setting, String name, String sn, String key) {
        setting.etName.setText(name);
        setting.etNum.setText(sn);
        setting.etKey.setText(key);
        click(setting.tvGo);
    }

    @Test
    public void addsACloudPrinterThenItsReceiptContent() throws Exception {
        PrintSettingActivity setting = openAdd();
        assertEquals("添加打印机", String.valueOf(setting.tvTitle.getText()));
        click(setting.llBrand);
        Dialog brands = ShadowDialog.getLatestDialog();
        RecyclerView rows = brands.findViewById(R.id.dialog_print_ry);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(1).performClick();
        brands.findViewById(R.id.dialog_print_sub_tv).performClick();
        assertEquals("飞鹅", String.valueOf(setting.tvBrand.getText()));

        save(setting, "后厨打印机", "918500002", "KEY918500002");
        waitFor(() -> null != shadowOf(setting).peekNextStartedActivity());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(PrintContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("brandid"));
        assertEquals("918500002", next.getStringExtra("num"));

        PrintContentActivity content = Robolectric.buildActivity(PrintContentActivity.class, next).setup().get();
        assertEquals("添加打印机", String.valueOf(content.tvTitle.getText()));
        content.etTitle.setText("示例小店");
        content.etBody.setText("欢迎再次光临");
        click(content.findViewById(R.id.print_content_ll_phone));
        assertEquals(View.GONE, content.ivTag.get(1).getVisibility());
        click(content.tvAdd);
        waitFor(content::isFinishing);
        Intent back = shadowOf(content).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("11", back.getStringExtra("storeid"));
    }

    @Test
    public void emptyFieldsOrABoundSnAreRefused() throws Exception {
        PrintSettingActivity setting = openAdd();
        save(setting, " ", "918500002", "KEY918500002");
        assertEquals("请输入打印机名称", latestToast());
        save(setting, "后厨打印机", "", "KEY918500002");
        assertEquals("请输入打印机编号", latestToast());
        save(setting, "后厨打印机", "918500002", "");
        assertEquals("请输入key值", latestToast());

        save(setting, "后厨打印机", "918500001", "KEY918500001");
        waitFor(() -> "该打印机已被绑定".equals(latestToast()));
        assertEquals(View.VISIBLE, setting.tvGo.getVisibility());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }
}
