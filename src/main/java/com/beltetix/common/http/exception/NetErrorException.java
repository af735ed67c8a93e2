package com.beltetix.common.http.exception;

/**
 * A request error with its type: 0 parse, 1 unknown host, 6 timeout, 7 connect, -99 other.
 */
public class NetErrorException extends Exception {
    private final int mType;

    public NetErrorException(String message, int type) {
        super(message);
        mType = type;
    }

    public NetErrorException(Throwable cause, int type) {
        super(cause);
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
