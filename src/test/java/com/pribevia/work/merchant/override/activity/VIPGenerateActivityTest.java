package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pribevia.work.merchant.override.activity.MarketingActivityTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Card secrets of a VIP card (opened from VIPListActivity's sheet), then their files in VIPRecordActivity. */
public class VIPGenerateActivityTest extends AppTest {

    private static View find(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).startsWith(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (null != found) return found;
        }
        return null;
    }

    private static View dialogText(String text) {
        return null == ShadowDialog.getLatestDialog() ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static VIPGenerateActivity open() throws Exception {
        Session.admin("t-admin");
        VIPGenerateActivity screen = Robolectric.buildActivity(VIPGenerateActivity.class,
                new Intent().setClass(IntrepidApplication.getInstance(), VIPGenerateActivity.class).putExtra("id", "v1")).setup().get();
        waitFor(() -> screen.rv_container.getAdapter().getItemCount() == 3);
        assertEquals("金卡", String.valueOf(screen.tv_two.getText()));
        return screen;
    }

    @Test
    public void generatesSecretsAndDownloadsTheirFile() throws Exception {
        VIPGenerateActivity screen = open();
        click(row(screen.rv_container, 0));
        click(screen.tv_submit);
        waitFor(() -> null != dialogText("成功生成1000张"));
        click(dialogText("知道了"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(VIPRecordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        VIPRecordActivity record = Robolectric.buildActivity(VIPRecordActivity.class, next).setup().get();
        waitFor(() -> record.rv_container.getAdapter().getItemCount() == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(row(record.rv_container, 0));
        waitFor(() -> null != dialogText("文件存放"));
        String path = String.valueOf(((TextView) dialogText("文件存放")).getText()).replaceAll("^文件存放：\\s*", "");
        assertEquals("卡号,卡密\nV0001,8F3K2Q", new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void checksTheQuantity() throws Exception {
        VIPGenerateActivity screen = open();
        click(screen.tv_submit);
        assertEquals("请先选择生成数量", latestToast());
        click(row(screen.rv_container, 2));
        EditText custom = row(screen.rv_container, 2).findViewById(R.id.et_name);
        custom.setText("5000");
        click(screen.tv_submit);
        assertEquals("最多还能生成2000条记录", latestToast());
        custom.setText("0");
        click(screen.tv_submit);
        assertEquals("生成数量必须大于零", latestToast());
    }
}
