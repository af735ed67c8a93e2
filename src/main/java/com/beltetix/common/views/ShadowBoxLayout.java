/*
 * Paints a blurred round-rect shadow under its child: the constructor reads colour, radius and
 * offset attributes, init() prepares the paint and padding, onLayout() records the first child's
 * bounds, and dispatchDraw() paints the shadow there before the children draw on top.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltetix.common.R;

/**
 * Draws a blurred round-rect shadow behind its single child.
 */
public class ShadowBoxLayout extends FrameLayout {

    private Paint mShadowPaint;
    private float mOutLineOffset = 1;
    private float mRadius = 1;
    private RectF mRect = null;
    private int mShadowColor;

    public ShadowBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes init() never runs, so mShadowPaint stays null and dispatchDraw()
        // skips the shadow; the one-argument constructor always ends here.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowBoxLayout);
        mShadowColor = array.getColor(R.styleable.ShadowBoxLayout_shadowBox_color, 0x99333333);
        mRadius = array.getDimension(R.styleable.ShadowBoxLayout_shadowBox_radius, 1);
        mOutLineOffset = array.getDimension(R.styleable.ShadowBoxLayout_shadowBox_outLineOffset, 1);
        // BlurMaskFilter rejects radii of zero or less, so those fall back to 1.
        if (mRadius <= 0) {
            mRadius = 1;
        }
        array.recycle();
        init();
    }

    public ShadowBoxLayout(Context context) {
        this(context, null);
    }

    public ShadowBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(mShadowColor);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setAntiAlias(true);
        // Drawing must be enabled for the shadow painted in dispatchDraw(), and the software layer
        // is needed because hardware-accelerated canvases ignore blur mask filters.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The offset is truncated, e.g. 6.8px gives 6px of padding per side, insetting the child
        // so the blur has room outside it.
        int offset = (int) mOutLineOffset;
        setPadding(offset, offset, offset, offset);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // 获取阴影子层，修剪
        if (getChildCount() == 0) {
            return;
        }
        // The first child's bounds, in this layout's coordinates, become the shadow rectangle on
        // each layout pass.
        View shadowChild = getChildAt(0);
        mRect = new RectF(shadowChild.getX(), shadowChild.getY(),
                shadowChild.getX() + shadowChild.getWidth(),
                shadowChild.getY() + shadowChild.getHeight());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new RuntimeException("child count > 1 ! ");
        }
        super.addView(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new RuntimeException("child count > 1 ! ");
        }
        return super.addViewInLayout(child, index, params);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mShadowPaint == null) {
            super.dispatchDraw(canvas);
            return;
        }

        // SOLID keeps the rectangle opaque and blurs outward by mRadius, which also serves as the
        // corner radius; e.g. 8px gives 8px corners and an 8px halo.
        mShadowPaint.setMaskFilter(new BlurMaskFilter(mRadius, BlurMaskFilter.Blur.SOLID));
        if (mRect != null) {
            canvas.drawRoundRect(mRect, mRadius, mRadius, mShadowPaint);
        }
        super.dispatchDraw(canvas);
    }
}
