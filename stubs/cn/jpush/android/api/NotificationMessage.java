// Stand-in for JPush's NotificationMessage (cn.jpush): a notification message.
package cn.jpush.android.api;

public class NotificationMessage {
}
