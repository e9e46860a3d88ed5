package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The marketing hubs, from the home grid's MarketingActivity through MarketingIndexActivity to HUICardActivity. */
public class MarketingActivityTest extends AppTest {

    /** The row at a position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MarketingActivity open() throws Exception {
        Session.admin("t-admin");
        MarketingActivity hub = Robolectric.buildActivity(MarketingActivity.class,
                new Intent(IntrepidApplication.getInstance(), MarketingActivity.class)).setup().get();
        waitFor(() -> hub.recyclerView.getAdapter().getItemCount() == 3);
        return hub;
    }

    @Test
    public void opensTheToolsDownToTheCityWidePromotion() throws Exception {
        MarketingActivity hub = open();
        assertEquals("营销推广", String.valueOf(((TextView) row(hub.recyclerView, 0).findViewById(R.id.tv_title)).getText()));
        click(row(hub.recyclerView, 0));
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(MarketingIndexActivity.class.getName(), next.getComponent().getClassName());

        MarketingIndexActivity index = Robolectric.buildActivity(MarketingIndexActivity.class, next).setup().get();
        waitFor(() -> index.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("超级获客推广", String.valueOf(index.tvTitle.getText()));
        click(row(index.recyclerView, 0).findViewById(R.id.container));
        next = shadowOf(index).getNextStartedActivity();
        assertEquals(HUICardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIP卡推广", next.getStringExtra("alias"));

        HUICardActivity card = Robolectric.buildActivity(HUICardActivity.class, next).setup().get();
        waitFor(() -> card.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("已有12家门店参与", String.valueOf(card.tvCount.getText()));
        click(row(card.recyclerView, 1));
        next = shadowOf(card).getNextStartedActivity();
        assertEquals(HUICardNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HUICardActivity", next.getStringExtra("from"));
    }

    @Test
    public void aToolWithTipsOrNoPageStaysHere() throws Exception {
        MarketingActivity hub = open();
        click(row(hub.recyclerView, 1));
        assertEquals("功能升级中，敬请关注", latestToast());
        click(row(hub.recyclerView, 2));
        assertEquals("敬请期待", latestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }
}
