package com.pribevia.work.merchant.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.override.handler.DeviceHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverPrintTest extends AppTest {

    private static final String PRINTER = "00:11:22:33:44:55";

    private static void push(String type) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        intent.putExtra("cn.jpush.android.ALERT", "您有新的订单");
        intent.putExtra("cn.jpush.android.EXTRA", "{\"order_id\":\"A20240001\",\"sodm\":\"0\",\"type\":\"" + type + "\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    private static BluetoothSocket socket() throws Exception {
        Field field = DeviceHandler.DeviceEnhance.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(DeviceHandler.build(PRINTER));
    }

    @Test
    public void newOrderPushPrintsTheReceiptOnTheBoundPrinter() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("bluetooth", Context.MODE_PRIVATE).edit()
                .putString("bound", PRINTER).putString("boundname", "P58").commit();

        push("1");

        waitFor(() -> socket() != null);
        InputStream printed = shadowOf(socket()).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        waitFor(() -> {
            while (printed.available() > 0) received.write(printed.read());
            return received.toString("GBK").contains("谢谢惠顾");
        });
        String text = received.toString("GBK");
        assertTrue(text.contains("示例小店"));
        assertTrue(text.contains("宫保鸡丁"));
    }
}
