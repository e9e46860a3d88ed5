package com.pribevia.work.merchant.override.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The records of one red packet, as RedExtendActivity's data button opens them. */
public class RedRecordActivityTest extends AppTest {

    @Test
    public void theClaimsOfThePacketAreListed() throws Exception {
        Session.admin("t-admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedRecordActivity.class).putExtra("redId", "1");
        RedRecordActivity activity = Robolectric.buildActivity(RedRecordActivity.class, intent).setup().get();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return null != list && null != list.getAdapter() && 1 == list.getAdapter().getItemCount();
        });
    }
}
