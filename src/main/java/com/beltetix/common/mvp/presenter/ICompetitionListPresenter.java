/*
 * Pages through a filtered match list and follows or unfollows single matches. setCondition stores
 * the five filter values and empties the adapter. getListData then sends those stored filters
 * together with the page numbers, so setCondition must come before the first load. Loaded rows are
 * appended to the adapter rather than sent to the view. Follow and unfollow both end in the same
 * showFollowMatch callback.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.CompetitionBean;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ICompetitionList;

public class ICompetitionListPresenter extends BasePresenter<ICompetitionList.IView, ICompetitionList.IModel> implements ICompetitionList.IPresenter {
    private String sub_type;
    private String type;
    private String isHot;
    private String chooseDate;
    private int match_status;
    private BaseAdapter adapter;

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public ICompetitionListPresenter(ICompetitionList.IView iView, ICompetitionList.IModel iModel) {
        super(iView, iModel);
    }

    /**
     * The filters are stored, not sent. Clearing the adapter here means a filter change starts
     * from an empty list, and the clear is skipped while the adapter is still null.
     */
    public void setCondition(String type, String sub_type, String chooseDate, int match_status, String isHot) {
        this.type = type;
        this.sub_type = sub_type;
        this.chooseDate = chooseDate;
        this.match_status = match_status;
        this.isHot = isHot;
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getListData(int currentPage, int perPage) {
        // Hides the empty state before each request; it comes back only when a page returns no
        // rows.
        getView().showNotData(false);
        addSubscribe(
                getModel().getCompetitionList(type, isHot, sub_type, chooseDate, match_status, currentPage, perPage)
                        .subscribeWith(new ResourceSubscribe<CompetitionBean>() {
                            @Override
                            public void onSuccess(CompetitionBean competitions) {
                                // A non-empty page goes to the adapter with LoadCode.LOAD_SUCCER,
                                // so setAdapter must have been called first. A null or empty list
                                // shows the empty state on any page, e.g. page 3 returning nothing
                                // calls showNotData(true).
                                if (competitions.getList() != null && competitions.getList().size() > 0)
                                    adapter.onLoadMoreRequested(competitions.getList(), LoadCode.LOAD_SUCCER);
                                else getView().showNotData(true);
                            }

                            @Override
                            public void disposeEorCode(String msg, String code) {

                            }
                        })
        );
    }

    @Override
    public void followMatch(int match_id) {
        addSubscribe(
                getModel().followMatch(match_id).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showFollowMatch();
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }

    @Override
    public void cancelFollowMatch(int match_id) {
        addSubscribe(
                getModel().cancelFollowMatch(match_id).subscribeWith(new ResourceSubscribe<Object>(getView()) {
                    @Override
                    public void onSuccess(Object o) {
                        // Unfollow also reports through showFollowMatch, so the view cannot tell
                        // the two outcomes apart from the callback.
                        getView().showFollowMatch();
                    }

                    @Override
                    public void disposeEorCode(String msg, String code) {

                    }
                })
        );
    }
}
