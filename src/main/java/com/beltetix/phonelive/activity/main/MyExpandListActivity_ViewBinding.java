/*
 * Connects MyExpandListActivity to its layout. The constructor looks up the title, the list and
 * the empty-state layout by id and stores them in the activity. It also wires the back button,
 * through a debouncing listener, to the activity's no-argument onClick, which closes the screen.
 * unbind clears those fields and the listener and throws if called a second time.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class MyExpandListActivity_ViewBinding implements Unbinder {
  private MyExpandListActivity target;

  /**
   * Kept only so unbind can detach the back button's listener, because the activity has no field
   * for that view.
   */
  private View view7f0a0076;

  public MyExpandListActivity_ViewBinding(MyExpandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExpandListActivity_ViewBinding(final MyExpandListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyExpandListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of working on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.layoutNotData = null;

    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
  }
}
