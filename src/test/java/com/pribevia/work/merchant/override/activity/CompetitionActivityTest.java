package com.pribevia.work.merchant.override.activity;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Competing-business categories (server-routed). */
public class CompetitionActivityTest extends AppTest {

    @Test
    public void showsTheCategoriesAndTheirStores() throws Exception {
        Session.admin("t-admin");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        CompetitionActivity activity = Robolectric.buildActivity(CompetitionActivity.class).setup().get();
        waitFor(() -> {
            RecyclerView rows = activity.findViewById(R.id.recycler_view);
            return null != rows && null != rows.getAdapter() && 1 == rows.getAdapter().getItemCount();
        });
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("对面小馆", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
