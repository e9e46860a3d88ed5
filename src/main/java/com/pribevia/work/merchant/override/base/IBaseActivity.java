/*
 * A root activity base that registers each instance with the application singleton in onCreate and
 * removes it in onDestroy. It also pins font scaling to the default. getResources resets the
 * configuration on every call, so the system font size does not change text size.
 * onConfigurationChanged calls getResources again whenever the new font scale is not 1.0, before
 * the framework handles the change.
 */
package com.pribevia.work.merchant.override.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.override.helper.Log;

public abstract class IBaseActivity extends AppCompatActivity {

    public final Activity mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the application already lists the
        // activity while its creation runs.
        IntrepidApplication.getInstance().addActivity(mContext);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        IntrepidApplication.getInstance().removeActivity(mContext);
        super.onDestroy();
    }

    /**
     * 字体大小调节为正常状态，不受系统字体大小影响
     */
    @Override
    public Resources getResources() { //important add this method, to forbid
        //font scale set by system.
        Resources resources = super.getResources();
        try {
            Configuration configuration = new Configuration();
            // setToDefaults resets every field, including fontScale to 1.0. updateConfiguration
            // then rewrites the Resources each time getResources is called.
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            if (1.0F != newConfig.fontScale) {
                getResources();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        super.onConfigurationChanged(newConfig);
    }
}
