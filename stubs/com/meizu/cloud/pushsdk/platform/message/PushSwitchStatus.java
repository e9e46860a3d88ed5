// Stand-in for Meizu push PushSwitchStatus (com.meizu.cloud.pushsdk).
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
