// Stand-in for JPush's CustomMessage (cn.jpush): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
}
