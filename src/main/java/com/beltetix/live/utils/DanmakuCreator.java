/*
 * Makes scrolling danmaku with fixed white text and an auto-sized font, either from a queue filled
 * by addDanmakuData or from a given string.
 */
package com.beltetix.live.utils;

import com.beltetix.common.bean.DanmakuBean;

import java.util.ArrayList;
import java.util.List;

import top.littlefogcat.danmakulib.danmaku.Danmaku;
import top.littlefogcat.danmakulib.utils.ScreenUtil;

/**
 * 从列表中创建弹幕对象
 */
public class DanmakuCreator {

    private List<DanmakuBean> mDanmakuList = new ArrayList<>();

    public Danmaku create() {
        // An empty queue yields null, which callers must check; otherwise the head item is
        // consumed, so repeated calls drain the queue in insertion order.
        if (mDanmakuList.size() == 0) return null;
        Danmaku danmaku = new Danmaku();
        danmaku.text = mDanmakuList.get(0).getContent();
        danmaku.mode = Danmaku.Mode.scroll;
        danmaku.color = "#FFFFFFFF";
        danmaku.size = ScreenUtil.autoSize(60, 48);
        mDanmakuList.remove(0);
        return danmaku;
    }

    public Danmaku create(String text) {
        Danmaku danmaku = new Danmaku();
        danmaku.text = text;
        danmaku.mode = Danmaku.Mode.scroll;
        danmaku.color = "#FFFFFFFF";
        danmaku.size = ScreenUtil.autoSize(60, 48);
        return danmaku;
    }

    public void addDanmakuData(List<DanmakuBean> data) {
        // Appends to the end of the queue; a null list makes addAll throw.
        mDanmakuList.addAll(data);
    }
}
