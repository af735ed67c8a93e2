/*
 * Binds the settings screen's views to SettingActivity fields and sends clicks on eight of them to
 * the activity's single onClick handler, with rapid repeat clicks filtered out. The constructor
 * looks up every view by id under a root view, casts the ones kept as fields, and attaches a
 * listener to each clickable one. It also keeps its own reference to each clickable view so that
 * unbind can later detach the listeners. Call unbind at most once per binding, because a second
 * call throws.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

/**
 * Define view binding bridge for setting activity.
 */
public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private SettingActivity target;

    /**
     * Kept only so unbind can remove the listeners; tvLoginOut, layoutClear and layoutCheck have
     * no matching field on the target.
     */
    private View imgBackView;
    private View tvTitleView;
    private View swLivPushView;
    private View swStartAnchorPushView;
    private View swSmsView;
    private View tvLoginOutView;
    private View layoutClearView;
    private View layoutCheckView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * findRequiredView will throw for the missing ids.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and uses the description
        // string in its message; castView likewise fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops clicks that follow too closely on an accepted one before
        // calling doClick, which forwards the view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
        target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three are bound as fields only, with no listener, so no view reference is stored
        // for unbind.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'recyclerView'", RecyclerView.class);
        target.tvVersions = Utils.findRequiredViewAsType(source, R.id.tvVersions, "field 'tvVersions'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tvCache, "field 'tvCache'", TextView.class);
        // Android toggles a Switch before its click listener runs, so isChecked already holds the
        // new state when onClick sees this view.
        view = Utils.findRequiredView(source, R.id.swLivPush, "field 'swLivPush' and method 'onClick'");
        target.swLivPush = Utils.castView(view, R.id.swLivPush, "field 'swLivPush'", Switch.class);
        swLivPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.swStartAnchorPush, "field 'swStartAnchorPush' and method 'onClick'");
        target.swStartAnchorPush = Utils.castView(view, R.id.swStartAnchorPush, "field 'swStartAnchorPush'", Switch.class);
        swStartAnchorPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.swSms, "field 'swSms' and method 'onClick'");
        target.swSms = Utils.castView(view, R.id.swSms, "field 'swSms'", Switch.class);
        swSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound for its click only, so nothing is assigned on the target.
        view = Utils.findRequiredView(source, R.id.tvLoginOut, "method 'onClick'");
        tvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutClear, "method 'onClick'");
        layoutClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutCheck, "method 'onClick'");
        layoutCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.tvVersions = null;
        target.tvCache = null;
        target.swLivPush = null;
        target.swStartAnchorPush = null;
        target.swSms = null;

        // Each anonymous listener captures the final target parameter, so views that still held
        // them would keep the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        swLivPushView.setOnClickListener(null);
        swLivPushView = null;
        swStartAnchorPushView.setOnClickListener(null);
        swStartAnchorPushView = null;
        swSmsView.setOnClickListener(null);
        swSmsView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
        layoutClearView.setOnClickListener(null);
        layoutClearView = null;
        layoutCheckView.setOnClickListener(null);
        layoutCheckView = null;
    }
}
