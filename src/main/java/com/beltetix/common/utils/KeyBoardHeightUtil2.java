/*
 * Measures the soft keyboard by comparing the screen's long side with the bottom of the window's
 * visible frame on every layout pass of the host view. start and release add and remove the same
 * layout listener and belong in pairs; setPortrait chooses which cached screen side counts as the
 * height.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.beltetix.common.interfaces.KeyBoardHeightChangeListener;

/**
 * Watches the window's visible frame through host's layout passes and tells the listener
 * (visible height, keyboard height) whenever the keyboard height changes.
 */
public class KeyBoardHeightUtil2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mHost;
    private final KeyBoardHeightChangeListener mListener;
    private final InputMethodManager mImm;
    /**
     * Reused on every layout pass, so onGlobalLayout allocates no new Rect.
     */
    private final Rect mRect = new Rect();
    private boolean mPortrait = true;
    /**
     * Last reported height, starting at 0, so nothing is reported until the computed height first
     * differs from 0.
     */
    private int mKeyboardHeight;

    public KeyBoardHeightUtil2(Context context, View host, KeyBoardHeightChangeListener listener) {
        mHost = host;
        mListener = listener;
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void start() {
        mHost.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        mHost.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * The screen's long side is its height in portrait and its width in landscape.
     */
    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    public void hideSoftInput(EditText editText) {
        mImm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onGlobalLayout() {
        mHost.getWindowVisibleDisplayFrame(mRect);
        ScreenDimenUtil screen = ScreenDimenUtil.getInstance();
        // E.g. a 2340 px tall portrait screen with the visible frame ending at 1500 gives 840;
        // when the frame reaches the screen's bottom edge the result is 0.
        int keyboardHeight = (mPortrait ? screen.getScreenHeight() : screen.getScreenWdith()) - mRect.bottom;
        // Only changes are passed on, so repeated layout passes with the same keyboard height do
        // not call the listener again.
        if (keyboardHeight != mKeyboardHeight) {
            mKeyboardHeight = keyboardHeight;
            mListener.onKeyBoardHeightChanged(mRect.height(), keyboardHeight);
        }
    }
}
