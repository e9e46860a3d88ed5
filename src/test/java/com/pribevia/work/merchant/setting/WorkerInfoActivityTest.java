package com.pribevia.work.merchant.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Edit my own profile, started as SettingFragment starts it. */
public class WorkerInfoActivityTest extends AppTest {

    @Test
    public void theProfileIsLoadedAndSaved() throws Exception {
        Session.admin("t-admin");
        WorkerInfoActivity activity = Robolectric.buildActivity(WorkerInfoActivity.class,
                new Intent().putExtra("role", "1")).setup().get();
        EditText name = activity.findViewById(R.id.worker_info_name_et);
        waitFor(() -> "店主".equals(name.getText().toString()));
        name.setText("");
        click(activity.findViewById(R.id.worker_info_confirm_tv));
        assertEquals("姓名不能为空", latestToast());
        name.setText("老板");
        CheckBox voice = activity.findViewById(R.id.worker_info_voice_cb);
        boolean spoken = !voice.isChecked();
        voice.setChecked(spoken);
        click(activity.findViewById(R.id.worker_info_confirm_tv));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // the saved voice flag is the one new orders are read by, and the one the screen shows next time
        assertEquals(spoken ? "1" : "0", activity.getSharedPreferences("user", Context.MODE_PRIVATE).getString("isyy", ""));
        WorkerInfoActivity again = Robolectric.buildActivity(WorkerInfoActivity.class, new Intent().putExtra("role", "1")).setup().get();
        assertEquals(spoken, ((CheckBox) again.findViewById(R.id.worker_info_voice_cb)).isChecked());
    }
}
