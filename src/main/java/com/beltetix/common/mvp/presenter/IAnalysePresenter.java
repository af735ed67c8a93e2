/*
 * Binds an IAnalyse view and model through BasePresenter and adds no requests or state of its own.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.mvp.contract.IAnalyse;

public class IAnalysePresenter extends BasePresenter<IAnalyse.IView, IAnalyse.IModel> implements IAnalyse.IPresenter {
    public IAnalysePresenter(IAnalyse.IView iView, IAnalyse.IModel iModel) {
        super(iView, iModel);
    }
}
