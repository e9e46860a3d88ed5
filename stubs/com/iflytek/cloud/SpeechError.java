// Stand-in for iFlytek SpeechError (com.iflytek.cloud): a failed synthesis, with the TextToSpeech error code.
package com.iflytek.cloud;

public class SpeechError extends Exception {

    private final int code;

    SpeechError(int code) {
        super("TextToSpeech error");
        this.code = code;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (" + code + ")" : getMessage();
    }
}
