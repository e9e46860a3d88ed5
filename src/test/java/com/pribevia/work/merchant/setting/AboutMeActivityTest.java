package com.pribevia.work.merchant.setting;

import android.app.Dialog;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.widget.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M1 the app version, the update check and the update dialog, from Tab:Mine "关于". */
public class AboutMeActivityTest extends AppTest {

    @Test
    public void showsVersionNewVersionAndServicePhone() throws Exception {
        Session.admin("t-admin");
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        TextView update = activity.findViewById(R.id.about_update_tv);
        waitFor(() -> "有新版本v1.10.6".equals(String.valueOf(update.getText())));
        assertEquals("当前版本 v1.10.5", String.valueOf(((TextView) activity.findViewById(R.id.about_version)).getText()));
        waitFor(() -> "400-800-1234".equals(String.valueOf(((TextView) activity.findViewById(R.id.about_phone_tv)).getText())));
        // the automatic check shows no dialog; the user's "检查更新" does
        assertTrue(null == ShadowDialog.getLatestDialog() || !(ShadowDialog.getLatestDialog() instanceof UpdateDialog));
        click(activity.findViewById(R.id.about_update_ll));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.10.6", String.valueOf(((TextView) dialog.findViewById(R.id.tv_version)).getText()));
        assertEquals("修复已知问题", String.valueOf(((TextView) dialog.findViewById(R.id.tv_content)).getText()));
    }
}
