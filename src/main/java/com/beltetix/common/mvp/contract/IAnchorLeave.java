/*
 * MVP contract in which the presenter requests a recommendation list and the view shows it; the
 * model adds no methods.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;

/**
 * @describe 主播离开
 */
public interface IAnchorLeave {
    interface IModel extends IBase.IModel {

    }

    interface IView extends IBase.IView {
        void showRecommendList();
    }

    interface IPresenter extends IBase.IPresenter {
        void getRecommendList();
    }
}
