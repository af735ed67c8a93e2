/*
 * Builds the ordered list of icon-and-label tabs for a personal page, choosing which entries
 * appear from an integer user type. getPersonageTabUserType resolves every label through the given
 * Context, so it needs a Context that can reach the app's string resources. It wraps each icon and
 * label pair in a TabBean, which callers read back by position.
 */
package com.beltetix.common.utils;

import android.content.Context;

import com.beltetix.common.R;

import java.util.ArrayList;
import java.util.List;

public class ResourcesUtils {
    /**
     * Three branches match by exact value: 40, 50 or 60 give eight tabs, 10 gives three, and every
     * other value, including 0 or a negative number, gives seven. Each list starts with the same
     * two entries and ends with the online-service tab, so index 0 and the last index mean the
     * same thing for every type.
     */
    public static List<TabBean> getPersonageTabUserType(Context context, int userType) {
        List<TabBean> tabBeans = new ArrayList<>();
        if (userType == 40 || userType == 50 || userType == 60) {
            tabBeans.add(new TabBean(R.drawable.ic_tab_activity_icon, context.getString(R.string.latest_activity)));
            tabBeans.add(new TabBean(R.drawable.ic_tab_history, context.getString(R.string.history)));
            tabBeans.add(new TabBean(R.drawable.ic_consume_icon, context.getString(R.string.income_record)));
            tabBeans.add(new TabBean(R.drawable.ic_attention_icon, context.getString(R.string.my_interest)));
            // The room-management entry appears only in the 40/50/60 list, at index 4, which
            // shifts every later tab one place compared with the default list.
            tabBeans.add(new TabBean(R.drawable.ic_room_manage, context.getString(R.string.room_management)));
            tabBeans.add(new TabBean(R.drawable.ic_play_money_icon ,context.getString(R.string.voucher_center)));
            tabBeans.add(new TabBean(R.drawable.ic_feedback_icon, context.getString(R.string.feedback)));
            tabBeans.add(new TabBean(R.drawable.ic_service_icon, context.getString(R.string.online_service)));
        }
        else if (userType == 10) {
            tabBeans.add(new TabBean(R.drawable.ic_tab_activity_icon, context.getString(R.string.latest_activity)));
            tabBeans.add(new TabBean(R.drawable.ic_tab_history, context.getString(R.string.history)));
            tabBeans.add(new TabBean(R.drawable.ic_service_icon, context.getString(R.string.online_service)));
        }
        else {
            tabBeans.add(new TabBean(R.drawable.ic_tab_activity_icon, context.getString(R.string.latest_activity)));
            tabBeans.add(new TabBean(R.drawable.ic_tab_history, context.getString(R.string.history)));
            tabBeans.add(new TabBean(R.drawable.ic_consume_icon, context.getString(R.string.income_record)));
            tabBeans.add(new TabBean(R.drawable.ic_attention_icon, context.getString(R.string.my_interest)));
            tabBeans.add(new TabBean(R.drawable.ic_play_money_icon ,context.getString(R.string.voucher_center)));
            tabBeans.add(new TabBean(R.drawable.ic_feedback_icon, context.getString(R.string.feedback)));
            tabBeans.add(new TabBean(R.drawable.ic_service_icon, context.getString(R.string.online_service)));
        }
        return tabBeans;
    }

    /**
     * Mutable holder that pairs a drawable resource id with a label that is already localized; the
     * constructor takes the icon first and the name second.
     */
    public static class TabBean {
        public TabBean(int tabIcon, String tabName) {
            this.tabName = tabName;
            this.tabIcon = tabIcon;
        }

        private String tabName;
        private int tabIcon;

        public int getTabIcon() {
            return tabIcon;
        }

        public void setTabIcon(int tabIcon) {
            this.tabIcon = tabIcon;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }
}
