/*
 * Extends the JzvdStd video player so the fullscreen button is shrunk, hidden and ignored, and so
 * clicks, touch gestures, seeks and screen changes are logged. Three playback states are forwarded
 * to an optional OnStateChangeListener: the normal state calls onStart, pause calls onPause and
 * auto-completion calls onComplete. The other state and UI hooks only delegate to the base class.
 * The listener may be set or replaced at any time; each callback is skipped while it is null.
 */
package com.pribevia.work.merchant.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.Log;

public class MyJzvdStd extends JzvdStd {

    /**
     * Optional receiver of state changes; null means no callbacks.
     */
    private OnStateChangeListener onStateChangeListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The base init must run first, because findViewById only finds the fullscreen button
        // after the base class has set up its layout.
        super.init(context);
        View fullscreen = findViewById(R.id.fullscreen);
        if (null != fullscreen) {
            // The button is resized to 50 by 10 pixels and made INVISIBLE rather than GONE, so it
            // still takes its small space in the layout but cannot be seen.
            ViewGroup.LayoutParams lp = fullscreen.getLayoutParams();
            lp.width = 50;
            lp.height = 10;
            fullscreen.setLayoutParams(lp);
            fullscreen.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullscreen:
                Log.i("onClick: fullscreen button");
                break;
            case R.id.start:
                Log.i("onClick: start button");
                break;
        }

        // Fullscreen clicks are only logged and never reach the base class, so the button cannot
        // switch to fullscreen; every other id, start included, gets the base handling.
        if (v.getId() != R.id.fullscreen)
            super.onClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The base class handles the gesture fully; the result it returns is dropped and this
        // method always returns false.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // mChangePosition and mChangeVolume are base-class flags for the gesture that
                    // just ended, so on ACTION_UP they tell whether the drag seeked or changed
                    // volume.
                    if (mChangePosition) {
                        Log.i("Touch screen seek position");
                    }
                    if (mChangeVolume) {
                        Log.i("Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }

    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("startVideo");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("Seek position ");
    }

    @Override
    public void gotoScreenFullscreen() {
        super.gotoScreenFullscreen();
        Log.i("goto Fullscreen");
    }

    @Override
    public void gotoScreenNormal() {
        super.gotoScreenNormal();
        Log.i("quit Fullscreen");
    }

    @Override
    public void autoFullscreen(float x) {
        super.autoFullscreen(x);
        Log.i("auto Fullscreen");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("click blank");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // The normal (idle) state is reported as onStart, not the playing state; onStatePlaying
        // below sends no callback.
        if (null != onStateChangeListener)
            onStateChangeListener.onStart();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (null != onStateChangeListener)
            onStateChangeListener.onPause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (null != onStateChangeListener)
            onStateChangeListener.onComplete();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public int getLayoutId() {
        // Names the base standard layout, which must contain the fullscreen, start and
        // surface_container ids used above.
        return R.layout.jz_layout_std;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * Callbacks for the three forwarded states; each runs on the same call path as the state hook
     * that triggers it.
     */
    public interface OnStateChangeListener {
        void onComplete();

        void onPause();

        void onStart();
    }
}
