/*
 * Shows the fixed gift counts as padded, centred text rows and reports a tap through the
 * OnItemClickListener with the count's text and its position.
 */
package com.beltetix.live.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.common.interfaces.OnItemClickListener;
import com.beltetix.common.utils.UnitUtil;

/**
 * The fixed gift counts to pick from; a tap reports the count's text.
 */
public class LiveGiftCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as strings so the same value goes to both the label and the listener; the array's
     * length is the item count.
     */
    private static final String[] COUNTS = {"1", "10", "66", "99", "188", "520", "1314"};
    private final Context mContext;
    private OnItemClickListener<String> mOnItemClickListener;

    public LiveGiftCountAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<String> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(UnitUtil.dp2px(12), UnitUtil.dp2px(8), UnitUtil.dp2px(12), UnitUtil.dp2px(8));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF333333);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(COUNTS[position]);
        // setOnItemClickListener must be called before the first tap, as the lambda calls the
        // listener without a null check; capturing position works because the list never changes.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(COUNTS[position], position));
    }

    @Override
    public int getItemCount() {
        return COUNTS.length;
    }
}
