package com.pribevia.work.merchant.workerManager.addworker;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.setting.BelongStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Add or edit a worker, started as WorkerActivity starts it (request code 10). */
public class AddWorkerActivityTest extends AppTest {

    private static AddWorkerActivity start(String type, String oid) throws Exception {
        Session.admin("t-admin");
        Intent intent = new Intent().putExtra("type", type).putExtra("role", "1").putExtra("oid", oid);
        AddWorkerActivity activity = Robolectric.buildActivity(AddWorkerActivity.class, intent).setup().get();
        TextView store = activity.findViewById(R.id.add_worker_store_tv);
        waitFor(() -> "示例小店".contentEquals(store.getText()));
        return activity;
    }

    private static void fill(Activity activity, String code, String name, String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.add_worker_code_tv)).setText(code);
        ((EditText) activity.findViewById(R.id.add_worker_name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.add_worker_phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.add_worker_pwd_tv)).setText(pwd);
    }

    @Test
    public void addsAWorker() throws Exception {
        AddWorkerActivity activity = start("1", null);
        fill(activity, "003", "店员小张", "13800000006", "abc123");
        click(activity.findViewById(R.id.add_worker_add_tv));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void incompleteShortOrTakenAccountsAreRefused() throws Exception {
        AddWorkerActivity activity = start("1", null);
        fill(activity, "003", "", "13800000006", "abc123");
        click(activity.findViewById(R.id.add_worker_add_tv));
        assertEquals("用户信息不能为空", latestToast());
        fill(activity, "003", "店员小张", "13800000006", "abc");
        click(activity.findViewById(R.id.add_worker_add_tv));
        assertEquals("密码不能少于6位", latestToast());
        fill(activity, "001", "店员小张", "13800000006", "abc123");
        click(activity.findViewById(R.id.add_worker_add_tv));
        waitFor(() -> "该工号已存在".equals(latestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editsAWorkerAndPicksItsStore() throws Exception {
        AddWorkerActivity activity = start("3", "1002");
        assertEquals("店员小王", ((EditText) activity.findViewById(R.id.add_worker_name_et)).getText().toString());
        click(activity.findViewById(R.id.add_worker_store_ll));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(BelongStoreActivity.class.getName(), pick.getComponent().getClassName());
        BelongStoreActivity stores = Robolectric.buildActivity(BelongStoreActivity.class, pick).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = stores.findViewById(R.id.be_store_recycler);
        waitFor(() -> null != rows.getAdapter() && 2 == rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("12", shadowOf(stores).getResultIntent().getStringExtra("storeid"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertEquals("示例二店", ((TextView) activity.findViewById(R.id.add_worker_store_tv)).getText().toString());
        click(activity.findViewById(R.id.add_worker_confirm_tv));
        waitFor(activity::isFinishing);
    }
}
