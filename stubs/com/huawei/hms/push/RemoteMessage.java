// Stand-in for Huawei HMS RemoteMessage (com.huawei.hms.push): a received push message.
package com.huawei.hms.push;

public class RemoteMessage {
}
