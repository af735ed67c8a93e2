/*
 * Binds three required views into HomeFragment's fields and puts one debouncing click listener on
 * each of six views, each forwarding the clicked view to the fragment's onClick, which switches on
 * its id. The six clickable views are also kept in this binding's own fields, because the fragment
 * has no field for them and unbind needs them to remove the listeners. A missing id fails the
 * constructor at once, and unbind may be called only once.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class HomeFragment_ViewBinding implements Unbinder {

    private HomeFragment target;

    /**
     * Held only so unbind can detach their click listeners; the fragment itself stores none of
     * these six views.
     */
    private View imgScanView;
    private View llSsView;
    private View imgAttentionView;
    private View imgHistoryView;
    private View tvRefreshView;
    private View ivPaihangView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.layoutRefresh=Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'layoutRefresh'", LinearLayout.class);
        target.viewPager=Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout=Utils.findRequiredViewAsType(source, R.id.tabLayoutHome, "field 'tabLayout'", TabLayout.class);

        // One local is reused for each lookup before being copied into its own field.
        View view;
        view = Utils.findRequiredView(source, R.id.imgScan, "method 'onClick'");
        imgScanView = view;
        // The debouncing listener drops a click that comes in before the previous one has been let
        // through again, so a fast double tap calls onClick only once.
        imgScanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ss, "method 'onClick'");
        llSsView = view;
        llSsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgAttention, "method 'onClick'");
        imgAttentionView = view;
        imgAttentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgHistory, "method 'onClick'");
        imgHistoryView = view;
        imgHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRefresh, "method 'onClick'");
        tvRefreshView = view;
        tvRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paihang, "method 'onClick'");
        ivPaihangView = view;
        ivPaihangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of touching
        // the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutRefresh=null;
        target.viewPager=null;
        target.tabLayout=null;
        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a callback into the fragment.
        imgScanView.setOnClickListener(null);
        imgScanView = null;
        llSsView.setOnClickListener(null);
        llSsView = null;
        imgAttentionView.setOnClickListener(null);
        imgAttentionView = null;
        imgHistoryView.setOnClickListener(null);
        imgHistoryView = null;
        tvRefreshView.setOnClickListener(null);
        tvRefreshView = null;
        ivPaihangView.setOnClickListener(null);
        ivPaihangView = null;
    }
}
