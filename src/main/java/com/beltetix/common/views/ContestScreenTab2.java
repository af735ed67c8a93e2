/*
 * The same five-tab strip as ContestScreenTab, inflated from the home live layout. Tabs, listener
 * and type mapping are all inherited unchanged.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.beltetix.common.R;

public class ContestScreenTab2 extends ContestScreenTab {
    public ContestScreenTab2(Context context) {
        super(context);
    }

    public ContestScreenTab2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestScreenTab2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_contest_screen_home_live_tab;
    }
}
