package com.pribevia.work.merchant.override.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.activity.ExtendDetailActivity;
import com.pribevia.work.merchant.override.activity.GroupAddActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The hot-sell catalogue: classes, sub-classes, the cases of one, its detail page and "创建同款活动".
 * Nothing in the app creates ExtendFragment, so a bare activity hosts it.
 */
public class ExtendFragmentTest extends AppTest {

    @Test
    public void browsesToACaseAndCreatesTheSameActivity() throws Exception {
        Session.admin("t-admin");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExtendFragment()).commitNow();
        waitFor(() -> {
            RecyclerView cases = host.findViewById(R.id.rv_container);
            return null != cases && 1 == cases.getAdapter().getItemCount();
        });
        RecyclerView cases = host.findViewById(R.id.rv_container);
        cases.measure(0, 0);
        cases.layout(0, 0, 1000, 2000);
        click(cases.getChildAt(0));
        Intent open = shadowOf(IntrepidApplication.getInstance()).getNextStartedActivity();
        assertEquals(ExtendDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("data"));

        ExtendDetailActivity detail = Robolectric.buildActivity(ExtendDetailActivity.class, open).setup().get();
        TextView create = detail.findViewById(R.id.tv_right);
        waitFor(() -> "创建同款活动".equals(String.valueOf(create.getText())));
        assertEquals("86个商家在用，完成1200笔订单", String.valueOf(((TextView) detail.findViewById(R.id.tv_tip)).getText()));
        click(create);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GroupAddActivity.class.getName(), next.getComponent().getClassName());
    }
}
