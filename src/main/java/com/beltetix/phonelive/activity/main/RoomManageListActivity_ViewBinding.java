/*
 * Butter Knife binding for RoomManageListActivity. imgBack is assigned to the activity field and
 * also wired with a debounced listener to the activity's onClick, while tvTitle and recyclerView
 * are only looked up. unbind clears those three fields and the listener, and it throws
 * IllegalStateException if it runs twice.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class RoomManageListActivity_ViewBinding implements Unbinder {
  private RoomManageListActivity target;

  /**
   * A separate reference to imgBack lets unbind remove the listener after target.imgBack has been
   * cleared.
   */
  private View imgBackView;

  public RoomManageListActivity_ViewBinding(RoomManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManageListActivity_ViewBinding(final RoomManageListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so the same view can be cast into imgBack and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no parameter.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
