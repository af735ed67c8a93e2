/*
 * Shows experts in tabs. The tab definitions arrive serialized in the intent, and for each one the
 * activity builds a title and an ExpertListFragment keyed by that tab's code. TabLayoutHelp then
 * binds the titles and fragments to the tab bar and pager, with the first tab checked and a shared
 * style applied to the checked tab.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.utils.TabLayoutStyleUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;
import com.beltetix.phonelive.fragment.ExpertListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpertListActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<ExpertTabBean> tabList;

    private String[] tabs;
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView imgBack;

    public static void forward(Context mContext, List<ExpertTabBean> tabList) {
        Intent intent = new Intent(CommonAppContext.sInstance, ExpertListActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable implementation
        // such as ArrayList, or the cast throws.
        intent.putExtra("tabList", (Serializable) tabList);
        mContext.startActivity(intent);
    }


    @Override
    public void init() {
        // Unchecked cast of what forward stored. It must run before initTabAndViewPage, which
        // reads tabList.
        tabList = (List<ExpertTabBean>) getIntent().getSerializableExtra("tabList");
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        imgBack = findViewById(R.id.imgBack);
        initTabAndViewPage();
        imgBack.setOnClickListener(this);
    }

    private void initTabAndViewPage() {
        tabs = new String[tabList.size()];
        // Titles and fragments are filled in the same loop, so tabs[i] labels fragments.get(i) and
        // the pager pages follow the tab order.
        for (int i = 0; i < tabList.size(); i++) {
            tabs[i] = tabList.get(i).getTitle();
            fragments.add(new ExpertListFragment(tabList.get(i).getCode()));
        }
        new TabLayoutHelp(this, tabLayout, tabs)
                .setChangeCheckedStyle(true)
                .setDefaultChecked(0)
                .setTabViewLayout(R.layout.layout_tab_2)
                .setOnCheckedStyleListener(TabLayoutStyleUtils.getInstance().getTabStyle1())
                .bingViewPage(viewPager,
                        getSupportFragmentManager(),
                        fragments);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expertlist;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
