/*
 * Wraps a list of RecommendLiveBean items; it has the same shape as
 * ResponseListBean<RecommendLiveBean>, but is typed directly.
 */
package com.beltetix.common.bean;

import com.beltetix.common.bean.live.RecommendLiveBean;
import java.util.List;

public class HomeLiveBean {

    private List<RecommendLiveBean> list;

    public List<RecommendLiveBean> getList() {
        return list;
    }
}
