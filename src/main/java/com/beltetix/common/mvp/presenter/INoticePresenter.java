/*
 * Fetches the notice list once per getNoticeList call, subscribing with a view-bound
 * ResourceSubscribe kept by addSubscribe, and passes the list unchanged to showNoticeList.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.INotice;

import java.util.List;

public class INoticePresenter extends BasePresenter<INotice.IView, INotice.IModel> implements INotice.IPresenter {
    public INoticePresenter(INotice.IView view, INotice.IModel model) {
        super(view, model);
    }

    @Override
    public void getNoticeList() {
        //获取通知消息
        addSubscribe(getModel().getNoticeList().subscribeWith(new ResourceSubscribe<List<NoticeBean>>(getView()) {
            @Override
            public void onSuccess(List<NoticeBean> result) {
                getView().showNoticeList(result);
            }

            // Server errors are ignored, so on failure the view gets no callback and keeps its
            // current list.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));

    }
}
