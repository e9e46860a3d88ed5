package com.pribevia.work.merchant.override.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.activity.MultipleFunctionActivity;
import com.pribevia.work.merchant.override.helper.SpeechSoundsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = ForegroundServiceTest.OnePassClock.class)
public class ForegroundServiceTest extends AppTest {

    /** Ends the endless poll loop after its first pass (the test clock would not make it wait). */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class OnePassClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long ms) {
            for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
                if (e.getClassName().equals(ForegroundService.class.getName())) throw new ThreadDeath();
            }
            ShadowPausedSystemClock.sleep(ms);
        }
    }

    @Test
    public void polledNotificationIsPostedAndReadAloud() throws Exception {
        Field speech = SpeechSoundsHelper.class.getDeclaredField("mInstance");
        speech.setAccessible(true);
        speech.set(null, null);
        Session.admin("t-admin");
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1).get();
        assertEquals("新商服服务运行中...", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "新订单".contentEquals(shadowOf(n).getContentTitle())));
        Notification posted = shadowOf(manager).getAllNotifications().stream().filter(n -> "新订单".contentEquals(shadowOf(n).getContentTitle())).findFirst().get();
        assertEquals("您有新的订单，请及时处理", String.valueOf(shadowOf(posted).getContentText()));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MultipleFunctionActivity.class.getName(), tap.getComponent().getClassName());

        waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> shadowOf(tts).getLastSpokenText() != null);
        assertEquals("您有一笔买单成功 36 元", shadowOf(tts).getLastSpokenText());
    }
}
