package com.pribevia.work.merchant.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.pribevia.work.merchant.override.helper.Log;
import com.pribevia.work.merchant.override.helper.TemplateHelper;

import java.io.OutputStream;
import java.util.UUID;

/**
 * Prints on a Bluetooth receipt printer over one shared RFCOMM (SPP) connection.
 */
public class PrintDataService {

    public static final byte[] RESET = {0x1B, 0x40};
    public static final byte[] NORMAL = {0x1D, 0x21, 0x00};
    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] LINE_SPACING_DEFAULT = {0x1B, 0x32};
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1D, 0x21, 0x11};
    public static final byte[] DOUBLE_HEIGHT = {0x1D, 0x21, 0x01};

    private static final UUID PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static BluetoothSocket socket;
    private static OutputStream output;

    private final String address;

    public PrintDataService(Context context, String address) {
        this.address = address;
    }

    @SuppressLint("MissingPermission")
    public boolean connect() {
        try {
            if (socket != null && socket.isConnected() && address.equals(socket.getRemoteDevice().getAddress())) {
                return true;
            }
            disconnect();
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            socket = device.createRfcommSocketToServiceRecord(PORT);
            socket.connect();
            output = socket.getOutputStream();
            return true;
        } catch (Throwable e) {
            Log.e(e);
            disconnect();
            return false;
        }
    }

    public void disconnect() {
        try {
            if (output != null) output.close();
            if (socket != null) socket.close();
        } catch (Throwable e) {
            Log.e(e);
        }
        output = null;
        socket = null;
    }

    public boolean selectCommand(byte[] command) {
        try {
            output.write(command);
            output.flush();
            return true;
        } catch (Throwable e) {
            Log.e(e);
            return false;
        }
    }

    public boolean printText(String text) {
        return selectCommand(TemplateHelper.getBytes(text));
    }

    public String printTwoData(String left, String right) {
        return TemplateHelper.buildTwoColumn(left, right);
    }

    public String printThreeData(String left, String middle, String right) {
        return TemplateHelper.buildThreeColumn(left, middle, right);
    }
}
