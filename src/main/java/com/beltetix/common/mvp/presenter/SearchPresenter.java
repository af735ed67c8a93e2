/*
 * Runs keyword searches and keyword-free lookups for the search screen. startSearch picks one of
 * three requests by an option number. Each request subscribes to a model observable and sends its
 * list or bean to a matching view callback. The user and live searches also call hideSearch with
 * that same option number and the result count. Recommended live rooms and hot search terms are
 * fetched without a keyword.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ResponseListBean;
import com.beltetix.common.bean.SearchAllBean;
import com.beltetix.common.bean.SearchLiveBean;
import com.beltetix.common.bean.SearchUserBean;
import com.beltetix.common.bean.live.RecommendLiveBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.Search;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.utils.ALog;

import java.util.List;

public class SearchPresenter extends BasePresenter<Search.IView, Search.IModel> implements Search.IPresenter {
    /**
     * Takes an ApiModel rather than a Search.IModel, so the super call compiles only because
     * ApiModel can be used as a Search.IModel.
     */
    public SearchPresenter(Search.IView iView, ApiModel iModel) {
        super(iView, iModel);
    }

    @Override
    public void getRecommendLiveList() {
        addSubscribe(getModel()
                .getRecommendLiveList()
                .subscribeWith(new ResourceSubscribe<List<RecommendLiveBean>>(getView()) {
                    @Override
                    public void onSuccess(List<RecommendLiveBean> bean) {
                        getView().showRecommendLiveList(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }

    @Override
    public void getHotSearch() {
        addSubscribe(getModel()
                .getHotSearch()
                .subscribeWith(new ResourceSubscribe<List<String>>(getView()) {
                                   @Override
                                   public void onSuccess(List<String> list) {
                                       getView().showHotSearch(list);
                                   }

                                   @Override
                                   public void disposeEorCode(String msg, String code) {

                                   }
                               }
                ));
    }

    @Override
    public void searchUser(String keyword) {
        addSubscribe(getModel()
                .searchUser(keyword)
                .subscribeWith(new ResourceSubscribe<ResponseListBean<SearchUserBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseListBean<SearchUserBean> bean) {
                        ALog.i("searchUserS","走到这里"+bean.getList().size());
                        getView().showSearchUserList(bean.getList());
                        // hideSearch gets 1, the startSearch option for user search, and the
                        // number of users found; for example, 3 results give hideSearch(1, 3).
                        getView().hideSearch(1,bean.getList().size());
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // On an error code the view is told the user search ended with zero
                        // results, through hideSearch(1, 0), and the user list is not updated.
                        getView().hideSearch(1,0);
                    }
                }));
    }

    @Override
    public void searchLive(String keyword) {
        addSubscribe(getModel()
                .searchLive(keyword)
                .subscribeWith(new ResourceSubscribe<ResponseListBean<SearchLiveBean>>(getView()) {
                    @Override
                    public void onSuccess(ResponseListBean<SearchLiveBean> bean) {
                        getView().showSearchLiveList(bean.getList());
                        // This follows the same pattern as searchUser with option 2; for example,
                        // 5 live results give hideSearch(2, 5).
                        getView().hideSearch(2,bean.getList().size());
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        getView().hideSearch(2,0);
                    }
                }));
    }

    @Override
    public void searchAll(String keyword) {
        ALog.i("searchAllS"+keyword);
        // The combined search passes the whole SearchAllBean to showSearchAllList and makes no
        // hideSearch call in either outcome.
        addSubscribe(getModel()
                .searchAll(keyword)
                .subscribeWith(new ResourceSubscribe<SearchAllBean>(getView()) {
                    @Override
                    public void onSuccess(SearchAllBean bean) {
                        getView().showSearchAllList(bean);
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                }));
    }

    @Override
    public void startSearch(String keyword, int option) {
        // Options 0, 1 and 2 map to searchAll, searchUser and searchLive, and any other value
        // starts no request; for example, startSearch("abc", 2) runs searchLive("abc").
        if (option==0){
            ALog.i("startSearchS","查找所有");
            searchAll(keyword);
        }else if (option==1){
            ALog.i("startSearchS","查找主播");
            searchUser(keyword);
        }else if (option==2){
            ALog.i("startSearchS","查找主播");
            searchLive(keyword);
        }
    }
}
