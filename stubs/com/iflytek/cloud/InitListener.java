// Stand-in for iFlytek InitListener (com.iflytek.cloud): told when the synthesizer is ready (code 0) or failed.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
