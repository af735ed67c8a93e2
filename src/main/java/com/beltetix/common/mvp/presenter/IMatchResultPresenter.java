/*
 * Binds a match-result view and model through BasePresenter and declares no requests of its own
 * beyond the constructor.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.mvp.contract.IMatchResult;

public class IMatchResultPresenter extends BasePresenter<IMatchResult.IView, IMatchResult.IModel>
        implements IMatchResult.IPresenter {

    public IMatchResultPresenter(IMatchResult.IView iView, IMatchResult.IModel iModel) {
        super(iView, iModel);
    }
}
