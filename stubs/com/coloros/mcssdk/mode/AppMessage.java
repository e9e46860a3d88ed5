// Stand-in for OPPO/ColorOS push AppMessage (com.coloros.mcssdk.mode).
package com.coloros.mcssdk.mode;

public class AppMessage {
}
