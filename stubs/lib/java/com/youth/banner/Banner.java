// Stand-in for youth Banner 1.4; not the library's code.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through its images (drawn by the ImageLoader), with dot indicators, optional auto-play and
 * click reports.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Runnable advance = this::advance;
    private List<?> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.loader = loader;
        return this;
    }

    /** CENTER puts the dots at the bottom centre; any other value at the bottom right. */
    public Banner setIndicatorGravity(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | (gravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        // Unlike youth Banner, where BannerConfig.LEFT puts the dots at the bottom left, this stub
        // sends every value other than CENTER to the bottom right.
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    /** Shows the images given so far from the first one and starts auto-play. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(advance);
        indicator.removeAllViews();
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View v = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFFFFFFFF);
            v.setBackground(shape);
            v.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(v, lp);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = loader.createImageView(getContext());
                loader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
        return this;
    }

    private void schedule() {
        removeCallbacks(advance);
        // Auto-play keeps running while the user touches the pager, unlike youth Banner, which
        // stops it on touch down and restarts it on release.
        if (autoPlay && images.size() > 1) postDelayed(advance, delayTime);
    }

    private void advance() {
        // Wraps by jumping from the last page back to the first, unlike youth Banner, whose extra
        // edge pages make the loop seamless and let the user swipe past either end.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
