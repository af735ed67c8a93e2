/*
 * Renders chat messages into plain TextViews built in code, one per row. Binding chooses by
 * message type: system lines get a spannable from LiveTextRender.getSystemSpannable, and other
 * lines are styled by LiveTextRender.render on the view.
 */
package com.beltetix.live.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.live.utils.LiveTextRender;

import java.util.List;

/**
 * Chat lines over a list the caller owns and changes; the caller also notifies. Type 1 lines are
 * system messages.
 */
public class LiveChatAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, so whatever the caller changes is what the adapter shows after a
     * notify.
     */
    protected final List<LiveChatBean> mList;

    public LiveChatAdapter2(List<LiveChatBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Full width with wrapping height lets a long message run onto several lines.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(UnitUtil.dp2px(10), UnitUtil.dp2px(3), UnitUtil.dp2px(10), UnitUtil.dp2px(3));
        textView.setTextSize(14);
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveChatBean bean = mList.get(position);
        TextView textView = (TextView) holder.itemView;
        if (bean.getType() == 1) {
            textView.setText(LiveTextRender.getSystemSpannable(bean.getContent()));
        } else {
            LiveTextRender.render(textView.getContext(), textView, bean);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
