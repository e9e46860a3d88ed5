package com.pribevia.work.merchant.override.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Member management (MyCustomersActivity "会员管理"): count, list, search by phone, then export. */
public class CardManageActivityTest extends AppTest {

    @Test
    public void countListSearchAndExport() throws Exception {
        Session.admin("t-admin");
        CardManageActivity activity = Robolectric.buildActivity(CardManageActivity.class, new Intent()).setup().get();
        TextView title = activity.findViewById(R.id.title_middle_name);
        RecyclerView list = activity.findViewById(R.id.rv_container);
        waitFor(() -> "会员总数(3人)".equals(String.valueOf(title.getText())) && 3 == list.getAdapter().getItemCount());

        click(activity.findViewById(R.id.tv_search));
        assertEquals("请输入信息再查询", latestToast());

        ((EditText) activity.findViewById(R.id.et_name)).setText("13800002222");
        click(activity.findViewById(R.id.tv_search));
        waitFor(() -> 1 == list.getAdapter().getItemCount());

        click(activity.findViewById(R.id.title_right_name));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberExportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("total"));
    }
}
