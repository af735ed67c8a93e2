/*
 * Holds a live room's uid; clone2 builds one from a RecommendLiveBean by copying only that uid.
 */
package com.beltetix.live.bean;

import com.beltetix.common.bean.live.RecommendLiveBean;

public class LiveBean {

    private String uid;

    public String getUid() {
        return uid;
    }

    public static LiveBean clone2(RecommendLiveBean bean) {
        LiveBean liveBean = new LiveBean();
        liveBean.uid = bean.getUid();
        return liveBean;
    }
}
