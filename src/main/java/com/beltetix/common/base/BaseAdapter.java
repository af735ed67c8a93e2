/*
 * Base list adapter over BaseQuickAdapter that adds page-number bookkeeping for load-more.
 * openLoadAndRefresh hooks the library's load-more event so that it advances the page and asks the
 * presenter for it. The caller then passes the result back through onLoadMoreRequested(list,
 * state), which appends the rows, ends loading or rolls the page back. Subclasses bind rows in
 * convertView.
 */
package com.beltetix.common.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.constants.LoadCode;
import com.beltetix.common.mvp.LoadRefreshPresenter;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements BaseQuickAdapter.UpFetchListener {
    private final String TAG = "BaseAdapters";
    /**
     * Number of the last requested page, starting at 1; it is advanced before each request and
     * stepped back on a network failure.
     */
    private int current = 1;
    private int pageSize = 10;
    private loadSucceedListener listener;

    public void setListener(loadSucceedListener listener) {
        this.listener = listener;
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    public BaseAdapter(int layoutResId, List<T> list) {
        super(layoutResId, list);
    }

    public void openLoadAndRefresh(LoadRefreshPresenter presenter, boolean isOpen) {
        if (isOpen) {
            //加载更多的事件
            setOnLoadMoreListener(new RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The page is advanced before the request, so the presenter receives the next
                    // page, e.g. 2 after the first.
                    current++;
                    if (presenter != null) presenter.getListData(current, pageSize);
                }
            }, getRecyclerView());
        }
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        convertView(holder, item);
    }

    /**
     * 设置 View
     */
    protected abstract void convertView(BaseViewHolder helper, T item);

    /**
     * 加载更多的处理
     */
    public void onLoadMoreRequested(List<T> list, int state) {
        switch (state) {
            case LoadCode.LOAD_SUCCER:
                getData().addAll(list);
                notifyDataSetChanged();
                // A short page marks the end: with pageSize 10, 7 rows call loadMoreEnd, while 10
                // rows call loadMoreComplete so another load can fire.
                if (list.size() < pageSize) {//最后一页
                    loadMoreEnd();
                } else {
                    loadMoreComplete();
                }
                break;
            case LoadCode.LOAD_NO_MORE:
                // The listener fires only when page 1 returned nothing; on later pages loading
                // just stops.
                if (listener != null && current == 1) listener.showSucceedListener();
                loadMoreEnd();
                break;
            case LoadCode.LOAD_NETWORK_ERR:
                // Undoes the increment from the load-more handler so a retry asks for the same
                // page again.
                current--;
                loadMoreFail();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpFetch() {

    }

    public interface loadSucceedListener {
        void showSucceedListener();
    }
}
