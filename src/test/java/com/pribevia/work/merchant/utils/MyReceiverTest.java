package com.pribevia.work.merchant.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.bean.NewPrintData;
import com.pribevia.work.merchant.index.MessageActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.handler.DeviceHandler;
import com.pribevia.work.merchant.override.helper.SpeechSoundsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTest {

    private static final String PRINTER = "00:11:22:33:44:55";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInWithVoice() throws Exception {
        Session.admin("t-admin");
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("isyy", "1").commit();
        Config.ISYY = "1";
        Field speech = SpeechSoundsHelper.class.getDeclaredField("mInstance");
        speech.setAccessible(true);
        speech.set(null, null);
    }

    @After
    public void printerClosed() {
        DeviceHandler.clear();
    }

    private static BluetoothSocket socket() throws Exception {
        Field field = DeviceHandler.DeviceEnhance.class.getDeclaredField("mSocket");
        field.setAccessible(true);
        return (BluetoothSocket) field.get(DeviceHandler.build(PRINTER));
    }

    /** What the JPush service broadcasts to the app for a pushed notification. */
    private void push(String action, String alert, String extra) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newOrderPushIsReadAloud() {
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有新的订单，请及时处理",
                "{\"order_id\":\"A20240001\",\"sodm\":\"1\",\"type\":\"4\"}");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("您有新的订单，请及时处理", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void newOrderPushPrintsTheReceiptOnTheBoundPrinter() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        app.getSharedPreferences("bluetooth", Context.MODE_PRIVATE).edit()
                .putString("bound", PRINTER).putString("boundname", "P58").commit();
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有新的订单",
                "{\"order_id\":\"A20240001\",\"sodm\":\"0\",\"type\":\"1\"}");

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

    @Test
    public void aReceiptForAPrinterNotConnectedIsNotReportedPrinted() {
        PrintDataService printer = new PrintDataService(app, PRINTER);
        printer.disconnect();
        List<NewPrintData> receipt = new Gson().fromJson("[{\"printMode\":\"1\",\"times\":\"1\",\"title\":\"示例小店\"}]",
                new TypeToken<List<NewPrintData>>() { }.getType());
        assertFalse(PrintPre.getPrint(printer, receipt));
    }

    @Test
    public void voiceOffOrNotANewOrderStaysSilentAndAsksForAPrinter() {
        Config.ISYY = "0";
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "订单已退款",
                "{\"order_id\":\"A20240002\",\"sodm\":\"2\",\"type\":\"1\"}");
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("请设置打印机", latestToast());
    }

    @Test
    public void tappedPushOpensTheBill() {
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "收款 36 元",
                "{\"order_id\":\"A20240001\",\"sodm\":\"1\",\"type\":\"1\"}");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A20240001", next.getStringExtra("orderid"));
        assertEquals("1", next.getStringExtra("sodm"));
    }
}
