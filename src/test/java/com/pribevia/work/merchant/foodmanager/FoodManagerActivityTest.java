package com.pribevia.work.merchant.foodmanager;

import android.content.Intent;
import android.webkit.WebView;

import java.util.HashMap;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.api.ServerHelper;
import com.pribevia.work.merchant.override.api.bean.origin.ParameterBean;
import com.pribevia.work.merchant.override.helper.DispatchPage;
import com.pribevia.work.merchant.override.widget.MultipleDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dishes and products in the web view, started as Home main_food_level starts it. */
public class FoodManagerActivityTest extends AppTest {

    @Test
    public void loadsTheFoodPagesWithTheSessionAndTheBridge() throws Exception {
        Session.admin("t-admin");
        FoodManagerActivity activity = Robolectric.buildActivity(FoodManagerActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.wv_container);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/HuiLife_Api/FoodManager/index.php?id=1001&token=t-admin"));
        assertTrue(activity == shadowOf(web).getJavascriptInterface("android"));
        activity.setMain();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScannedBarcodeOpensTheAddPage() throws Exception {
        Session.admin("t-admin");
        // as AmountFragment dispatches an all-digit scan
        ParameterBean bean = new ParameterBean();
        bean.androidAddress = "com.pribevia.work.merchant.foodmanager.FoodManagerActivity";
        bean.androidParam = new HashMap<>();
        bean.androidParam.put("bar_code", "6901234567892");
        bean.androidParam.put("url", ServerHelper.buildServer("/HuiLife_Api/FoodManager/foodAddSingle.php"));
        DispatchPage.dispatchPage(RuntimeEnvironment.getApplication(), bean, "AmountFragment");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FoodManagerActivity activity = Robolectric.buildActivity(FoodManagerActivity.class, intent).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.wv_container)).getLastLoadedUrl();
        assertTrue(url, url.contains("/FoodManager/foodAddSingle.php?id=1001&token=t-admin&platform=android&bar_code=6901234567892"));
    }

    @Test
    public void codeFromTheBridgeThreadShowsTheReLoginDialog() throws Exception {
        Session.admin("t-admin");
        FoodManagerActivity activity = Robolectric.buildActivity(FoodManagerActivity.class).setup().get();
        onBridgeThread(() -> activity.setCode("404"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MultipleDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
