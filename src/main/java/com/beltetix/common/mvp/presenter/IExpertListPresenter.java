/*
 * Loads pages of expert predictions for the class code given at construction and feeds them into
 * an adapter supplied through setAdapter. A non-empty page is passed to the adapter as a success.
 * An empty first page makes the view show its no-data state, and so does a failed first page.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ExpertListBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IExpertList;
import com.beltetix.common.utils.ALog;

public class IExpertListPresenter extends BasePresenter<IExpertList.IView, IExpertList.IModel> implements IExpertList.IPresenter {
    /**
     * Fixed at construction and sent with every page request.
     */
    private String class_code;
    /**
     * Null until setAdapter is called, and both the success and error paths use it.
     */
    private BaseAdapter<ExpertListBean.ExpertPredictionBean> adapter;

    public IExpertListPresenter(IExpertList.IView view, IExpertList.IModel model, String classCode) {
        super(view, model);

        this.class_code = classCode;
    }

    public void setAdapter(BaseAdapter<ExpertListBean.ExpertPredictionBean> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getListData(int currentPage, int pageSize) {
        addSubscribe(getModel().getExpertPredictionList(currentPage, pageSize, class_code).subscribeWith(new ResourceSubscribe<ExpertListBean>(getView()) {
            @Override
            public void onSuccess(ExpertListBean bean) {
                if (bean.getList() != null && bean.getList().size() > 0) {
                    adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                } else {
                    // Only page 1 shows no-data; for example, an empty page 3 does nothing, so
                    // rows already loaded stay visible.
                    if (currentPage == 1)
                        getView().showNotData();
                }
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                ALog.i("disposeEorCodeS","加载错误");
                // Errors pass a null list and LOAD_NETWORK_ERR to the adapter on every page, so the adapter must
                // already be set.
                adapter.onLoadMoreRequested(null, LoadCode.LOAD_NETWORK_ERR);

                // Runs after the adapter call, so a first-page failure triggers both the adapter's
                // error state and the view's no-data state.
                if (currentPage == 1)
                    getView().showNotData();
            }
        }));
    }
}
