/*
 * Loads an expert's profile, a short article list, the expert's schemes and paged article data.
 * The profile, short list and schemes go to the view, while paged data goes into an adapter. The
 * alias given at construction is sent with both article requests. Every subscriber is handed to
 * addSubscribe, and all error callbacks are empty, so failures never reach the view or the
 * adapter.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.common.bean.ExpertInfoBean;
import com.beltetix.common.bean.ExpertInfoHistoryBean;
import com.beltetix.common.bean.SchemeBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IExpertInfo;

import java.util.List;

public class IExpertInfoPresenter extends BasePresenter<IExpertInfo.IView, IExpertInfo.IModel> implements IExpertInfo.IPresenter {
    /**
     * Fixed at construction and sent with both getNewArticleList and getListData.
     */
    private String alias;
    /**
     * Receives pages from getListData and stays null until setAdapter is called.
     */
    private BaseAdapter<AnalyseDataBean> adapter;

    public IExpertInfoPresenter(IExpertInfo.IView view, IExpertInfo.IModel model, String alias) {
        super(view, model);

        this.alias = alias;
    }

    /**
     * Must run before the first getListData result arrives, because that success path writes to
     * this adapter without a null check.
     */
    public void setAdapter(BaseAdapter<AnalyseDataBean> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getExpertInfo(String id) {
        addSubscribe(getModel().getExpertInfo(id).subscribeWith(new ResourceSubscribe<ExpertInfoBean>(getView()) {
            @Override
            public void onSuccess(ExpertInfoBean bean) {
                getView().showExpertInfo(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getNewArticleList() {
        // Uses the fixed values 1 and 6 with last argument 2, while getListData uses the caller's
        // page values with last argument 1, so the two lists come from separately parameterised
        // requests.
        addSubscribe(getModel().getArticleList(1, 6, alias, 2).subscribeWith(new ResourceSubscribe<ExpertInfoHistoryBean>() {
            @Override
            public void onSuccess(ExpertInfoHistoryBean bean) {
                getView().showNewArticleList(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getSchemeList(String id) {
        addSubscribe(getModel().getSchemeList(id).subscribeWith(new ResourceSubscribe<List<SchemeBean>>() {
            @Override
            public void onSuccess(List<SchemeBean> list) {
                getView().showSchemeList(list);
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }

    @Override
    public void getListData(int currentPage, int pageSize) {
        addSubscribe(getModel().getArticleList(currentPage, pageSize, alias, 1).subscribeWith(new ResourceSubscribe<ExpertInfoHistoryBean>() {
            @Override
            public void onSuccess(ExpertInfoHistoryBean bean) {
                // A null or empty page skips the adapter call entirely, and unlike the expert-list
                // presenter, no no-data state is shown even on the first page.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                }
            }

            @Override
            public void disposeEorCode(String msg, String code) {

            }
        }));
    }
}
