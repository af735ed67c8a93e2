// Stand-in for the JPush client's CustomMessage; not the library's code.
package cn.jpush.android.api;

public class CustomMessage {
}
