package cn.jpush.android.api;

/** Stand-in for the JPush client's CmdMessage; not the library's code. */
public class CmdMessage {
}
