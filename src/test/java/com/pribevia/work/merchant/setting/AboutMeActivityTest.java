package com.pribevia.work.merchant.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.IndexActivity;
import com.pribevia.work.merchant.login.LoginActivity;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.widget.MultipleDialog;
import com.pribevia.work.merchant.override.widget.UpdateDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancel the account; the app version, the update check and the update dialog, from Tab:Mine "关于". */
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

        // "立即更新" with storage granted: AboutMeActivity answers the dialog's permission request and the apk is
        // downloaded from the stand-in; the dialog then offers to install the file
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.btn_open));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.upgrade_container).getVisibility());
        TextView progress = dialog.findViewById(R.id.tv_progress);
        waitFor(() -> "重新安装".contentEquals(progress.getText()));
        assertTrue(new File(String.valueOf(progress.getTag(R.id.tag_key))).isFile());
    }

    /** Tab:Mine → 关于 → 注销账号 and the confirm dialog's button (0 注销账号, 1 取消). */
    private static AboutMeActivity cancel(IndexActivity index, int button) throws Exception {
        click(index.findViewById(R.id.setting_about_rl));
        Intent intent = shadowOf(index).getNextStartedActivity();
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, intent).setup().get();
        click(about.findViewById(R.id.about_zhuxiao_ll));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MultipleDialog && dialog.isShowing());
        assertEquals("您即将注销您的账号", String.valueOf(((TextView) dialog.findViewById(R.id.tv_title)).getText()));
        // a two-button prompt: the one-button form's middle button stays hidden
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_middle).getVisibility());
        assertTrue(dialog.findViewById(R.id.btn_left).isShown() && dialog.findViewById(R.id.btn_right).isShown());
        click(dialog.findViewById(0 == button ? R.id.btn_left : R.id.btn_right));
        assertFalse(dialog.isShowing());
        return about;
    }

    @Test
    public void cancellingTheAccountLogsOut() throws Exception {
        Session.admin("t-owing");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        click(index.findViewById(R.id.rb_index_mine));
        assertFalse(cancel(index, 1).isFinishing());
        AboutMeActivity refused = cancel(index, 0);
        waitFor(() -> "注销失败".equals(latestToast()));
        assertFalse(refused.isFinishing());

        Session.admin("t-admin");
        AboutMeActivity about = cancel(index, 0);
        waitFor(about::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertTrue(index.isFinishing());
        assertEquals("", index.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", ""));
    }
}
