package com.pribevia.work.merchant.print;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Manage one cloud printer, opened from its row on the printer settings screen: rename, edit its settings, disconnect. */
public class PrintConnActivityTest extends AppTest {

    /** The printer settings of store 11 as SettingFragment opens them, then the screen its cloud printer's row opens. */
    static PrintConnActivity openPrinter() throws Exception {
        Session.admin("t-admin");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Intent intent = new Intent(IntrepidApplication.getInstance(), PrintActivity.class).putExtra("store", "示例小店").putExtra("storeid", "11");
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        RecyclerView printers = print.findViewById(R.id.print_equip_ry);
        waitFor(() -> printers.getAdapter() != null && printers.getAdapter().getItemCount() == 1);
        printers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        printers.layout(0, 0, 1080, 1920);
        printers.getChildAt(0).performClick();
        Intent open = shadowOf(print).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PrintConnActivity.class, open).setup().get();
    }

    private static void rename(PrintConnActivity conn, String name) {
        click(conn.llName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_message_et)).setText(name);
        dialog.findViewById(R.id.dialog_edit_submit_tv).performClick();
    }

    @Test
    public void renamesEditsAndDisconnectsThePrinter() throws Exception {
        PrintConnActivity conn = openPrinter();
        assertEquals("前台云打印机", String.valueOf(conn.tvName.getText()));
        assertEquals("已连接", String.valueOf(conn.tvModel.getText()));

        rename(conn, "吧台打印机");
        waitFor(() -> "重命名成功".equals(latestToast()));
        assertEquals("吧台打印机", String.valueOf(conn.tvName.getText()));

        // the title row opens the printer's settings as the server now holds them
        click(conn.llTitle);
        ShadowActivity.IntentForResult edit = shadowOf(conn).getNextStartedActivityForResult();
        PrintSettingActivity setting = Robolectric.buildActivity(PrintSettingActivity.class, edit.intent).setup().get();
        waitFor(() -> "918500001".equals(String.valueOf(setting.etNum.getText())));
        assertEquals("吧台打印机", String.valueOf(setting.etName.getText()));
        assertEquals("芯烨", String.valueOf(setting.tvBrand.getText()));
        assertEquals("KEY918500001", String.valueOf(setting.etKey.getText()));
        setting.etName.setText("收银台打印机");
        click(setting.tvGo);
        waitFor(setting::isFinishing);
        shadowOf(conn).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertEquals("收银台打印机", String.valueOf(conn.tvName.getText()));

        click(conn.lldiacon);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disconn_dis_tv).performClick();
        waitFor(conn::isFinishing);
        assertEquals("断开连接", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(conn).getResultCode());
        assertEquals("1", shadowOf(conn).getResultIntent().getStringExtra("conn"));
        assertEquals("收银台打印机", shadowOf(conn).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void anEmptyOrTakenNameIsRefused() throws Exception {
        PrintConnActivity conn = openPrinter();
        rename(conn, "");
        assertEquals("请输入名称", latestToast());
        rename(conn, "后厨打印机");
        waitFor(() -> "打印机名称已存在".equals(latestToast()));
        assertEquals("前台云打印机", String.valueOf(conn.tvName.getText()));
    }
}
