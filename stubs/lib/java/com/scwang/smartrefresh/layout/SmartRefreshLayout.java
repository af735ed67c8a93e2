// Stand-in for SmartRefreshLayout 1.x; not the library's code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling the content (its first child) down from the top past the header's height starts a
 * refresh; finishRefresh ends it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /**
     * Only a pull down at the top is handled here, with no footer, while SmartRefreshLayout also
     * offers pulling up at the bottom to load more and, in pure scroll mode, lets the content
     * overscroll at both ends.
     */
    private final TextView header;
    private final int headerHeight, touchSlop;
    private OnRefreshListener listener;
    private boolean pureScroll, refreshing, dragging;
    private float downY, offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTranslationY(-headerHeight);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (!refreshing) return;
            refreshing = false;
            header.setText("刷新完成");
            animateTo(0);
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        pureScroll = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || pureScroll) return false;
        startRefresh();
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        header.setText("正在刷新…");
        animateTo(headerHeight);
        if (listener != null) listener.onRefresh(this);
        else finishRefresh(3000);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private boolean track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (!dragging && !refreshing && dy > touchSlop && !canScrollUp(getChildAt(0))) {
                    dragging = true;
                    if (animator != null) animator.cancel();
                }
                // The content follows a plain half of the distance past the slop, where the
                // library damps the pull more the further it goes.
                if (dragging) moveTo(Math.max(0, dy - touchSlop) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= headerHeight && !pureScroll) startRefresh();
                    else animateTo(0);
                }
                break;
        }
        return dragging;
    }

    /** The content can scroll up if it, or any view inside it, can. */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (canScrollUp(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(float y) {
        offset = y;
        getChildAt(0).setTranslationY(y);
        header.setTranslationY(y - headerHeight);
        if (dragging && !pureScroll) header.setText(y >= headerHeight ? "释放立即刷新" : "下拉刷新");
    }
}
