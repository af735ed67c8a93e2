/*
 * MVP contract for the activity list. The model streams ActivityBean lists and takes no
 * parameters; the presenter requests the list and the view shows it.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ActivityBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

/**
 * @describe 活动消息
 */
public interface IEvent {
    interface IModel extends IBase.IModel {
        Flowable<Response<List<ActivityBean>>> getEventList();
    }

    interface IView extends IBase.IView {
        void showEventList(List<ActivityBean> activityBeans);
    }

    interface IPresenter extends IBase.IPresenter {
        void getEventList();
    }
}
