// Stand-in for vivo push UPSNotificationMessage (com.vivo.push.model): a notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
