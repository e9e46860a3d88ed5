// Stand-in for the posprinter SDK's PosprinterService (net.posprinter): a bound service that talks to a Bluetooth SPP printer over an RFCOMM socket.
package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PosprinterService extends Service {

    private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final MyBinder binder = new MyBinder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothSocket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        executor.execute(this::close);
        executor.shutdown();
        super.onDestroy();
    }

    private void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        socket = null;
    }

    private void answer(TaskCallback callback, boolean succeeded) {
        if (callback != null) handler.post(succeeded ? callback::OnSucceed : callback::OnFailed);
    }

    public class MyBinder extends Binder {

        public void ConnectBtPort(final String address, final TaskCallback callback) {
            executor.execute(() -> {
                close();
                try {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    adapter.cancelDiscovery();
                    socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP);
                    socket.connect();
                    answer(callback, true);
                } catch (IOException | RuntimeException e) {
                    close();
                    answer(callback, false);
                }
            });
        }

        public void WriteSendData(final TaskCallback callback, final ProcessData data) {
            executor.execute(() -> {
                try {
                    if (socket == null) throw new IOException("not connected");
                    OutputStream out = socket.getOutputStream();
                    for (byte[] bytes : data.processDataBeforeSend()) out.write(bytes);
                    out.flush();
                    answer(callback, true);
                } catch (IOException | RuntimeException e) {
                    close();
                    answer(callback, false);
                }
            });
        }
    }
}
