/*
 * Binds the two views of LiveRedHandSelFragment by id from its root view and clears them again on
 * unbind. A missing view, or one of the wrong type, makes the constructor throw.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class LiveRedHandSelFragment_ViewBinding implements Unbinder {
  private LiveRedHandSelFragment target;

  public LiveRedHandSelFragment_ViewBinding(LiveRedHandSelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveRedHandSelFragment target = this.target;
    // Each binding may be unbound once. A second call throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutNotData = null;
  }
}
