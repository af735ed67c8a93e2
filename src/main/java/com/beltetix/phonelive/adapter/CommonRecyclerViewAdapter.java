/*
 * Base RecyclerView adapter over a list that the caller owns. onCreateViewHolder inflates the
 * layout id that the subclass returns for the view type. onBindViewHolder hands the row's item and
 * position to the subclass's convert. getItemCount reads the list's size on each call, so the
 * caller's changes show once the caller notifies the adapter. A row tap reports the holder's
 * current adapter position to the listener set last, if there is one.
 */
package com.beltetix.phonelive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list the caller owns and changes; subclasses name the row layout and fill rows.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference from the constructor, so later adds and removes by the caller are what the
     * adapter binds.
     */
    private final List<T> mData;
    private OnRecyclerViewItemClickListener mListener;

    public CommonRecyclerViewAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    public abstract void convert(CommonRecyclerViewHolder holder, T item, int position);

    public abstract int getLayoutViewId(int viewType);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(LayoutInflater.from(mContext).inflate(getLayoutViewId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
        // The listener and the position are both read at tap time. A listener set after binding
        // still gets taps, and a row that has moved reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
