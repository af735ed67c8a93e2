/*
 * A compound tab strip that inflates a layout holding a TabLayout and fills it with five localised
 * tabs. When a tab is selected it notifies a single listener without saying which tab. The caller
 * then reads getSelectType, which maps the selected position to a type string. Subclasses change
 * only the layout, through getLayoutId.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.R;

public class ContestScreenTab extends LinearLayout {
    private String[] tabs;
    /**
     * Indexed in step with tabs, so both arrays must keep the same length and order. The first tab
     * maps to an empty string.
     */
    private String[] tabType = new String[]{"", "MATCH-COMMENTARY-LIVE", "MATCH-FIRST-ANALYSE-LIVE", "MATCH-LAST-ANALYSE-LIVE", "OTHER-LIVE"};

    public ContestScreenTab(Context context) {
        super(context);
        init(context);
    }

    public ContestScreenTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContestScreenTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private TabLayout tabLayout;

    private OnContestScreenTabClick onContestScreenTabClick;

    /**
     * Only one listener is held, and each call replaces the last one.
     */
    public void addOnContestScreenTabClick(OnContestScreenTabClick onContestScreenTabClick) {
        this.onContestScreenTabClick = onContestScreenTabClick;
    }

    private void init(Context context) {
        tabs = new String[]{context.getString(R.string.watching), context.getString(R.string.live_match), context.getString(R.string.live_prospect), context.getString(R.string.review_and_summary), context.getString(R.string.other)};

        // Runs from the constructor, so an overriding getLayoutId runs before the subclass's own
        // fields are set. The layout must contain R.id.tabLayout, or the addTab loop fails.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        setGravity(Gravity.CENTER);
        tabLayout = findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The callback fires on selection only, not on reselection. The listener learns
                // which tab was chosen from getSelectType.
                if (onContestScreenTabClick != null)
                    onContestScreenTabClick.OnTabClick();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public String getSelectType() {
        // For example, position 2 (live_prospect) returns "MATCH-FIRST-ANALYSE-LIVE".
        return tabType[tabLayout.getSelectedTabPosition()];
    }

    protected int getLayoutId() {
        return R.layout.layout_contest_screen_tab;
    }

    public interface OnContestScreenTabClick {
        void OnTabClick();
    }
}
