package com.pribevia.work.merchant.override.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.login.Session;
import com.pribevia.work.merchant.override.helper.aws.AWSHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the store profile, started as Tab:Mine setting_info_rl starts it. */
public class StoreSettingsActivityTest extends AppTest {

    static StoreSettingsActivity start() throws Exception {
        Session.admin("t-admin");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StoreSettingsActivity activity = Robolectric.buildActivity(StoreSettingsActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.et_store_name);
        waitFor(() -> "示例小店".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void loadsTheStoreAndSavesIt() throws Exception {
        StoreSettingsActivity activity = start();
        assertEquals("广东省-深圳市-南山区", ((TextView) activity.findViewById(R.id.tv_city_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("示例新店");
        click(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "保存成功".equals(latestToast()));
        waitFor(activity::isFinishing);
    }

    /** Location denied at entry: the store is still loaded, without device coordinates. */
    @Test
    public void theStoreLoadsWhenLocationIsDenied() throws Exception {
        Session.admin("t-admin");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StoreSettingsActivity activity = Robolectric.buildActivity(StoreSettingsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        EditText name = activity.findViewById(R.id.et_store_name);
        waitFor(() -> "示例小店".contentEquals(name.getText()));
    }

    @Test
    public void incompleteFieldsAreRefused() throws Exception {
        StoreSettingsActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入店铺名称", latestToast());
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("示例小店");
        ((EditText) activity.findViewById(R.id.et_country_name)).setText("");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入详细地址", latestToast());
        assertFalse(activity.isFinishing());
    }

    /** The store popup (tv_store_manage): a row's edit icon switches to that store, its delete icon removes it. */
    private static RecyclerView stores(StoreSettingsActivity activity) throws Exception {
        click(activity.findViewById(R.id.tv_store_manage));
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return null != popup && popup.isShowing();
        });
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_stores);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    /** Two pictures going up to one bucket at once: each finished upload gives the address of its own object. */
    @Test
    public void overlappingUploadsToOneBucketEachGiveTheirOwnAddress() throws Exception {
        AWSHelper aws = AWSHelper.getInstance();
        TransferUtility utility = aws.getTransferUtility(RuntimeEnvironment.getApplication());
        Map<Integer, String> uris = new ConcurrentHashMap<>();
        TransferListener listener = new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) uris.put(id, aws.getUri(id, "hui-album"));
            }

            @Override
            public void onProgressChanged(int id, long current, long total) { }

            @Override
            public void onError(int id, Exception ex) { }
        };
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        int a = utility.upload("hui-album", "a.jpg", first, new ObjectMetadata(), null, listener).getId();
        int b = utility.upload("hui-album", "b.jpg", second, new ObjectMetadata(), null, listener).getId();
        waitFor(() -> uris.size() == 2);
        assertTrue(uris.get(a).endsWith("/hui-album/a.jpg"));
        assertTrue(uris.get(b).endsWith("/hui-album/b.jpg"));
    }

    @Test
    public void aStoreIsSwitchedToAndRemovedFromThePopup() throws Exception {
        StoreSettingsActivity activity = start();
        RecyclerView rows = stores(activity);
        assertEquals(2, rows.getChildCount());
        click(rows.getChildAt(1).findViewById(R.id.iv_editor));
        EditText name = activity.findViewById(R.id.et_store_name);
        waitFor(() -> "示例二店".contentEquals(name.getText()));

        rows = stores(activity);
        click(rows.getChildAt(1).findViewById(R.id.iv_delete));
        waitFor(() -> "删除成功".equals(latestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
