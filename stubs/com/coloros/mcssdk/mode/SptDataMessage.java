// Stand-in for OPPO/ColorOS push SptDataMessage (com.coloros.mcssdk.mode).
package com.coloros.mcssdk.mode;

public class SptDataMessage {
}
