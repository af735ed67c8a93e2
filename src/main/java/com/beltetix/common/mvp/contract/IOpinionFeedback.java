/*
 * Declares the roles for an opinion-feedback screen. The screen loads a list of strings and
 * submits free-text content. Each presenter method pairs with a model request, and showFeedback
 * takes no data because feedback returns a Response typed only as Object.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface IOpinionFeedback {

    interface IView extends IBase.IView {

        void showFeedbackList(List<String> feedbackList);

        void showFeedback();
    }

    interface IModel extends IBase.IModel {
        Flowable<Response<List<String>>> getFeedbackList();

        Flowable<Response<Object>> feedback(String content);
    }

    interface IPresenter extends IBase.IPresenter {

        void getFeedbackList();

        void feedback(String content);
    }
}
