/*
 * Advances a breakout round one step per drawGame call: move the ball, bounce it off the walls,
 * ceiling, paddle and at most one block, draw the remaining blocks, then restart if needed. Game
 * state is the blocks array plus the ball's position and speed.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Breakout: a ball bounces between the walls, a paddle and a wall of blocks; hit blocks vanish.
 * A missed ball or a cleared wall starts a new round.
 */
public class HitBlockView extends FunGameView {
    private static final int ROWS = 3, COLS = 6;
    private final boolean[] mBlocks = new boolean[ROWS * COLS];
    /**
     * mSpeedY stays 0 until the first frame, which marks the game as not started yet.
     */
    private float mBallX, mBallY, mSpeedX, mSpeedY;

    public HitBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void newRound(int w, int h) {
        java.util.Arrays.fill(mBlocks, true);
        mBallX = w / 2f;
        mBallY = h * 0.7f;
        // Speeds scale with the view, so the ball crosses in about 120 frames horizontally and 90
        // vertically at any size.
        mSpeedX = w / 120f;
        mSpeedY = -h / 90f;
    }

    @Override
    protected void drawGame(Canvas canvas, int w, int h) {
        // The ball radius is 1/30 of the height; blocks fill the top three of 12 rows, and the
        // paddle is a quarter of the width and one row high.
        float r = h / 30f, blockW = w / (float) COLS, blockH = h / 12f;
        float padW = w / 4f, padX = mControlX * (w - padW), padY = h - blockH;
        if (mSpeedY == 0) {
            newRound(w, h);
        }
        mBallX += mSpeedX;
        mBallY += mSpeedY;
        if (mBallX < r || mBallX > w - r) {
            mSpeedX = -mSpeedX;
        }
        if (mBallY < r) {
            // abs rather than negation, so a ball still above r on the next frame is not sent back
            // up.
            mSpeedY = Math.abs(mSpeedY);
        }
        // Only a falling ball bounces, so it cannot reverse twice while overlapping the paddle.
        if (mSpeedY > 0 && mBallY + r >= padY && mBallX >= padX && mBallX <= padX + padW) {
            mSpeedY = -mSpeedY;
        }
        // Only the ball's centre picks the cell: w=600, h=360 gives 100x30 blocks, and a centre at
        // (250, 45) gives row 1, column 2, cell 8.
        int cell = (int) (mBallY / blockH) * COLS + (int) (mBallX / blockW);
        // The row test keeps the ball from hitting cells below the block rows; a hit only flips
        // the vertical direction.
        if (mBallY < ROWS * blockH && cell >= 0 && cell < mBlocks.length && mBlocks[cell]) {
            mBlocks[cell] = false;
            mSpeedY = -mSpeedY;
        }
        boolean left = false;
        mPaint.setColor(Color.rgb(0x26, 0x9e, 0xff));
        for (int i = 0; i < mBlocks.length; i++) {
            if (mBlocks[i]) {
                left = true;
                float x = i % COLS * blockW, y = i / COLS * blockH;
                canvas.drawRect(x + 2, y + 2, x + blockW - 2, y + blockH - 2, mPaint);
            }
        }
        // A new round starts when no block was drawn or the ball's centre has passed the bottom
        // edge.
        if (!left || mBallY > h) {
            newRound(w, h);
        }
        mPaint.setColor(Color.DKGRAY);
        canvas.drawRect(padX, padY, padX + padW, h, mPaint);
        canvas.drawCircle(mBallX, mBallY, r, mPaint);
    }
}
