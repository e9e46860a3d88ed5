package com.pribevia.work.merchant.pagesetting;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class VoiceBoxSettingActivityTest extends AppTest {

    private VoiceBoxSettingActivity open() {
        Session.admin("t-admin");
        return Robolectric.buildActivity(VoiceBoxSettingActivity.class).setup().get();
    }

    @Test
    public void typedSnIsBoundAndListed() throws Exception {
        VoiceBoxSettingActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_input)).setText("VB20240001");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "绑定成功".equals(latestToast()));
        RecyclerView list = activity.findViewById(R.id.device_list_root);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("VB20240001", String.valueOf(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText()));
    }

    @Test
    public void emptySnIsRefused() {
        VoiceBoxSettingActivity activity = open();
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入设备语音盒子sn码", latestToast());
    }
}
