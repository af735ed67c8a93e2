// Stand-in for SmartRefreshLayout 1.x RefreshLayout; not the library's code.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Ends the refresh after delayed ms. */
    RefreshLayout finishRefresh(int delayed);

    /** true: the content still bounces when pulled, but no refresh starts. */
    RefreshLayout setEnablePureScrollMode(boolean enabled);

    /** Refreshes as a pull past the header would. */
    boolean autoRefresh();
}
