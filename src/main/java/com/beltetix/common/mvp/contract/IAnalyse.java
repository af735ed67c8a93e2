/*
 * Empty MVP contract that only ties model, view and presenter to the IBase base interfaces.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;

/**
 * @describe 预测分析
 */
public interface IAnalyse {
    interface IModel extends IBase.IModel {

    }

    interface IView extends IBase.IView {

    }

    interface IPresenter extends IBase.IPresenter {

    }
}
