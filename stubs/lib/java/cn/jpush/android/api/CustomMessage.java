package cn.jpush.android.api;

/** Stand-in for the JPush client's CustomMessage; not the library's code. */
public class CustomMessage {
}
