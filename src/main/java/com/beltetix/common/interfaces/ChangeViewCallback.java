package com.beltetix.common.interfaces;

public interface ChangeViewCallback {
    /**
     * 获得当前页面索引
     * @param index
     */
    void getCurrentPageIndex(int index);

    /**
     * 变更视图
     * @param radio
     * @param isChange
     */
    void changeView(boolean radio,boolean isChange);
}
