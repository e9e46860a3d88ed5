// Stand-in for OPPO/ColorOS push SubscribeResult (com.coloros.mcssdk.mode).
package com.coloros.mcssdk.mode;

public class SubscribeResult {
}
