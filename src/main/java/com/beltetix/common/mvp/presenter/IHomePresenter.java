/*
 * Loads the home navigation entries and checks whether any notices exist. Navigation results go
 * straight to the view, and a navigation failure makes the view show its load-error state. The
 * notice list is not shown; it only decides the boolean passed to showMsgHind.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.GetNavBean;
import com.beltetix.common.bean.NoticeBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IHome;

import java.util.List;

public class IHomePresenter extends BasePresenter<IHome.IView, IHome.IModel> implements IHome.IPresenter {
    public IHomePresenter(IHome.IView view, IHome.IModel model) {
        super(view, model);
    }

    @Override
    public void getGetNav() {
        addSubscribe(getModel().getGetNav().subscribeWith(new ResourceSubscribe<List<GetNavBean>>(getView()) {
            @Override
            public void onSuccess(List<GetNavBean> list) {
                getView().showGetNav(list);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                getView().showLoadError();
            }
        }));
    }

    @Override
    public void getNoticeList() {
        addSubscribe(getModel().getNoticeList().subscribeWith(new ResourceSubscribe<List<NoticeBean>>() {
            @Override
            public void onSuccess(List<NoticeBean> list) {
                // A null or empty list sends false, and any notice sends true; for example, three
                // notices give showMsgHind(true).
                if (list==null || list.size()<=0){
                    getView().showMsgHind(false);
                }else {
                    getView().showMsgHind(true);
                }
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
