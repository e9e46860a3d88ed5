/*
 * Sends print jobs to Bluetooth printers through PosprinterService, keeping one connection object
 * per device id. sendData looks up or creates a Server for the id in mCache. A new Server binds
 * the service at once, and transport either writes straight through the binder when connected or
 * queues the job as a Task. Once the service binds and the port connection reports success, queued
 * Tasks run one at a time, each Task's completion triggering the next. Static helpers check and
 * request the adapter's enabled state, and cancel detaches Servers from broadcasts and the
 * service.
 */
package com.pribevia.work.merchant.override.helper;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pribevia.work.merchant.override.api.bean.base.BaseBean;
import com.pribevia.work.merchant.override.handler.StringHandler;
import com.pribevia.work.merchant.override.handler.ToastHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;

public final class BluetoothHelper {

    private static BluetoothHelper mInstance;

    /**
     * Keyed by the id passed to sendData, which Server also matches against device addresses.
     * Entries are only added, never removed, so cancel leaves them in place for reuse.
     */
    private final Map<String, Server> mCache = new HashMap<>();

    public static synchronized BluetoothHelper getInstance() {
        if (mInstance == null)
            mInstance = new BluetoothHelper();
        return mInstance;
    }

    private BluetoothHelper() {
    }

    /**
     * Reports whether the default adapter is currently on, and false when the device has no
     * adapter; it does not switch anything on.
     */
    public static boolean enable() {
        boolean flag = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null)
                flag = adapter.isEnabled();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return flag;
    }

    /**
     * Returns the adapter state as soon as any id contains a colon, and true otherwise, including
     * for a null or empty collection; e.g. {"a", "x:y"} gives enable(), {"a"} gives true.
     */
    public static boolean hasOpenDevice(Collection<String> ids) {
        boolean flag = true;
        try {
            if (ids != null && !ids.isEmpty()) {
                for (String id : ids) {
                    if (StringHandler.contains(id, ":")) {
                        flag = enable();
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return flag;
    }

    /**
     * Asks the system to show its enable-Bluetooth prompt with the given request code; the answer
     * arrives in the activity's onActivityResult. Returns false only if starting the activity
     * threw, e.g. for a null activity.
     */
    public static boolean open(Activity context, int code) {
        boolean flag = true;
        try {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivityForResult(intent, code);
        } catch (Throwable throwable) {
            Log.e(throwable);
            flag = false;
        }
        return flag;
    }

    private <T> void showToast(T text) {
        try {
            ToastHandler.builder.display(text);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * With no ids every cached Server is detached, otherwise only those found for the given ids.
     * Detaching unregisters the receiver and unbinds the service but keeps the cache entry, so a
     * later sendData for that id reuses the Server, whose transport rebinds when the binder is
     * gone.
     */
    public void cancel(String... ids) {
        try {
            if (mCache != null && !mCache.isEmpty()) {
                Collection<Server> servers;
                if (ids == null || ids.length == 0) {
                    servers = mCache.values();
                } else {
                    servers = new ArrayList<>();
                    for (String id : ids) {
                        Server c = mCache.get(id);
                        if (c != null)
                            servers.add(c);
                    }
                }
                for (Server server : servers) {
                    if (server != null) {
                        try {
                            server.unregisterReceiver();
                            server.unbindService();
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Returns null if the Server could not be created, for example for an empty id, since the
     * constructor's exception is caught here and nothing is cached.
     */
    public Server sendData(String id, ProcessData data, TaskCallback callback) {
        Server server = null;
        try {
            server = mCache.get(id);
            if (server == null) {
                Application application = AppHelper.getApplication();
                server = new Server(application, id);
                mCache.put(id, server);
            }
            server.transport(data, callback);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return server;
    }

    /**
     * One per device id. It is at once the broadcast receiver for adapter and link events, the
     * service connection, and the callback for the port connection attempt. mConnected is true
     * only between a successful ConnectBtPort and the next failure, disconnect or unbind;
     * mCacheTask holds jobs waiting for that state.
     */
    private class Server extends BroadcastReceiver implements Runnable, ServiceConnection, TaskCallback {

        private PosprinterService.MyBinder mBinder;

        private final Queue<BluetoothHelper.Task> mCacheTask = new ArrayDeque<>();
        private final Context mContext;
        private final String mId;
        private final long SLEEP_TIME = 1200L;
        private boolean mConnected;

        /**
         * Binding starts in the constructor, so the service connection may already be pending
         * before the first transport call.
         */
        private Server(Context context, String id) {
            mContext = context;
            if (context == null)
                throw new IllegalArgumentException("The Context is null.");
            mId = id;
            if (TextUtils.isEmpty(id))
                throw new IllegalArgumentException("The ID is null.");
            bindService();
        }

        // Reacts to adapter state changes and device disconnects by reconnecting or unbinding.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                final String action = intent.getAction();
                // String.valueOf turns a null action into "null", so the switch cannot throw on
                // it. ACL_CONNECTED is registered but has no case and is only logged.
                switch (String.valueOf(action)) {
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        // Adapter switched off drops the binding; switched on while unconnected
                        // retries the port.
                        if (!enable())
                            unbindService();
                        else if (!mConnected)
                            connect();
                        break;
                    case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Only a disconnect of this Server's own device, matched
                        // case-insensitively on the address, triggers a reconnect.
                        if (device == null || !mId.equalsIgnoreCase(device.getAddress()))
                            break;
                        mConnected = false;
                        connect();
                        break;
                }
                Log.e(action);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void run() {
            try {
                // Waits SLEEP_TIME, 1200 ms, on the running thread before taking the next queued
                // task.
                SystemClock.sleep(SLEEP_TIME);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            try {
                runCacheTask();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                Log.e(String.format("Service Connected -> %s", name));
                // Only the printer service binder is accepted. Connecting is skipped when nothing
                // is queued, so the port opens on the next transport, which calls connect once a
                // binder is held.
                if (service instanceof PosprinterService.MyBinder) {
                    mBinder = (PosprinterService.MyBinder) service;
                    if (!mCacheTask.isEmpty())
                        connect();
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                Log.e(String.format("Service Disconnected -> %s", name));
                // A lost service is treated like an unbind: the binder is cleared and the Server
                // counts as disconnected until transport or an adapter broadcast binds again.
                unbindService();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void OnSucceed() {
            try {
                mConnected = true;
                runCacheTask();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void OnFailed() {
            try {
                mConnected = false;
                runCacheTask(false);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        /**
         * Three outcomes. No data fails the callback at once, or throws and is logged when there
         * is no callback either. A live connection writes immediately with the caller's callback.
         * Otherwise the job is queued and a bind or connect is started. A callback that is already
         * a Task is queued as is, so a job put back by runCacheTask is not wrapped a second time.
         */
        public Server transport(ProcessData data, TaskCallback callback) {
            try {
                if (data == null) {
                    if (callback == null)
                        throw new IllegalArgumentException("The data is null.");
                    callback.OnFailed();
                } else if (mConnected && mBinder != null) {
                    mBinder.WriteSendData(callback, data);
                } else {
                    if (callback instanceof BluetoothHelper.Task)
                        mCacheTask.add((BluetoothHelper.Task) callback);
                    else {
                        BluetoothHelper.Task task = new BluetoothHelper.Task(data, callback, this);
                        mCacheTask.add(task);
                    }
                    if (mBinder == null)
                        bindService();
                    else
                        connect();
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            return this;
        }

        /**
         * Any previous binding is dropped first, the receiver is registered before binding so
         * adapter and link events are seen from then on, and BIND_AUTO_CREATE starts the service
         * if needed.
         */
        private void bindService() {
            try {
                unbindService();
                registerReceiver();
                Intent intent = new Intent(mContext, PosprinterService.class);
                mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        /**
         * Clears the binder before unbinding and only unbinds when a binder was held, so calling
         * this before the first onServiceConnected only resets mConnected.
         */
        private void unbindService() {
            try {
                mConnected = false;
                if (mBinder != null) {
                    mBinder = null;
                    mContext.unbindService(this);
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        private void registerReceiver() {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                mContext.registerReceiver(this, filter);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        private void unregisterReceiver() {
            try {
                mContext.unregisterReceiver(this);
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        /**
         * Without a binder, falls back to binding; onServiceConnected then connects if jobs are
         * queued.
         */
        private void connect() {
            try {
                if (mBinder != null)
                    mBinder.ConnectBtPort(mId, this);
                else
                    bindService();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        /**
         * Takes one job off the head of the queue. Depending on the flag StringHandler.find
         * derives from args, the job is either resent through transport with itself as callback,
         * so its completion pulls the next job, or its caller is told OnFailed and the next job is
         * handled the same way by recursion. An empty queue ends the chain.
         */
        private void runCacheTask(final Boolean... args) {
            try {
                if (!mCacheTask.isEmpty()) {
                    Log.e(Thread.currentThread().getName());
                    BluetoothHelper.Task task = mCacheTask.remove();
                    if (task != null) {
                        if (StringHandler.find(true, args).booleanValue())
                            transport(task.data, task);
                        else {
                            try {
                                if (task.task != null)
                                    task.task.OnFailed();
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                            runCacheTask(args);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * Wraps a queued job. On success or failure it relays the result to the caller's callback,
     * then asks its Server for the next queued job, so writes proceed one after another. The relay
     * and the follow-up sit in separate try blocks, so a throwing caller callback does not stall
     * the queue.
     */
    private class Task extends BaseBean implements TaskCallback {

        public final Server server;
        public final ProcessData data;
        public final TaskCallback task;

        public Task(ProcessData data, TaskCallback callback, Server server) {
            this.server = server;
            this.data = data;
            task = callback;
        }

        @Override
        public void OnSucceed() {
            try {
                if (task != null)
                    task.OnSucceed();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            try {
                if (server != null)
                    server.runCacheTask();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }

        @Override
        public void OnFailed() {
            try {
                if (task != null)
                    task.OnFailed();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
            try {
                if (server != null)
                    server.runCacheTask();
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }
}
