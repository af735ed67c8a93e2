/*
 * Runs one game frame per drawGame call: enemies and shots spawn on frame counters, shots move and
 * are tested against enemies, then enemies move and everything is drawn. Sizes scale with the
 * view's height, a tank being one sixth of it.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Tank battle: the player's tank at the bottom fires upward; enemy tanks drive down. A shot enemy
 * vanishes, and an enemy that reaches the bottom clears the field.
 */
public class BattleCityView extends FunGameView {
    private final List<RectF> mEnemies = new ArrayList<>();
    private final List<RectF> mShots = new ArrayList<>();
    private final Random mRandom = new Random();
    private int mFrame;

    public BattleCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawGame(Canvas canvas, int w, int h) {
        // mControlX from 0 to 1 maps the tank's left edge from 0 to w - size, keeping the tank
        // inside the view.
        float size = h / 6f, tankX = mControlX * (w - size);
        mFrame++;
        // One new enemy every 40 frames, about 0.64 s at the base class's 16 ms frame delay,
        // placed just above the top edge at a random x.
        if (mFrame % 40 == 0) {
            float x = mRandom.nextFloat() * (w - size);
            mEnemies.add(new RectF(x, -size, x + size, 0));
        }
        // The tank fires by itself every 15 frames, from its centre at the top of its body.
        if (mFrame % 15 == 0) {
            float x = tankX + size / 2;
            mShots.add(new RectF(x - 3, h - size, x + 3, h - size + 12));
        }
        for (Iterator<RectF> it = mShots.iterator(); it.hasNext(); ) {
            RectF shot = it.next();
            // Shots rise h/40 per frame, e.g. 15 px on a 600 px tall view.
            shot.offset(0, -h / 40f);
            boolean hit = false;
            // The !hit test stops at the first enemy hit, so one shot removes at most one enemy.
            for (Iterator<RectF> e = mEnemies.iterator(); e.hasNext() && !hit; ) {
                if (RectF.intersects(e.next(), shot)) {
                    e.remove();
                    hit = true;
                }
            }
            // A shot leaves when it hits or once it is wholly above the top edge.
            if (hit || shot.bottom < 0) {
                it.remove();
            }
        }
        mPaint.setColor(Color.rgb(0xe5, 0x4e, 0x4c));
        for (RectF enemy : mEnemies) {
            // Enemies fall h/200 per frame, five times slower than shots rise.
            enemy.offset(0, h / 200f);
            // Reaching the tank row clears both lists; the break is needed because continuing the
            // for-each over a cleared list throws ConcurrentModificationException.
            if (enemy.bottom > h - size) {
                mEnemies.clear();
                mShots.clear();
                break;
            }
            canvas.drawRect(enemy, mPaint);
        }
        mPaint.setColor(Color.DKGRAY);
        for (RectF shot : mShots) {
            canvas.drawRect(shot, mPaint);
        }
        // Tank body and barrel share the shot colour.
        canvas.drawRect(tankX, h - size, tankX + size, h, mPaint);
        canvas.drawRect(tankX + size / 2 - 4, h - size * 1.3f, tankX + size / 2 + 4, h - size, mPaint);
    }
}
