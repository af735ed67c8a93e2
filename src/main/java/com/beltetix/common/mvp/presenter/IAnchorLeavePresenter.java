/*
 * Connects an IAnchorLeave view to its model through BasePresenter and keeps no state beyond what
 * the base class holds.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.mvp.contract.IAnchorLeave;

public class IAnchorLeavePresenter extends BasePresenter<IAnchorLeave.IView, IAnchorLeave.IModel> implements IAnchorLeave.IPresenter {
    public IAnchorLeavePresenter(IAnchorLeave.IView iView, IAnchorLeave.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getRecommendList() {

    }
}
