package com.pribevia.work.merchant.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pribevia.work.merchant.AppTest;
import com.pribevia.work.merchant.IntrepidApplication;
import com.pribevia.work.merchant.R;
import com.pribevia.work.merchant.override.helper.SharedPrefsHelper;
import com.pribevia.work.merchant.utils.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrintActivityTest extends AppTest {

    private PrintActivity start(String role, String storeId, boolean bluetooth) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("id", "1001").putString("uid", "5001").putString("token", "t-admin").putString("role", role).commit();
        Config.ID = "1001";
        Config.UID = "5001";
        Config.TOKEN = "t-admin";
        Config.ROLE = role;
        IntrepidApplication.getInstance().setId("1001").setUid("5001").setPid("5001").setToken("t-admin");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth);
        // as SettingFragment opens it from "打印机设置"
        Intent intent = new Intent(app, PrintActivity.class);
        intent.putExtra("store", "示例小店");
        intent.putExtra("storeid", storeId);
        return Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
    }

    private static BluetoothDevice device(String address, String name, int deviceClass) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(deviceClass);
        parcel.setDataPosition(0);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        return device;
    }

    private static void broadcast(String action, BluetoothDevice device) {
        Intent intent = new Intent(action);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(PrintActivity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String lastPrinter(PrintActivity activity) {
        RecyclerView printers = activity.findViewById(R.id.print_equip_ry);
        if (null == printers.getAdapter()) return "";
        View last = row(activity, R.id.print_equip_ry, printers.getAdapter().getItemCount() - 1);
        return ((TextView) last.findViewById(R.id.item_bond_name_tv)).getText().toString();
    }

    @Test
    public void setsAutoPrintAndPairsAFoundPrinter() throws Exception {
        PrintActivity activity = start("1", "11", true);
        assertEquals("示例小店", ((TextView) activity.findViewById(R.id.print_store_tv)).getText().toString());
        waitFor(() -> activity.findViewById(R.id.print_equip_ry) instanceof RecyclerView
                && ((RecyclerView) activity.findViewById(R.id.print_equip_ry)).getAdapter() != null);

        activity.findViewById(R.id.print_on_tv).performClick();
        waitFor(() -> "1".equals(SharedPrefsHelper.getValue("print_model")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.print_model_ll_info).getVisibility());

        // a headset is not a printer class and stays out of the list
        broadcast(BluetoothDevice.ACTION_FOUND, device("00:11:22:33:44:66", "Headset", BluetoothClass.Device.Major.AUDIO_VIDEO));
        BluetoothDevice printer = device("00:11:22:33:44:55", "P58", BluetoothClass.Device.Major.IMAGING);
        broadcast(BluetoothDevice.ACTION_FOUND, printer);
        RecyclerView found = activity.findViewById(R.id.print_blue_ry);
        assertEquals(1, found.getAdapter().getItemCount());
        View item = row(activity, R.id.print_blue_ry, 0);
        assertEquals("P58(00:11:22:33:44:55)", ((TextView) item.findViewById(R.id.item_bond_name_tv)).getText().toString());

        shadowOf(printer).setCreatedBond(true);
        item.performClick();
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, printer);

        SharedPreferences bound = activity.getSharedPreferences("bluetooth", Context.MODE_PRIVATE);
        assertEquals("00:11:22:33:44:55", bound.getString("bound", ""));
        assertEquals("P58", bound.getString("boundname", ""));
        assertEquals(0, found.getAdapter().getItemCount());
        // the connect runs off the main thread and its row comes back on it
        waitFor(() -> lastPrinter(activity).startsWith("P58"));
        assertEquals("P58(00:11:22:33:44:55)", lastPrinter(activity));
    }

    @Test
    public void aBondedPrinterFoundIsConnectedWithoutHoldingTheScreen() throws Exception {
        PrintActivity activity = start("1", "11", true);
        BluetoothDevice printer = device("00:11:22:33:44:77", "P80", BluetoothClass.Device.Major.IMAGING);
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // the printer is out of reach: its connect answers only 3 s later
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        shadowOf(socket).blockConnect();
        AtomicBoolean answered = new AtomicBoolean();
        new Thread(() -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ignored) {
            }
            answered.set(true);
            shadowOf(socket).unblockConnect();
        }).start();

        broadcast(BluetoothDevice.ACTION_FOUND, printer);
        assertFalse(answered.get());
        waitFor(() -> "P80(00:11:22:33:44:77)".equals(lastPrinter(activity)));
    }

    @Test
    public void staffWithBluetoothOffCannotSetModesOrSearch() throws Exception {
        PrintActivity activity = start("3", "99", false);
        waitFor(() -> "门店不存在".equals(latestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.print_add_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.print_model_ll).getVisibility());
        assertTrue(!activity.findViewById(R.id.print_store_ll).isEnabled());

        activity.findViewById(R.id.print_search_tv).performClick();
        assertEquals("请先打开蓝牙", latestToast());
    }
}
