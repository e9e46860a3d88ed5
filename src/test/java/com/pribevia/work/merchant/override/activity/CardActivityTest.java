package com.pribevia.work.merchant.override.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.Interceptor;

/** The experience/times card list, opened the way PreviewActivity.toListPage opens it. */
public class CardActivityTest extends AppTest {

    @Test
    public void listsTheCardsOfTheStore() throws Exception {
        Session.admin("t-admin");
        CardActivity activity = Robolectric.buildActivity(CardActivity.class,
                new Intent(IntrepidApplication.getInstance(), CardActivity.class)).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        TextView name = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("洗车体验卡", String.valueOf(name.getText()));
    }

    @Test
    public void aFailedLoadMoreKeepsTheListedCards() throws Exception {
        Session.admin("t-admin");
        CardActivity activity = Robolectric.buildActivity(CardActivity.class,
                new Intent(IntrepidApplication.getInstance(), CardActivity.class)).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        Interceptor down = chain -> {
            throw new java.io.IOException("network down");
        };
        OkGo.getInstance().addInterceptor(down);
        try {
            activity.refreshLayout.autoLoadMore();
            waitFor(() -> RefreshState.None == activity.refreshLayout.getState());
            assertEquals(View.GONE, activity.tvNoData.getVisibility());
            assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        } finally {
            OkGo.getInstance().getOkHttpClientBuilder().interceptors().remove(down);
        }
    }
}
