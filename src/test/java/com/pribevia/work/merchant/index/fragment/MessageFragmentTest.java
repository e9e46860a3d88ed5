package com.pribevia.work.merchant.index.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.index.MessageActivity;
import com.pribevia.work.merchant.login.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageFragmentTest extends AppTest {

    private FragmentActivity host;
    private MessageFragment fragment;

    private void openMessagesAs(String token) {
        Session.admin(token);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row (item_message_ry_detail) that holds the text. */
    private View row(String text) {
        View view = find(fragment.getView(), text);
        while (view.getId() != R.id.item_message_detail_store && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void listsPushedMessagesAndOpensABill() throws Exception {
        openMessagesAs("t-admin");
        waitFor(() -> find(fragment.getView(), "收到新订单 A20240001") != null);
        assertTrue(find(fragment.getView(), "订单 A20240002 已完成") != null);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.message_recycle).getVisibility());

        row("收到新订单 A20240001").performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A20240001", next.getStringExtra("orderid"));
        assertEquals("1", next.getStringExtra("sodm"));
    }

    @Test
    public void shopLinkMessageCopiesTheLink() throws Exception {
        openMessagesAs("t-admin");
        waitFor(() -> find(fragment.getView(), "https://shop.example/s/11") != null);
        row("https://shop.example/s/11").performClick();
        assertEquals("信息复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/s/11", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getUri()));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void expiredSessionShowsNoDataAndOffersRelogin() throws Exception {
        openMessagesAs("t-old");
        waitFor(() -> fragment.getView().findViewById(R.id.message_recycle).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.message_nodata).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }
}
