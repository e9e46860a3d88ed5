package com.pribevia.work.merchant;

import android.content.Intent;

import com.pribevia.work.merchant.index.fragment.OrderNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.find;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.list;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.openOrdersTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The customer's address of an order card on the map screen (C4b). */
public class MapActivityTest extends AppTest {

    @Test
    public void theCardsMapLinkShowsItsAddress() throws Exception {
        OrderNewFragment tab = openOrdersTab();
        tab.mOrderView.setCurrentItem(3);
        waitFor(() -> list(tab, 3) != null && find(list(tab, 3), "A20240003") != null);
        list(tab, 3).findViewById(R.id.item_order_map_tv).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        assertNotNull(find(screen.getWindow().getDecorView(), "示例路 9 号"));
    }
}
