package com.pribevia.work.merchant;

import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;

import server.MerchantServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the backend stand-in on loopback with the sample data, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static MerchantServer server;
    private static int port;

    static {
        try {
            String base = startServer();
            port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1));
            System.setProperty("merchant.server", base);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static String startServer() throws Exception {
        File data = File.createTempFile("merchant-data", ".json");
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new MerchantServer();
        return server.start(data, port);
    }

    /** Runs the static start above before the application is created, so Config's addresses point at the stand-in. */
    @org.junit.BeforeClass
    public static void serverFirst() {
    }

    /**
     * Each test starts from the sample data, on this sandbox's stand-in (a class with its own @Config runs in another
     * sandbox, whose start points merchant.server at its own). ButterKnife's click debounce is static: a test that
     * ends inside it would silence the next test's taps.
     */
    @org.junit.Before
    public void clicksEnabled() throws Exception {
        server.stop();
        System.setProperty("merchant.server", startServer());
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Lets no request of this test run on into the next one's application start. */
    @org.junit.After
    public void requestsDone() throws Exception {
        okhttp3.Dispatcher dispatcher = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        dispatcher.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    /** Taps a view, then idles the main looper (ButterKnife's click debounce re-arms through it). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a JavaScript bridge call on its own thread, as the WebView does, then the main looper's posts. */
    protected static void onBridgeThread(Runnable call) throws InterruptedException {
        Thread bridge = new Thread(call);
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the device offline (NetworkHelper.hasConnected reads the active network). */
    protected static void offline() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Text of the latest toast, plain or ToastHandler's (layout toast_layout). */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        android.view.View view = null == toast ? null : toast.getView();
        android.widget.TextView text = null == view ? null : view.findViewById(R.id.toast_content);
        return null != text ? String.valueOf(text.getText()) : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
