/*
 * Feeds a listing screen with banners, expert tabs and pages of analysis items. Banner and tab
 * results go to the view, while page results bypass the view and go into the BaseAdapter supplied
 * through setAdapter. None of the three subscribers is given the view, and errors from each
 * request are ignored.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.common.bean.AnalyseDataListBean;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.bean.RedHandselBannerBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IRedhandsel;

import java.util.List;

public class IRedhandselPresenter extends BasePresenter<IRedhandsel.IView, IRedhandsel.IModel> implements IRedhandsel.IPresenter {
    /**
     * Set only by setAdapter and read by getListData on a successful non-empty page, so setAdapter
     * has to run before the first such response arrives.
     */
    private BaseAdapter<AnalyseDataBean> adapter;

    public IRedhandselPresenter(IRedhandsel.IView view, IRedhandsel.IModel model) {
        super(view, model);
    }

    public void setAdapter(BaseAdapter<AnalyseDataBean> mAdapter) {
        adapter = mAdapter;
    }

    @Override
    public void getBanner(String mark) {
        //获取广告
        addSubscribe(getModel().getBanner(mark).subscribeWith(new ResourceSubscribe<List<RedHandselBannerBean>>() {
            @Override
            public void onSuccess(List<RedHandselBannerBean> result) {
                getView().showBanner(result);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
            }
        }));
    }

    @Override
    public void getExpertTabList() {
        addSubscribe(getModel().getExpertTabList().subscribeWith(new ResourceSubscribe<List<ExpertTabBean>>() {
            @Override
            public void onSuccess(List<ExpertTabBean> bean) {
                getView().showExpertTab(bean);
            }

            @Override
            public void disposeEorCode(String msg, String eorCode) {

            }
        }));
    }

    @Override
    public void getListData(int currentPage, int pageCount) {
        addSubscribe(getModel().getAnalysePredictionList(currentPage, pageCount).subscribeWith(new ResourceSubscribe<AnalyseDataListBean>() {
            @Override
            public void onSuccess(AnalyseDataListBean result) {
                // A null or empty list makes no adapter call, so the adapter receives nothing for
                // that page.
                if (result.getList() != null && result.getList().size() > 0) {
                    // The second argument is always LOAD_SUCCER, whatever currentPage was
                    // requested.
                    adapter.onLoadMoreRequested(result.getList(), LoadCode.LOAD_SUCCER);
                }
            }

            // On failure the adapter is not called either.
            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
