package com.beltetix.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltetix.common.base.AbsActivity;
import com.beltetix.common.interfaces.LifeCycleListener;

/**
 * Inflates getLayoutId() for parentView (not attached until addToParent) and runs init() at once.
 * Once subscribed, the activity's onDestroy calls release().
 */
public abstract class AbsViewHolder implements LifeCycleListener {
    protected Context mContext;
    protected ViewGroup mParentView;
    protected View mContentView;
    private long mLastClickTime;

    public AbsViewHolder(Context context, ViewGroup parentView, Object... args) {
        // Arguments are handed over first, so init() can already use them.
        processArguments(args);
        mContext = context;
        mParentView = parentView;
        mContentView = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        init();
    }

    protected void processArguments(Object... args) {
    }

    protected abstract int getLayoutId();

    public abstract void init();

    public abstract void release();

    protected View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void addToParent() {
        mParentView.addView(mContentView);
    }

    public void subscribeActivityLifeCycle() {
        if (mContext instanceof AbsActivity) {
            ((AbsActivity) mContext).addLifeCycleListener(this);
        }
    }

    /**
     * False for a click less than 500 ms after the last accepted one.
     */
    protected boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 500) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReStart() {
    }

    @Override
    public void onDestroy() {
        release();
    }
}
