/*
 * Presenter base for paged lists that fetches one page of the given size.
 */
package com.beltetix.common.mvp;

import com.beltetix.common.base.IBase;

/**
 * @describe 底层 加载刷新
 */
public interface LoadRefreshPresenter extends IBase.IPresenter {
    void getListData(int page, int pageSize);
}
