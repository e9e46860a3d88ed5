// Stand-in for iFlytek SpeechSynthesizer (com.iflytek.cloud): hands the text on to android.speech.tts.TextToSpeech; requests made before the engine is ready wait for it.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, SynthesizerListener> listeners = new ConcurrentHashMap<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final TextToSpeech tts;
    private Boolean ready;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            synchronized (this) {
                ready = status == TextToSpeech.SUCCESS;
                for (Runnable request : pending) request.run();
                pending.clear();
            }
            if (initListener != null) initListener.onInit(status);
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
                SynthesizerListener listener = listeners.get(id);
                if (listener != null) handler.post(listener::onSpeakBegin);
            }

            @Override
            public void onDone(String id) {
                complete(id, null);
            }

            @Override
            public void onError(String id) {
                complete(id, new SpeechError(TextToSpeech.ERROR));
            }

            @Override
            public void onError(String id, int code) {
                complete(id, new SpeechError(code));
            }

            @Override
            public void onStop(String id, boolean interrupted) {
                listeners.remove(id);
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    public synchronized boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public synchronized int startSpeaking(final String text, final SynthesizerListener listener) {
        final Map<String, String> request = new HashMap<>(params);
        if (ready == null) {
            pending.add(() -> speak(text, listener, request));
            return 0;
        }
        return speak(text, listener, request);
    }

    private int speak(String text, SynthesizerListener listener, Map<String, String> request) {
        String id = UUID.randomUUID().toString();
        if (listener != null) listeners.put(id, listener);
        int result = TextToSpeech.ERROR;
        if (ready) {
            tts.setSpeechRate(number(request.get(SpeechConstant.SPEED), 50) / 50f);
            tts.setPitch(number(request.get(SpeechConstant.PITCH), 50) / 50f);
            Bundle bundle = new Bundle();
            bundle.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, number(request.get(SpeechConstant.STREAM_TYPE), AudioManager.STREAM_MUSIC));
            bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number(request.get(SpeechConstant.VOLUME), 100) / 100f);
            result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, bundle, id);
        }
        if (result != TextToSpeech.SUCCESS) complete(id, new SpeechError(result));
        return result;
    }

    private void complete(String id, SpeechError error) {
        SynthesizerListener listener = listeners.remove(id);
        if (listener != null) handler.post(() -> listener.onCompleted(error));
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
