/*
 * Holds an int type and a target stream name, both set once in the constructor and only read back
 * through getters.
 */
package com.beltetix.live.event;

public class LinkMicTxMixStreamEvent {
    private int mType;
    private String mToStream;


    public LinkMicTxMixStreamEvent(int type, String toStream) {
        mType = type;
        mToStream = toStream;
    }

    public int getType() {
        return mType;
    }

    public String getToStream() {
        return mToStream;
    }
}
