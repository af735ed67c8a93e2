/*
 * Lets a view create, store and expose its presenter and itself.
 */
package com.beltetix.common.base;

/**
 * 创建Presenter 的接口
 */
public interface MvpCallBack<V extends IBase.IView, P extends IBase.IPresenter> {

    P createPresenter();

    P getPresenter();

    V getMvpView();

    void setPresenter(P presenter);
}
