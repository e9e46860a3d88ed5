/*
 * Sends byte data to Bluetooth devices over RFCOMM sockets, keeping one DeviceEnhance per address
 * in a static cache that build fills and clear closes and empties. A caller gets an instance from
 * build and calls write with an identifier and a payload. The payload is queued on WriterManager;
 * when the queued callback runs, it flattens the chunks with c2O and pushes them through the byte
 * write, which connects lazily and retries after I/O errors. Socket, stream, connected flag and
 * retry counter are per-instance state with no locking of their own.
 */
package com.pribevia.work.merchant.override.handler;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.pribevia.work.merchant.override.helper.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DeviceHandler {
    private static final UUID PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Keyed by the exact address string, and only read or changed inside the synchronized build
     * and clear.
     */
    private static final Map<String, DeviceEnhance> mCache = new HashMap<>();

    private DeviceHandler() {
        // 禁止外部实例化
    }

    /**
     * Null chunks count as zero, so {[1,2], null, [3]} gives 3 and a null outer array gives 0; c2O
     * uses this count to size its output.
     */
    public static int c2OCalc(byte[][] bytes) {
        int size = 0;
        try {
            if (bytes != null) {
                byte[] array;
                for (final byte[] item : bytes) {
                    array = item;
                    if (array != null) size += array.length;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return size;
    }

    /**
     * The output is sized by c2OCalc and null chunks add nothing, so the offset stays in range;
     * {[1,2], null, [3]} gives [1,2,3].
     */
    public static byte[] c2O(byte[][] bytes) {
        final byte[] target = new byte[c2OCalc(bytes)];
        try {
            if (bytes != null) {
                int offset = 0;
                byte[] source;
                for (final byte[] item : bytes) {
                    source = item;
                    try {
                        // 空元素在此抛出并记录，随后跳过
                        for (final byte data : source) {
                            target[offset] = data;
                            offset++;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return target;
    }

    /**
     * If the constructor throws, for example because there is no default adapter, null is returned
     * and nothing is cached.
     */
    public synchronized static DeviceEnhance build(final String address) {
        DeviceEnhance enhance = null;
        try {
            enhance = mCache.get(address);
            if (enhance == null) {
                mCache.put(address, enhance = new DeviceEnhance(address));
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return enhance;
    }

    /**
     * Each close has its own try, so one failure doesn't stop the rest; after the cache is
     * emptied, the next build creates fresh instances.
     */
    public synchronized static void clear() {
        try {
            if (!mCache.isEmpty()) {
                for (final DeviceEnhance enhance : mCache.values()) {
                    try {
                        if (enhance != null) enhance.close();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                mCache.clear();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static class DeviceEnhance {
        private final int MAX_COUNTER;
        private final BluetoothDevice mDevice;
        private BluetoothSocket mSocket;
        private OutputStream mOutput;
        private int mCounter;
        private boolean mConnected;

        public DeviceEnhance(final String address) {
            MAX_COUNTER = 3;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) throw new IllegalStateException("The Device is error.");
            mDevice = adapter.getRemoteDevice(address);
        }

        @SuppressLint("MissingPermission")
        public boolean connect() {
            try {
                if (!hasConnected()) {
                    mSocket = mDevice.createRfcommSocketToServiceRecord(PORT);
                    mSocket.connect();

                    mOutput = mSocket.getOutputStream();
                    mConnected = true;
                }
            } catch (Throwable e) {
                mConnected = false;
                Log.e(e);
            }
            return mConnected;
        }

        /**
         * Returns -1 for an empty identifier or null payload, 1 once the task is queued rather
         * than sent, and -2 if queuing throws. The callback accepts byte[][] or a List of byte[],
         * and logs any other type without writing.
         */
        public <T> int write(final String identify, final T object) {
            try {
                if (StringHandler.isEmpty(identify) || object == null) return -1;
                WriterManager.addTask(WriterManager.QueueTask.build((data, id) -> {
                    try {
                        byte[][] bytes;
                        if (data instanceof byte[][]) {
                            bytes = (byte[][]) data;
                        } else if (data instanceof List) {
                            List<byte[]> list = (List<byte[]>) data;
                            bytes = new byte[list.size()][];
                            for (int i = 0; i < list.size(); i++) {
                                bytes[i] = list.get(i);
                            }
                        } else {
                            throw new UnknownError(String.format("The %s:%s is error.", id, data));
                        }

                        final byte[] output = c2O(bytes);
                        write(output);

                        Log.e(String.format("Order -> %s -> %s", id, Arrays.toString(output)));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return 1;
                }, object, identify));
                return 1;
            } catch (Throwable e) {
                Log.e(e);
                return -2;
            }
        }

        /**
         * Only an IOException triggers close and retry; other throwables are logged once. Only a
         * successful write resets mCounter, so after a run of failures, later failing writes are
         * not retried until one succeeds.
         */
        protected void write(byte[] bytes) {
            try {
                if (bytes != null && bytes.length > 0) {
                    if (!hasConnected()) connect();
                    mOutput.write(bytes);
                    mOutput.flush();
                    mCounter = 0;
                }
            } catch (IOException e) {
                try {
                    close();
                    Log.e(e);
                } catch (Throwable error) {
                    Log.e(error);
                }

                try {
                    // The old value is compared, so counts 0, 1 and 2 retry and 3 stops, giving
                    // one call at most four attempts.
                    if (mCounter++ < MAX_COUNTER) write(bytes);
                } catch (Throwable error) {
                    Log.e(error);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        /**
         * mConnected is cleared first, so hasConnected turns false even if a close throws; nulling
         * both fields makes the next write reconnect.
         */
        public void close() {
            try {
                try {
                    mConnected = false;
                    mSocket.close();
                } catch (Throwable error) {
                    Log.e(error);
                }

                try {
                    mOutput.close();
                } catch (Throwable error) {
                    Log.e(error);
                }

                try {
                    mSocket = null;
                    mOutput = null;
                    Runtime.getRuntime().gc();
                } catch (Throwable error) {
                    Log.e(error);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        private boolean hasConnected() {
            return mSocket != null && mOutput != null && mConnected;
        }
    }
}
