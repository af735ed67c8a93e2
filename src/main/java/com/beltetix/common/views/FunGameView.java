package com.beltetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A small game drawn frame by frame. The finger's x position (0..1 of the width) steers the
 * player's piece.
 */
public abstract class FunGameView extends View {
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mControlX = 0.5f;

    public FunGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mControlX = Math.max(0, Math.min(1, event.getX() / getWidth()));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            drawGame(canvas, getWidth(), getHeight());
        }
        // next frame in about 16 ms while attached
        postInvalidateDelayed(16);
    }

    /**
     * Moves the game one step and draws it.
     */
    protected abstract void drawGame(Canvas canvas, int w, int h);
}
