package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Export members to Excel (from CardManageActivity), then the export records. */
public class MemberExportActivityTest extends AppTest {

    private static MemberExportActivity start(String start, String end) {
        return Robolectric.buildActivity(MemberExportActivity.class, new Intent()
                .putExtra("start", start).putExtra("end", end).putExtra("total", "3")).setup().get();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (null != found) return found;
        }
        return null;
    }

    @Test
    public void exportsAndOpensTheRecords() throws Exception {
        Session.admin("t-admin");
        MemberExportActivity activity = start("2024-05-01", "2024-05-31");
        ((EditText) activity.findViewById(R.id.et_name)).setText("五月会员");
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> null != ShadowDialog.getLatestDialog() && null != find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), "成功导出3位会员\n请前往导出记录下载"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportRecordActivity.class.getName(), next.getComponent().getClassName());
        ExportRecordActivity records = Robolectric.buildActivity(ExportRecordActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_container);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
    }

    @Test
    public void checksDatesAndFileName() {
        Session.admin("t-admin");
        MemberExportActivity activity = start("", "");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择开始时间", latestToast());
        activity = start("2024-05-31", "2024-05-01");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("结束时间应大于\n等于开始时间", latestToast());
        activity = start("2024-05-01", "2024-05-31");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入文件名", latestToast());
        // The field's own maxLength (10, the filter the screen reads) keeps an 11-character name to 10 characters.
        ((EditText) activity.findViewById(R.id.et_name)).setText("一二三四五六七八九十一");
        assertEquals("一二三四五六七八九十", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
    }
}
