package com.pribevia.work.merchant.workerManager;

import android.view.View;
import android.view.inputmethod.EditorInfo;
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

/** Manage workers, started as Home main_worker starts it. */
public class WorkerActivityTest extends AppTest {

    private static WorkerActivity start() throws Exception {
        Session.admin("t-admin");
        WorkerActivity activity = Robolectric.buildActivity(WorkerActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.worker_recycler);
        waitFor(() -> null != rows.getAdapter() && 2 == rows.getAdapter().getItemCount());
        return activity;
    }

    private static View row(WorkerActivity activity, int position) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.worker_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        waitFor(() -> null != rows.findViewHolderForAdapterPosition(position));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsSearchesAndDeletesWorkers() throws Exception {
        WorkerActivity activity = start();
        assertEquals("店员小王", ((TextView) row(activity, 0).findViewById(R.id.item_worker_name_tv)).getText().toString());
        assertEquals("示例二店", ((TextView) row(activity, 1).findViewById(R.id.item_worker_store_tv)).getText().toString());

        EditText search = activity.findViewById(R.id.search_content_et);
        search.setText("店员小李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = activity.findViewById(R.id.worker_recycler);
        waitFor(() -> 1 == rows.getAdapter().getItemCount());
        assertEquals("002", ((TextView) row(activity, 0).findViewById(R.id.item_worker_code_tv)).getText().toString());

        click(activity.findViewById(R.id.head_all_message));
        click(row(activity, 0));
        click(activity.findViewById(R.id.worker_remove_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_type_submit_tv).performClick();
        waitFor(() -> "已删除".equals(latestToast()));
        assertEquals("管理", ((TextView) activity.findViewById(R.id.head_all_message)).getText().toString());
    }

    @Test
    public void emptySearchAndEmptySelectionAreRefused() throws Exception {
        WorkerActivity activity = start();
        ((EditText) activity.findViewById(R.id.search_content_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索工号/姓名", latestToast());
        click(activity.findViewById(R.id.head_all_message));
        click(activity.findViewById(R.id.worker_remove_tv));
        assertEquals("请选择要删除的员工", latestToast());
    }

    @Test
    public void aSearchWithoutMatchShowsTheNoMatchView() throws Exception {
        WorkerActivity activity = start();
        EditText search = activity.findViewById(R.id.search_content_et);
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> View.VISIBLE == activity.findViewById(R.id.worker_no_info).getVisibility());
    }
}
