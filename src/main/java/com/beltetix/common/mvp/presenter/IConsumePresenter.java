/*
 * Pages through gift income records filtered by type and coin_type, which are set beforehand with
 * setCondition. Non-empty pages are appended to the adapter. An empty or failed first page shows
 * the no-data view instead.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.GiftIncomeBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IConsume;

public class IConsumePresenter extends BasePresenter<IConsume.IView, IConsume.IModel> implements IConsume.IPresenter {
    private int per_page;
    private int coin_type;
    private int type;
    private int page;
    private BaseAdapter adapter;

    public IConsumePresenter(IConsume.IView iView, IConsume.IModel iModel) {
        super(iView, iModel);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only stores the filters. Unlike setCondition in the competition list presenter, it does not
     * clear the adapter, so the caller resets the list when the filters change.
     */
    public void setCondition(int type, int coin_type) {
        this.type = type;
        this.coin_type = coin_type;
    }

    @Override
    public void getListData(int currentPage, int perPage) {
        addSubscribe(
                getModel().getGiftIncome(type, coin_type, currentPage, perPage)
                        .subscribeWith(new ResourceSubscribe<GiftIncomeBean>(getView()) {
                            @Override
                            public void onSuccess(GiftIncomeBean bean) {
                                // Example: page 1 with zero rows calls showNotDate, while page 2
                                // with zero rows does nothing and the list keeps its rows. getList
                                // is read without a null check, so the model must return a list.
                                if (currentPage == 1 && bean.getList().size() == 0) getView().showNotDate();
                                else {
                                    if (bean.getList().size() > 0) adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                                }
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {
                                // A failure on a later page is silent and leaves the loaded rows
                                // in place; only page 1 falls back to the empty view.
                                if (currentPage == 1) getView().showNotDate();

                            }
                        })
        );
    }
}
