/*
 * Runs UpdateHelper's update check and routes the outcome to a ViewIndex. An unsuccessful response
 * shows its code and message as a toast, and a successful one passes bean.data to showData. A
 * transport failure shows a fixed 500 message. The first Boolean among the variadic arguments
 * decides what ask() answers.
 */
package com.pribevia.work.merchant.index.present;

import android.content.Context;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.api.bean.resp.UpdateRespBean;
import com.pribevia.work.merchant.override.callback.AskCallback;
import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.update.UpdateHelper;

public class IndexPresentImp implements IndexPresent {
    private final ViewIndex mCallback;

    public IndexPresentImp(ViewIndex callback) {
        mCallback = callback;
    }

    @Override
    public void update(final String type, final Object... args) {
        // Falls back to the application context unless the callback is itself a Context, such as
        // an Activity that implements ViewIndex.
        Context context = IntrepidApplication.getInstance();
        if (mCallback instanceof Context) {
            context = (Context) mCallback;
        }
        UpdateHelper.checkUpdate(context, new AskCallback<Boolean, UpdateRespBean, Throwable>() {
            @Override
            public Boolean ask() {
                boolean isToast = false;
                try {
                    // Only the first Boolean counts; with none, as in update("x", 1), ask()
                    // answers false. The type argument is not read in this method.
                    for (Object arg : args) {
                        if (arg instanceof Boolean) {
                            isToast = (Boolean) arg;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return isToast;
            }

            @Override
            public void onSuccessful(UpdateRespBean bean) {
                try {
                    // A null callback makes both handlers skip the view, and onFailure still logs
                    // the error.
                    if (null != mCallback) {
                        if (!bean.isSuccessful()) {
                            mCallback.showToast(String.valueOf(bean.code), bean.msg);
                        } else {
                            mCallback.showData(bean.data);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                try {
                    if (null != mCallback) {
                        mCallback.showToast("500", "网络连接慢,请稍后重试");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                Log.e(error);
            }
        });
    }
}
