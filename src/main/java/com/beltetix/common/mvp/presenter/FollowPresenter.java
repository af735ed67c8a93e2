/*
 * Drives the follow screens: it toggles following for a uid and loads two lists, followed anchors
 * and followed matches. Each request subscribes to a model Flowable with a ResourceSubscribe bound
 * to the view and is registered through addSubscribe. Results go straight to the view. The two
 * list loads report an error code by handing the view null, so showFollowsAnchor and
 * showFollowMatchList must treat null as no data.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IFollow;

public class FollowPresenter extends BasePresenter<IFollow.IView, IFollow.IModel> implements IFollow.IPresenter {
    private BaseAdapter<FollowsAnchorBean.LiveDTO> adapter;

    public FollowPresenter(IFollow.IView iView, IFollow.IModel iModel) {
        super(iView, iModel);
    }

    public void setAdapter(BaseAdapter<FollowsAnchorBean.LiveDTO> adapter) {
        this.adapter = adapter;
    }

    /**
     * Success carries no payload, so showFollowState is handed the uid that was asked for. The view
     * must remember which state it asked for.
     */
    @Override
    public void setFollow(String uid, boolean follow) {
        addSubscribe(getModel().setFollow(uid, follow).subscribeWith(new ResourceSubscribe<Object>(getView()) {
            @Override
            public void onSuccess(Object o) {
                // uid is the captured method argument, so each callback reports the uid of its own
                // request even when several toggles are in flight.
                getView().showFollowState(uid);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getFollowsAnchor() {
        addSubscribe(
                getModel().getFollowsAnchor().subscribeWith(new ResourceSubscribe<FollowsAnchorBean>(getView()) {
                    @Override
                    public void onSuccess(FollowsAnchorBean bean) {
                        getView().showFollowsAnchor(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // On an error code the view gets null instead of a bean; this is the only
                        // failure signal it receives.
                        getView().showFollowsAnchor(null);
                    }
                })
        );
    }

    @Override
    public void getFollowMatchList() {
        addSubscribe(
                getModel().getFollowMatchList().subscribeWith(new ResourceSubscribe<FollowMatchBean>(getView()) {
                    @Override
                    public void onSuccess(FollowMatchBean bean) {
                        getView().showFollowMatchList(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // Same null-on-error convention as the anchor list, so the view tells
                        // failure apart from data only by the null.
                        getView().showFollowMatchList(null);
                    }
                })
        );
    }
}
