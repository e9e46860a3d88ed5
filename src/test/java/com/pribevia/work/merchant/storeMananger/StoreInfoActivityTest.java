package com.pribevia.work.merchant.storeMananger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The older store info screen, as the home button main_store_level opens it (type 8), with its service note. */
public class StoreInfoActivityTest extends AppTest {

    private static StoreInfoActivity open() throws Exception {
        Session.admin("t-admin");
        StoreInfoActivity activity = Robolectric.buildActivity(StoreInfoActivity.class,
                new Intent(IntrepidApplication.getInstance(), StoreInfoActivity.class).putExtra("type", "8")).setup().get();
        EditText name = activity.findViewById(R.id.store_info_name_tv);
        waitFor(() -> "示例小店".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void showsTheStoreAndSavesANewServiceNote() throws Exception {
        StoreInfoActivity activity = open();
        assertFalse(activity.findViewById(R.id.store_info_name_tv).isEnabled());
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.store_info_area_tv)).getText().toString());
        assertEquals("周一,周二,周三,周四,周五", ((TextView) activity.findViewById(R.id.store_info_week_et)).getText().toString());
        assertEquals("09:00-21:00", ((TextView) activity.findViewById(R.id.store_info_time_et)).getText().toString());

        click(activity.findViewById(R.id.store_info_note_ll));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        ServerNoteActivity note = Robolectric.buildActivity(ServerNoteActivity.class, edit.intent).setup().get();
        assertEquals("服务说明", ((TextView) note.findViewById(R.id.head_title)).getText().toString());
        ((EditText) note.findViewById(R.id.server_note_et)).setText("提供免费停车");
        click(note.findViewById(R.id.server_note_confirm_tv));
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(note).getResultIntent());
        assertEquals("提供免费停车", ((TextView) activity.findViewById(R.id.store_info_note_tv)).getText().toString());

        click(activity.findViewById(R.id.store_info_confirm_tv));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEmptyNoteAndARefusedSaveAreShown() throws Exception {
        StoreInfoActivity activity = open();
        ServerNoteActivity note = Robolectric.buildActivity(ServerNoteActivity.class,
                new Intent().putExtra("note", "").putExtra("flag", "store")).setup().get();
        click(note.findViewById(R.id.server_note_confirm_tv));
        assertEquals("请输入服务说明", latestToast());
        assertFalse(note.isFinishing());

        click(activity.findViewById(R.id.store_info_level_ll_show));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.store_info_level_tv_hide).getVisibility());
        click(activity.findViewById(R.id.store_info_confirm_tv));
        waitFor(() -> "总店不能隐藏".equals(latestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.store_info_confirm_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.store_info_bottom_hide).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDayPickedAfterTheWholeWeekReplacesIt() throws Exception {
        StoreInfoActivity activity = open();
        click(activity.findViewById(R.id.store_info_time_ll));
        Dialog week = ShadowDialog.getLatestDialog();
        click(week.findViewById(R.id.dialog_week_all_rl));
        click(week.findViewById(R.id.dialog_week_monday_rl));
        click(week.findViewById(R.id.dialog_week_sub_tv));
        assertEquals("周一", ((TextView) activity.findViewById(R.id.store_info_week_et)).getText().toString());
    }
}
