// Stand-in for OPPO/ColorOS push CommandMessage (com.coloros.mcssdk.mode).
package com.coloros.mcssdk.mode;

public class CommandMessage {
}
