/*
 * Binds the list and the online-count text of LiveUserMangeFragment by id from its root view and
 * nulls them on unbind. A missing view, or one of the wrong type, makes the constructor throw.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class LiveUserMangeFragment_ViewBinding implements Unbinder {
  private LiveUserMangeFragment target;

  public LiveUserMangeFragment_ViewBinding(LiveUserMangeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumber, "field 'tvOnlineNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveUserMangeFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvOnlineNumber = null;
  }
}
