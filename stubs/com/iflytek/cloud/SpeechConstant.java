// Stand-in for iFlytek SpeechConstant (com.iflytek.cloud): the parameter keys and values the app sets.
package com.iflytek.cloud;

public class SpeechConstant {

    public static final String PARAMS = "params", VOICE_NAME = "voice_name", ENGINE_TYPE = "engine_type",
            TYPE_CLOUD = "cloud", TYPE_LOCAL = "local", SPEED = "speed", PITCH = "pitch", VOLUME = "volume",
            AUDIO_FORMAT = "audio_format", KEY_REQUEST_FOCUS = "request_audio_focus", STREAM_TYPE = "stream_type",
            TTS_AUDIO_PATH = "tts_audio_path";
}
