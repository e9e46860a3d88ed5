package com.pribevia.work.merchant.crash.adapter;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;
import com.pribevia.work.merchant.override.handler.DeviceHandler;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.find;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.list;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.openOrdersTab;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Print an order now from the print button of its card: the cloud printers the server names and the bound Bluetooth printer. */
public class RefundNewAdapterTest extends AppTest {

    private static final String PRINTER = "00:11:22:33:44:55";

    @After
    public void printerClosed() {
        DeviceHandler.clear();
    }

    private static BluetoothSocket socket() throws Exception {
        Field field = DeviceHandler.DeviceEnhance.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(DeviceHandler.build(PRINTER));
    }

    @Test
    public void printButtonPrintsTheReceiptOnTheBoundPrinter() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("bluetooth", Context.MODE_PRIVATE).edit()
                .putString("bound", PRINTER).putString("boundname", "P58").commit();
        OrderNewFragment tab = openOrdersTab();
        waitFor(() -> find(list(tab, 0), "打印") != null);
        tap(find(list(tab, 0), "打印"));

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_print_ry) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView printers = choose.findViewById(R.id.dialog_print_ry);
        printers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        printers.layout(0, 0, 1080, 1920);
        assertEquals(2, printers.getAdapter().getItemCount());
        assertNotNull(find(printers, "前台云打印机"));
        assertNotNull(find(printers, "P58(" + PRINTER + ")"));
        // the bound Bluetooth printer comes chosen
        choose.findViewById(R.id.dialog_print_sub_tv).performClick();
        assertTrue(!choose.isShowing());

        waitFor(() -> socket() != null);
        InputStream printed = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        waitFor(() -> {
            while (printed.available() > 0) received.write(printed.read());
            return received.toString("GBK").contains("谢谢惠顾");
        });
        assertTrue(received.toString("GBK").contains("宫保鸡丁"));
    }
}
