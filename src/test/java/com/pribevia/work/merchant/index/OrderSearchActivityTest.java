package com.pribevia.work.merchant.index;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.fragment.OrderNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.find;
import static com.pribevia.work.merchant.index.fragment.OrderNewFragmentTest.openOrdersTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Searching an order by number from the orders tab. */
public class OrderSearchActivityTest extends AppTest {

    private OrderSearchActivity openSearch() throws Exception {
        OrderNewFragment tab = openOrdersTab();
        tab.getView().findViewById(R.id.order_new_rl_search).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderSearchActivity.class, intent).setup().get();
    }

    private static void search(OrderSearchActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_content_et)).setText(text);
        screen.findViewById(R.id.search_confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrderNumberFindsItsCard() throws Exception {
        OrderSearchActivity screen = openSearch();
        assertEquals("订单号", String.valueOf(((EditText) screen.findViewById(R.id.search_content_et)).getHint()));
        search(screen, "A20240002");
        RecyclerView list = screen.findViewById(R.id.search_recycleview);
        waitFor(() -> find(list, "A20240002") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(find(list, "退款"));
    }

    @Test
    public void anEmptyOrUnknownNumberFindsNothing() throws Exception {
        OrderSearchActivity screen = openSearch();
        search(screen, "  ");
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        search(screen, "X0000");
        waitFor(() -> screen.findViewById(R.id.search_nodata).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.search_recycleview).getVisibility() == View.GONE);
    }
}
