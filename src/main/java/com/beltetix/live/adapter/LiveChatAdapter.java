/*
 * Holds its own chat list on top of LiveChatAdapter2, which renders it; insertItem appends and
 * notifies one row, clear empties it, and scrollToBottom jumps to the last line.
 */
package com.beltetix.live.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.bean.live.LiveChatBean;

import java.util.ArrayList;

/**
 * Chat lines kept by the adapter itself; scrollToBottom scrolls the list it is attached to.
 */
public class LiveChatAdapter extends LiveChatAdapter2 {
    private RecyclerView mRecyclerView;

    public LiveChatAdapter(Context context) {
        super(new ArrayList<>());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for scrollToBottom; it stays null until the adapter is attached to a list.
        mRecyclerView = recyclerView;
    }

    public void insertItem(LiveChatBean bean) {
        mList.add(bean);
        notifyItemInserted(mList.size() - 1);
    }

    public void scrollToBottom() {
        // An empty list is skipped, since position -1 is not valid.
        if (mList.size() > 0) {
            mRecyclerView.scrollToPosition(mList.size() - 1);
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
