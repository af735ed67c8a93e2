/*
 * Binds RedHandselListActivity's back button, title, list and empty-state layout, taken from
 * either the window's decor view or a given root view. Clicks on the back button are wired to
 * onClick. unbind nulls all four fields and detaches the listener. It may run only once; a second
 * call throws.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class RedHandselListActivity_ViewBinding implements Unbinder {
  private RedHandselListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View imgBackView;

  @UiThread
  public RedHandselListActivity_ViewBinding(RedHandselListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedHandselListActivity_ViewBinding(final RedHandselListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent, so a layout missing any of these four views
    // fails when binding, not later in init.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The empty-state layout is bound here, so init and showNotData can use it directly without a
    // manual lookup.
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedHandselListActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.layoutNotData = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
