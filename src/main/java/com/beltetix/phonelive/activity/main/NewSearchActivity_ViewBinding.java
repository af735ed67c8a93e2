/*
 * ButterKnife binder for NewSearchActivity. It looks up each view by id under a root view, assigns
 * it to the activity's bound fields, and sends clicks on imgBack and tv_visitor to the activity's
 * onClick through debouncing listeners. unbind undoes all of this.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.beltetix.phonelive.R;

public class NewSearchActivity_ViewBinding implements Unbinder {
  private NewSearchActivity target;

  private View imgBackView;

  private View tvVisitorView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails when the id is absent or of the wrong type; the description
   * string names the field or method in that failure's message.
   */
  public NewSearchActivity_ViewBinding(final NewSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rvHotSearch, "field 'rvHotSearch'", RecyclerView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.rv_sousuo = Utils.findRequiredViewAsType(source, R.id.rv_sousuo, "field 'rv_sousuo'", RecyclerView.class);
    target.rvHotLive = Utils.findRequiredViewAsType(source, R.id.rvHotLive, "field 'rvHotLive'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvSearchLive = Utils.findRequiredViewAsType(source, R.id.rvSearchLive, "field 'rvSearchLive'", RecyclerView.class);
    target.layoutNotSearch = Utils.findRequiredViewAsType(source, R.id.layoutNotSearch, "field 'layoutNotSearch'", LinearLayout.class);
    target.layoutSearchCondition = Utils.findRequiredViewAsType(source, R.id.layoutSearchCondition, "field 'layoutSearchCondition'", LinearLayout.class);
    target.layoutSearchData = Utils.findRequiredViewAsType(source, R.id.layoutSearchData, "field 'layoutSearchData'", LinearLayout.class);
    target.rvSearchAnchor = Utils.findRequiredViewAsType(source, R.id.rvSearchAnchor, "field 'rvSearchAnchor'", RecyclerView.class);
    target.tvAnchorTip = Utils.findRequiredViewAsType(source, R.id.tvAnchorTip, "field 'tvAnchorTip'", TextView.class);
    target.tvLiveTip = Utils.findRequiredViewAsType(source, R.id.tvLiveTip, "field 'tvLiveTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    // Repeated clicks are debounced before being forwarded to the activity's single onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visitor, "method 'onClick'");
    tvVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second unbind throw. The two clickable views are held only so
   * their listeners can be removed here.
   */
  @Override
  public void unbind() {
    NewSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSearch = null;
    target.et_text = null;
    target.iv_delete = null;
    target.rv_sousuo = null;
    target.rvHotLive = null;
    target.tabLayout = null;
    target.rvSearchLive = null;
    target.layoutNotSearch = null;
    target.layoutSearchCondition = null;
    target.layoutSearchData = null;
    target.rvSearchAnchor = null;
    target.tvAnchorTip = null;
    target.tvLiveTip = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvVisitorView.setOnClickListener(null);
    tvVisitorView = null;
  }
}
