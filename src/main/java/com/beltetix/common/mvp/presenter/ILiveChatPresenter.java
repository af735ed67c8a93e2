/*
 * Binds a live-chat view and model through the base presenter and adds no requests or state of its
 * own.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.mvp.contract.ILiveChat;

public class ILiveChatPresenter extends BasePresenter<ILiveChat.IView, ILiveChat.IModel> implements ILiveChat.IPresenter {
    public ILiveChatPresenter(ILiveChat.IView view, ILiveChat.IModel model) {
        super(view, model);
    }
}
