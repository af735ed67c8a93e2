/*
 * Loads one tab's live room list, sending 0 instead of 999 for either type code, then passes the
 * response to the view.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.HomeLiveBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMainLiveTab;

public class IMainLiveTabPresenter extends BasePresenter<IMainLiveTab.IView, IMainLiveTab.IModel> implements IMainLiveTab.IPresenter {

    public IMainLiveTabPresenter(IMainLiveTab.IView iView, IMainLiveTab.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getLiveList(String liveTypeVal, String liveTypeMiddle, String roomType) {
        // The two codes are mapped separately. For example, liveTypeVal 999 with liveTypeMiddle 12
        // is sent as 0 and 12. Both must be non-null, because equals is called on them.
        if (liveTypeVal.equals("999")) {//全部分类编号999
            liveTypeVal = "0";
        }
        if (liveTypeMiddle.equals("999")) {//全部编号999
            liveTypeMiddle = "0";
        }
        addSubscribe(getModel().getLiveList(liveTypeVal, liveTypeMiddle, roomType)
                .subscribeWith(new ResourceSubscribe<HomeLiveBean>(getView()) {
                    @Override
                    public void onSuccess(HomeLiveBean bean) {
                        getView().showHomeLiveList(bean);
                    }

                    // Errors are dropped with no view callback.
                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }
}
