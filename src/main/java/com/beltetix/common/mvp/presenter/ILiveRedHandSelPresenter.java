/*
 * Pages through one room's red-hand list, feeding each non-empty page straight into a list adapter
 * and telling the view when page 1 is empty or fails. setCondition must be called before
 * getListData, because the request reads roomid and the success path writes into adapter.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.LiveRedHandSelBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILiveRedHandSel;

public class ILiveRedHandSelPresenter extends BasePresenter<ILiveRedHandSel.IView, ILiveRedHandSel.IModel> implements ILiveRedHandSel.IPresenter {
    /**
     * Adapter that receives each loaded page through onLoadMoreRequested; it is set only by
     * setCondition.
     */
    private BaseAdapter adapter;
    private String roomid;

    public ILiveRedHandSelPresenter(ILiveRedHandSel.IView iView, ILiveRedHandSel.IModel iModel) {
        super(iView, iModel);
    }

    public void setCondition(String roomid, BaseAdapter adapter) {
        this.roomid = roomid;
        this.adapter = adapter;
    }

    @Override
    public void getListData(int currentPage, int pageSize) {
        addSubscribe(
                getModel().getLiveRedHandSelList2(roomid, currentPage, pageSize).subscribeWith(new ResourceSubscribe<LiveRedHandSelBean>(getView()) {
                    @Override
                    public void onSuccess(LiveRedHandSelBean bean) {
                        // Only page 1 maps to showNotData. An empty later page, such as page 4
                        // with no items, adds nothing and calls no view method.
                        if (currentPage == 1 && (bean.getList() == null || bean.getList().size() == 0)) {
                            getView().showNotData();

                        } else {
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                            }
                        }
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {
                        // Failures after page 1 are ignored, so earlier pages stay in the adapter.
                        if (currentPage == 1)
                            getView().showNotData();
                    }
                }));
    }
}
