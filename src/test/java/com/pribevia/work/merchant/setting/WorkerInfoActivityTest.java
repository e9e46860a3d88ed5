package com.pribevia.work.merchant.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A14 edit my own profile, started as SettingFragment starts it. */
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
        click(activity.findViewById(R.id.worker_info_confirm_tv));
        waitFor(activity::isFinishing);
        assertEquals("保存成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
