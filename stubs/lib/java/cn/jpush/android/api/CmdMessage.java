// Stand-in for the JPush client's CmdMessage; not the library's code.
package cn.jpush.android.api;

public class CmdMessage {
}
