// Stand-in for iFlytek SpeechUtility (com.iflytek.cloud): the one-time registration of the speech service; the stand-in SpeechSynthesizer needs no key, so the parameters are not kept.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) utility = new SpeechUtility();
        return utility;
    }
}
