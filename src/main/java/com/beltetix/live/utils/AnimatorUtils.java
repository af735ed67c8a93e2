/*
 * Runs one ValueAnimator from start to end over 200 ms and passes each frame's value to an
 * optional callback; start, reverse and addListener all drive that same animator, so reverse
 * replays the same range backward.
 */
package com.beltetix.live.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;

public class AnimatorUtils {
    private ValueAnimator anim;

    public AnimatorUtils(int start, int end, final OnAnimationUpdateListener listener) {
        anim = ValueAnimator.ofFloat(start, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (listener != null) {
                    // Because the animator is built with ofFloat, the value is a Float boxed as
                    // Object, which callers must cast.
                    listener.onUpdate(animation.getAnimatedValue());
                }
            }
        });
        anim.setDuration(200);

    }

    public ValueAnimator getAnimator() {
        return anim;
    }

    public void start() {
        anim.start();
    }

    public void reverse() {
        anim.reverse();
    }

    public void addListener(Animator.AnimatorListener listener) {
        anim.addListener(listener);
    }

    public interface OnAnimationUpdateListener {
        void onUpdate(Object value);
    }
}
