package com.pribevia.work.merchant.override.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick the store address from the map search, opened from the store settings' region row. */
public class ChooseAddressActivityTest extends AppTest {

    /** A map search that finds one place (the Baidu stand-in finds none). */
    @Implements(PoiResult.class)
    public static class OnePlace {
        @Implementation
        protected List<PoiInfo> getAllPoi() {
            PoiInfo place = new PoiInfo();
            place.name = "海岸城";
            place.address = "广东省深圳市南山区文心五路33号";
            place.province = "广东省";
            place.city = "深圳市";
            place.area = "南山区";
            place.location = new LatLng(22.51, 113.93);
            return Collections.singletonList(place);
        }
    }

    @Test
    @Config(shadows = OnePlace.class, instrumentedPackages = "com.baidu.mapapi.search.poi")
    public void theFoundPlaceBecomesTheStoreAddress() throws Exception {
        StoreSettingsActivity settings = StoreSettingsActivityTest.start();
        click(settings.findViewById(R.id.tv_city_name));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals("广东省", pick.intent.getStringExtra("location_city"));
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class, pick.intent).setup().get();
        choose.etKeyword.setText("海岸城");
        waitFor(() -> 1 == choose.recyclerView.getAdapter().getItemCount() && View.VISIBLE == choose.recyclerView.getVisibility());
        choose.recyclerView.measure(0, 0);
        choose.recyclerView.layout(0, 0, 1000, 2000);
        click(choose.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("广东省-深圳市-南山区", ((TextView) settings.findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("文心五路33号海岸城", ((EditText) settings.findViewById(R.id.et_country_name)).getText().toString());
    }

    @Test
    public void nothingFoundShowsTheEmptyView() throws Exception {
        StoreSettingsActivityTest.start();
        ChooseAddressActivity choose = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent().putExtra("location_city", "广东省")).setup().get();
        choose.etKeyword.setText("海岸城");
        waitFor(() -> View.VISIBLE == choose.tvNoData.getVisibility());
        assertEquals(View.GONE, choose.recyclerView.getVisibility());
    }
}
