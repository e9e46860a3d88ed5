package com.pribevia.work.merchant.override.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.fragment.DRTemplateFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Display-rack templates (server-routed): categories as tabs, each a grid of templates, a template's detail with its download link. */
public class DisplayRackTemplateActivityTest extends AppTest {

    @Test
    public void browsesTheTemplatesAndCopiesTheDownloadLink() throws Exception {
        Session.admin("t-admin");
        DisplayRackTemplateActivity activity = Robolectric.buildActivity(DisplayRackTemplateActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_container);
        waitFor(() -> 2 == tabs.getTabCount());
        assertEquals("促销", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tips_container).getVisibility());

        waitFor(() -> {
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            return 2 == pages.size() && View.GONE == pages.get(0).getView().findViewById(R.id.tips_container).getVisibility()
                    && View.VISIBLE == pages.get(1).getView().findViewById(R.id.tips_container).getVisibility();
        });
        DRTemplateFragment first = (DRTemplateFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = first.getView().findViewById(R.id.rv_container);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("开业大吉展架", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        click(cell);

        DisplayRackTemplateDetailActivity detail = Robolectric.buildActivity(DisplayRackTemplateDetailActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("https://merchant.example/rack/1.zip", ((TextView) detail.findViewById(R.id.tv_uri)).getText().toString());
        click(detail.findViewById(R.id.iv_copy));
        assertEquals("复制成功", latestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://merchant.example/rack/1.zip", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getUri()));
    }
}
