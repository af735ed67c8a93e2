/*
 * Loads the event list from the model and passes it unchanged to the view. The subscriber returned
 * by subscribeWith is handed to addSubscribe, and a failed request produces no view call.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ActivityBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IEvent;

import java.util.List;

public class IEventPresenter extends BasePresenter<IEvent.IView, IEvent.IModel> implements IEvent.IPresenter {

    public IEventPresenter(IEvent.IView view, IEvent.IModel model) {
        super(view, model);
    }

    @Override
    public void getEventList() {
        addSubscribe(getModel().getEventList().subscribeWith(new ResourceSubscribe<List<ActivityBean>>(getView()) {
            @Override
            public void onSuccess(List<ActivityBean> list) {
                getView().showEventList(list);
            }

            // Errors are dropped, so the view keeps whatever event list it showed before.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
