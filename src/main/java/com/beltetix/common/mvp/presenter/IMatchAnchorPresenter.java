/*
 * Requests the live anchors for a match from the model, logs how many came back, and hands the
 * whole bean to the view. The response's outcome arrives in onSuccess or disposeEorCode.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMatchAnchor;
import com.beltetix.common.utils.ALog;

/**
 * Loads the match-anchor list for the given roomType and matchId.
 */
public class IMatchAnchorPresenter extends BasePresenter<IMatchAnchor.IView, IMatchAnchor.IModel> implements IMatchAnchor.IPresenter {

    public IMatchAnchorPresenter(IMatchAnchor.IView iView, IMatchAnchor.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getLiveMatchAnchor(String roomType, String matchId) {
        addSubscribe(
                getModel().getLiveMatchAnchor(roomType, matchId)
                        .subscribeWith(
                                new ResourceSubscribe<HomeLiveBean>(getView()) {
                                    @Override
                                    public void onSuccess(HomeLiveBean bean) {
                                        // The list size is read before the view call, so the
                                        // response must carry a non-null list for
                                        // showLiveMatchAnchor to be reached.
                                        ALog.i("getLiveMatchAnchorS", "sss" + bean.getList().size());
                                        getView().showLiveMatchAnchor(bean);
                                    }

                                    // Request errors are ignored and the view receives nothing.
                                    @Override
                                    public void disposeEorCode(String msg, String code) {

                                    }
                                }
                        )
        );
    }
}
