/*
 * Manages two moderation lists for a uid, banned users and kicked users, and removes entries from
 * them. Both list loads end in the same view callback, showBannedList, so the call alone does not
 * tell the view which list arrived, and it must track which one it asked for. In the same way,
 * bannedSwitch and kickSwitch both end in showRemove. Each request is a model Flowable subscribed
 * with a ResourceSubscribe bound to the view and registered via addSubscribe.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.BannedBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IBanned;

import java.util.List;

public class IBannedPresenter extends BasePresenter<IBanned.IView, IBanned.IModel> implements IBanned.IPresenter {
    public IBannedPresenter(IBanned.IView iView, IBanned.IModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getBannedList(int uid) {
        addSubscribe(
                getModel().getBannedList(uid).subscribeWith(new ResourceSubscribe<List<BannedBean>>(getView()) {
                    @Override
                    public void onSuccess(List<BannedBean> bannedBeans) {
                        getView().showBannedList(bannedBeans);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }

    @Override
    public void getkickList(int uid) {
        addSubscribe(
                getModel().getkickList(uid).subscribeWith(new ResourceSubscribe<List<BannedBean>>(getView()) {
                    @Override
                    public void onSuccess(List<BannedBean> bannedBeans) {
                        // The kick list also arrives as BannedBean items and goes to the same
                        // showBannedList as getBannedList.
                        getView().showBannedList(bannedBeans);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }

    @Override
    public void bannedSwitch(int uid, int userId) {
        addSubscribe(
                getModel().bannedSwitch(uid, userId).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        // Success carries no data, so the view is not told which userId was
                        // removed and must keep that itself.
                        getView().showRemove();
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }

    @Override
    public void kickSwitch(int uid, int userId) {
        addSubscribe(
                getModel().kickSwitch(uid, userId).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        // Same payload-free showRemove as bannedSwitch, so the view cannot tell an
                        // unkick from an unban from the callback alone.
                        getView().showRemove();
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }
}
