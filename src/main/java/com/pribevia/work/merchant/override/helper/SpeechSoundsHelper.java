/*
 * Speaks text aloud through one lazily created SpeechSynthesizer. The public startSpeaking chain
 * fills in defaults (voice "xiaoyan", engine type "cloud") and passes the call to the shared
 * instance. The instance resets the synthesizer's parameters, applies cloud or local engine
 * settings plus stored speed, pitch, volume and stream preferences, picks a save path from the
 * varargs and starts synthesis. Each call gets its own Synthesizer listener, which logs playback.
 * On completion it passes the error, the text and the varargs to the first NCallback found among
 * those varargs.
 */
package com.pribevia.work.merchant.override.helper;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.pribevia.work.merchant.override.callback.NCallback;
import com.pribevia.work.merchant.override.handler.StringHandler;

import java.io.File;

public final class SpeechSoundsHelper implements InitListener {

    /**
     * Tags read by buildPath from "tag:value" strings in the varargs.
     */
    public static final String PREFIX_NAME = "audio_name", PREFIX_PATH = "audio_path";

    private final SpeechSynthesizer mSpeechSynthesizer;
    /**
     * Created with the context of the first call. Contexts passed later are not used.
     */
    private static SpeechSoundsHelper mInstance;

    private SpeechSoundsHelper(final Context context) {
        mSpeechSynthesizer = SpeechSynthesizer.createSynthesizer(context, this);
    }

    /**
     * Synchronized so that concurrent first calls still create only one synthesizer.
     */
    private synchronized static SpeechSoundsHelper getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new SpeechSoundsHelper(context);
        }
        return mInstance;
    }

    public static int startSpeaking(final Context context, final String value, final Object... args) {
        return startSpeaking2(context, "xiaoyan", value, args);
    }

    public static int startSpeaking2(final Context context, final String name, final String value, final Object... args) {
        return startSpeaking3(context, "cloud", name, value, args);
    }

    /**
     * Returns the synthesizer's startSpeaking code, or -1 when the text is empty or setup throws.
     */
    public static int startSpeaking3(final Context context, final String type, final String name, final String value, final Object... args) {
        return getInstance(context).startSpeaking(type, name, value, args);
    }

    @Override
    public void onInit(int code) {
        Log.e(StringHandler.format("SDK init code -> %s", code));
    }

    private int startSpeaking(final String type, final String name, final String value, final Object... args) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // Clearing PARAMS drops the previous call's settings, so a cloud voice name or
                // speed does not carry over into a local-engine call.
                mSpeechSynthesizer.setParameter(SpeechConstant.PARAMS, null);
                if (TextUtils.equals("cloud", type)) {
                    mSpeechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, name);
                    mSpeechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                    // Preferences are stored as strings, and each falls back to "50" when unset.
                    mSpeechSynthesizer.setParameter(SpeechConstant.SPEED, SharedPrefsHelper.getValue("speed_preference", "50"));
                    mSpeechSynthesizer.setParameter(SpeechConstant.PITCH, SharedPrefsHelper.getValue("pitch_preference", "50"));
                    mSpeechSynthesizer.setParameter(SpeechConstant.VOLUME, SharedPrefsHelper.getValue("volume_preference", "50"));
                } else {
                    mSpeechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "");
                    mSpeechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
                }
                mSpeechSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
                mSpeechSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
                mSpeechSynthesizer.setParameter(SpeechConstant.STREAM_TYPE, SharedPrefsHelper.getValue("stream_preference", "3"));
                // Guarded on its own so that a failure while setting the save path still lets the
                // text be spoken.
                try {
                    mSpeechSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, buildPath(args));
                } catch (Throwable error) {
                    Log.e(error);
                }
                // Each utterance gets a fresh listener bound to its own text and varargs, so a
                // completion callback cannot reach another call's NCallback.
                return mSpeechSynthesizer.startSpeaking(value, new Synthesizer(value, args));
            }
        } catch (Throwable error) {
            Log.e(error);
        }
        return -1;
    }

    /**
     * The first argument whose string form starts with a tag wins. "audio_name:order.pcm" gives
     * <external storage>/msc/order.pcm, and "audio_path:/x/y.pcm" gives "/x/y.pcm". Only the text
     * up to the next ':' is used. A bare "audio_name:" throws on [1], which is caught and leads to
     * the default <external storage>/msc/tts.pcm.
     */
    private String buildPath(final Object... args) {
        final File sd = Environment.getExternalStorageDirectory();
        if (args != null) {
            try {
                if (args.length > 0) {
                    for (final Object arg : args) {
                        final String s = String.valueOf(arg);
                        if (s.startsWith(PREFIX_NAME)) {
                            return StringHandler.format("%s/msc/%s", sd, s.split(":")[1]);
                        } else if (s.startsWith(PREFIX_PATH)) {
                            return s.split(":")[1];
                        }
                    }
                }
            } catch (Throwable error) {
                Log.e(error);
            }
        }
        return StringHandler.format("%s/msc/tts.pcm", sd);
    }

    private static class Synthesizer implements SynthesizerListener {

        private final String value;
        private final Object[] arguments;

        public Synthesizer(final String value, final Object... arguments) {
            this.value = value;
            this.arguments = arguments;
        }

        @Override
        public void onSpeakBegin() {
            Log.e(String.format("Begin -> %s", value));
        }

        @Override
        public void onSpeakPaused() {
            Log.e(String.format("Paused -> %s", value));
        }

        @Override
        public void onSpeakResumed() {
            Log.e(String.format("Resumed -> %s", value));
        }

        /**
         * error is null when synthesis finished normally.
         */
        @Override
        public void onCompleted(final SpeechError error) {
            try {
                Log.e(String.format("%s -> %s", value, error == null ? "finish." : error.getPlainDescription(true)));
            } catch (Throwable t) {
                Log.e(t);
            }
            try {
                // Passes three objects to the callback: the SpeechError or null, the spoken text,
                // and the original varargs array as a single element.
                invoke(error, value, arguments);
            } catch (Throwable t) {
                Log.e(t);
            }
        }

        /**
         * Only the first NCallback among the arguments is called, because the loop breaks right
         * after it.
         */
        private void invoke(final Object... objects) {
            try {
                for (final Object arg : arguments) {
                    if (arg instanceof NCallback) {
                        try {
                            ((NCallback) arg).caller(objects);
                        } catch (Throwable error) {
                            Log.e(error);
                        }
                        break;
                    }
                }
            } catch (Throwable error) {
                Log.e(error);
            }
        }

        @Override
        public void onSpeakProgress(int i, int i1, int i2) {
        }

        @Override
        public void onBufferProgress(int i, int i1, int i2, String s) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    }
}
