// Stand-in for OPPO/ColorOS push PushManager (com.coloros.mcssdk): no register() is made here, so, as in the SDK, calls that need it throw.
package com.coloros.mcssdk;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void openNotificationSettings() {
        throw new IllegalArgumentException("please call the register first!");
    }
}
