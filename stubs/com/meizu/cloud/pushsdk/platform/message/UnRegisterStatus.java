// Stand-in for Meizu push UnRegisterStatus (com.meizu.cloud.pushsdk).
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
