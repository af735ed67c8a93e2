/*
 * Submits feedback text and loads past feedback for a feedback screen. Each call subscribes one
 * model stream with a view-bound ResourceSubscribe and holds it through addSubscribe. The two
 * calls are independent; submitting does not reload the list.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IOpinionFeedback;

import java.util.List;

public class IOpinionFeedbackPresenter extends BasePresenter<IOpinionFeedback.IView, IOpinionFeedback.IModel> implements IOpinionFeedback.IPresenter {
    public IOpinionFeedbackPresenter(IOpinionFeedback.IView view, IOpinionFeedback.IModel model) {
        super(view, model);
    }
    @Override
    public void feedback(String content) {
        //提交反馈
        addSubscribe(getModel().feedback(content).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                // The response body is not read; showFeedback only signals that the submission
                // went through.
                getView().showFeedback();
            }

            // Errors in both calls are dropped without notifying the view.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }

    @Override
    public void getFeedbackList() {
        //获取反馈信息
        addSubscribe(getModel().getFeedbackList().subscribeWith(new ResourceSubscribe<List<String>>(getView()) {
            @Override
            public void onSuccess(List<String> result) {
                getView().showFeedbackList(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }
}
