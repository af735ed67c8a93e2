// Stand-in for the JPush client's JPushMessage (a tag, alias or mobile number result); not the library's code.
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence, errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    /** The sequence number the operation was started with. */
    public int getSequence() {
        return sequence;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return errorCode;
    }
}
