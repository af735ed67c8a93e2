/*
 * Declares the roles for a screen that loads a banner, an expert tab list and a paged analyse
 * prediction list. The presenter extends LoadRefreshPresenter and names only the banner and tab
 * requests itself.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.AnalyseDataListBean;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.bean.RedHandselBannerBean;
import com.beltetix.common.bean.Response;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import io.reactivex.Flowable;

import java.util.List;

public interface IRedhandsel {

    interface IView extends IBase.IView {

        void showBanner(List<RedHandselBannerBean> bannerList);

        void showExpertTab(List<ExpertTabBean> expertTabList);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<RedHandselBannerBean>>> getBanner(String display);

        Flowable<Response<List<ExpertTabBean>>> getExpertTabList();

        /**
         * No presenter method in this contract names this request; it is the only paged request
         * here.
         */
        Flowable<Response<AnalyseDataListBean>> getAnalysePredictionList(int page, int pageSize);
    }

    interface IPresenter extends LoadRefreshPresenter {

        void getBanner(String display);

        void getExpertTabList();

    }
}
