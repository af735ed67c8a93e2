/*
 * Pages through the expand list, appending each non-empty page to an adapter and asking the view
 * for an empty state when page 1 has nothing. setAdapter must be called before getListData,
 * because a non-empty response is written straight into adapter.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ExpandBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.IMyExpandList;

public class IMyExpandListPresenter extends BasePresenter<IMyExpandList.IView, IMyExpandList.IModel> implements IMyExpandList.IPresenter {
    /**
     * Typed adapter that receives ExpandBean.ListDTO items; it is null until setAdapter runs.
     */
    private BaseAdapter<ExpandBean.ListDTO> adapter;

    public IMyExpandListPresenter(IMyExpandList.IView iView, IMyExpandList.IModel iModel) {
        super(iView, iModel);
    }

    public void setAdapter(BaseAdapter<ExpandBean.ListDTO> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getListData(int currentPage, int pageSize) {
        addSubscribe(
                getModel().getExpandList(currentPage, pageSize)
                        .subscribeWith(new ResourceSubscribe<ExpandBean>() {
                            @Override
                            public void onSuccess(ExpandBean bean) {
                                // The non-empty check comes first here. For example, page 1 with
                                // 10 items fills the adapter, page 1 with none shows no data, and
                                // page 2 with none does nothing.
                                if (bean.getList() != null && bean.getList().size() > 0) {
                                    adapter.onLoadMoreRequested(bean.getList(), LoadCode.LOAD_SUCCER);
                                } else {
                                    if (currentPage == 1)
                                        getView().showNotData();
                                }
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {
                                if (currentPage == 1) {//只有在第一页解析不到数据才显示
                                    getView().showNotData();
                                }
                            }
                        }));
    }
}
