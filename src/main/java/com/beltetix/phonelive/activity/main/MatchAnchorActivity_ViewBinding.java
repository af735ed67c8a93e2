/*
 * Binds MatchAnchorActivity's title and list fields to its layout, and routes clicks on the back
 * image to onClick, which finishes the screen. unbind clears both fields and the listener, and
 * throws if it is called a second time.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class MatchAnchorActivity_ViewBinding implements Unbinder {
  private MatchAnchorActivity target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View imgBackView;

  public MatchAnchorActivity_ViewBinding(MatchAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchAnchorActivity_ViewBinding(final MatchAnchorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // imgBack is bound for its click only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MatchAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
