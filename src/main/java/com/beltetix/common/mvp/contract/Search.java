/*
 * Contract for a search screen with three scopes (all, anchors and users), plus a recommended live
 * list and hot search terms. The model's anchor and user searches return a ResponseListBean
 * wrapper, but the matching view methods take a plain List, so the presenter has to take the list
 * out before showing it. startSearch takes a keyword and an int type and has no model method of
 * its own.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.Response;
import com.beltetix.common.bean.ResponseListBean;
import com.beltetix.common.bean.SearchAllBean;
import com.beltetix.common.bean.SearchLiveBean;
import com.beltetix.common.bean.SearchUserBean;
import com.beltetix.common.bean.live.RecommendLiveBean;

import io.reactivex.Flowable;

import java.util.List;

public interface Search {
    interface IPresenter extends IBase.IPresenter {
        //开始搜索
        void startSearch(String keyword, int type);

        //搜索全部
        void searchAll(String keyword);

        //搜索主播
        void searchLive(String keyword);

        //搜索用户
        void searchUser(String keyword);

        //推荐直播
        void getRecommendLiveList();

        //热搜
        void getHotSearch();
    }

    interface IModel extends IBase.IModel {

        //搜索全部
        Flowable<Response<SearchAllBean>> searchAll(String keyword);

        Flowable<Response<ResponseListBean<SearchLiveBean>>> searchLive(String keyword);

        Flowable<Response<ResponseListBean<SearchUserBean>>> searchUser(String keyword);

        //推荐直播
        Flowable<Response<List<RecommendLiveBean>>> getRecommendLiveList();

        //热搜
        Flowable<Response<List<String>>> getHotSearch();
    }

    interface IView extends IBase.IView {

        /**
         * The search over all scopes arrives as a single SearchAllBean rather than a list, so the
         * view takes it whole.
         */
        void showSearchAllList(SearchAllBean searchAll);
        void showSearchLiveList(List<SearchLiveBean> liveList);
        void showSearchUserList(List<SearchUserBean> userList);
        //搜索失败
        void showNotSearch();
        //隐藏搜索页面
         void hideSearch(int type, int count);
        //推荐列表
        void showRecommendLiveList(List<RecommendLiveBean> list);
        //热搜列表
        void showHotSearch(List<String> list);

    }
}
