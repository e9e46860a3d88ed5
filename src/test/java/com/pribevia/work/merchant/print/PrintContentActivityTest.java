package com.pribevia.work.merchant.print;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The receipt content of a cloud printer (switch, title, merchant note, customer lines), opened from the printer's screen. */
public class PrintContentActivityTest extends AppTest {

    private PrintConnActivity conn;
    private ShadowActivity.IntentForResult open;

    private PrintContentActivity openContent() throws Exception {
        conn = PrintConnActivityTest.openPrinter();
        click(conn.llContent);
        open = shadowOf(conn).getNextStartedActivityForResult();
        PrintContentActivity content = Robolectric.buildActivity(PrintContentActivity.class, open.intent).setup().get();
        waitFor(() -> "示例小店".equals(String.valueOf(content.etTitle.getText())));
        return content;
    }

    @Test
    public void showsAndSavesTheReceiptContent() throws Exception {
        PrintContentActivity content = openContent();
        assertEquals("打印机内容设置", String.valueOf(content.tvTitle.getText()));
        assertEquals("欢迎再次光临", String.valueOf(content.etBody.getText()));
        assertEquals(View.VISIBLE, content.tvShow.getVisibility());
        // custom lines 1 (name) and 3 (time) are on, 2 (phone) and 4 (all) off
        assertEquals(View.VISIBLE, content.ivTag.get(0).getVisibility());
        assertEquals(View.GONE, content.ivTag.get(1).getVisibility());
        assertEquals(View.VISIBLE, content.ivTag.get(2).getVisibility());
        assertEquals(View.GONE, content.ivTag.get(3).getVisibility());

        click(content.llSwtich);
        content.etBody.setText("谢谢惠顾");
        click(content.tvAdd);
        waitFor(content::isFinishing);
        shadowOf(conn).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(content).getResultIntent());
        assertEquals("未连接", String.valueOf(conn.tvModel.getText()));
    }

    @Test
    public void titleAndNoteAreRequired() throws Exception {
        PrintContentActivity content = openContent();
        content.etTitle.setText("");
        click(content.tvAdd);
        assertEquals("请输入小票标题", latestToast());
        content.etTitle.setText("示例小店");
        content.etBody.setText("");
        click(content.tvAdd);
        assertEquals("请输入商家备注", latestToast());
        assertEquals(false, content.isFinishing());
    }

    @Test
    public void addingReturnsToThePrinterListClosingTheSettingsScreen() throws Exception {
        Session.admin("t-admin");
        Intent intent = new Intent(IntrepidApplication.getInstance(), PrintContentActivity.class).putExtra("flag", "add").putExtra("storeid", "11")
                .putExtra("name", "后厨打印机").putExtra("brandid", "3").putExtra("num", "918500002").putExtra("key", "KEY918500002");
        PrintContentActivity content = Robolectric.buildActivity(PrintContentActivity.class, intent).setup().get();
        content.etTitle.setText("示例小店");
        content.etBody.setText("欢迎再次光临");
        click(content.tvAdd);
        waitFor(content::isFinishing);
        Intent back = shadowOf(content).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), back.getComponent().getClassName());
        // back to the list under the settings screen, which closes with this one; the list takes the new intent
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, back.getFlags() & flags);
    }
}
