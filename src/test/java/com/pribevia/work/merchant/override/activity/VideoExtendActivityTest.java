package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The short-video list: take a video off sale, read why one was rejected, play one. */
public class VideoExtendActivityTest extends AppTest {

    @Test
    public void togglesShowsTheRejectionAndPlays() throws Exception {
        Session.admin("t-admin");
        VideoExtendActivity activity = Robolectric.buildActivity(VideoExtendActivity.class,
                new Intent(IntrepidApplication.getInstance(), VideoExtendActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> 2 == list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView toggle = list.getChildAt(0).findViewById(R.id.tv_updown);
        assertEquals("下架", String.valueOf(toggle.getText()));
        click(toggle);
        waitFor(() -> "修改成功".equals(latestToast()));
        list.layout(0, 0, 1000, 4000);

        click(list.getChildAt(1).findViewById(R.id.iv_tip));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("视频不清晰", String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText()));

        click(list.getChildAt(0).findViewById(R.id.iv_pic));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/files/v1.mp4", play.getStringExtra("url"));
    }
}
