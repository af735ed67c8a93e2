/*
 * Reports visible and keyboard heights on change, and whether soft input is showing.
 */
package com.beltetix.common.interfaces;

/**
 * @describe 软件盘高度监听器
 */
public interface KeyBoardHeightChangeListener {

    void onKeyBoardHeightChanged(int visibleHeight, int keyboardHeight);

    boolean isSoftInputShowed();
}
