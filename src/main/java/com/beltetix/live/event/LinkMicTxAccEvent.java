/*
 * Carries one link-mic flag, set in the constructor and only read afterwards.
 */
package com.beltetix.live.event;

public class LinkMicTxAccEvent {
    private boolean mLinkMic;

    public LinkMicTxAccEvent(boolean linkMic) {
        mLinkMic = linkMic;
    }

    public boolean isLinkMic() {
        return mLinkMic;
    }
}
