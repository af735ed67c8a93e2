/*
 * MVP contract for followed anchors and matches. The model streams each list, and setFollow takes
 * an id with a flag for following or unfollowing. setFollow returns only a Response status.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.FollowMatchBean;
import com.beltetix.common.bean.FollowsAnchorBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

/**
 * @describe 关注
 */
public interface IFollow {
    interface IModel extends IBase.IModel {
        Flowable<Response<FollowsAnchorBean>> getFollowsAnchor();

        Flowable<Response<Object>> setFollow(String id, boolean isFollow);

        Flowable<Response<FollowMatchBean>> getFollowMatchList();
    }

    interface IView extends IBase.IView {
        /**
         * Takes the id as a string, the same type setFollow takes.
         */
        void showFollowState(String id);

        void showFollowsAnchor(FollowsAnchorBean followsAnchorList);

        void showFollowMatchList(FollowMatchBean followMatchBean);
    }

    interface IPresenter extends IBase.IPresenter {
        void getFollowsAnchor();

        void setFollow(String id, boolean isFollow);

        void getFollowMatchList();
    }
}
