/*
 * Backs a ranking screen: it loads a rank list for a type and time, sets or clears a follow on a
 * user, and runs doSprogTask for a mark. Each request is held through addSubscribe and forwards
 * its result to the view.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.RankBean;
import com.beltetix.common.bean.TaskStateBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IRanking;
import com.beltetix.common.utils.ToastUtil;

import java.util.List;

public class IRankingPresenter extends BasePresenter<IRanking.IView, IRanking.IModel> implements IRanking.IPresenter {
    public IRankingPresenter(IRanking.IView view, IRanking.IModel model) {
        super(view, model);
    }

    @Override
    public void getRankList(String type, String time) {
        // type and time are passed through unchanged; failures are ignored, so the list only
        // changes on success.
        addSubscribe(getModel().getRankList(type, time).subscribeWith(new ResourceSubscribe<List<RankBean>>(getView()) {
            @Override
            public void onSuccess(List<RankBean> result) {
                getView().showRankList(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
            }
        }));

    }

    @Override
    public void setFollow(String touid, boolean isFollow) {
        addSubscribe(getModel().setFollow(touid, isFollow).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object result) {
                // showFollowState receives the requested isFollow value, not anything from the
                // response, and is only called once the server accepts the change.
                getView().showFollowState(isFollow);
            }

            @Override
            public void disposeEorCode(String msg, String code) {}
        }));

    }

    @Override
    public void doSprogTask(String mark) {
        // This subscriber is built without the view; on failure the message is toasted and the
        // stored task state stays as it was.
        addSubscribe(getModel().doSprogTask(mark).subscribeWith(new ResourceSubscribe<TaskStateBean>() {
            @Override
            public void onSuccess(TaskStateBean result) {
                // mark serves both as the request argument and as the key in changeTaskState.
                CommonAppConfig.getInstance().changeTaskState(mark, result.isMsg());
                getView().showTaskState(result.isMsg());
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ToastUtil.show(msg);
            }
        }));

    }
}
