/*
 * Finds the anchor list fragment's empty-state layout and list view in the inflated root, assigns
 * them to its fields, and clears those fields again on unbind.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class LiveAnchorFragment_ViewBinding implements Unbinder {
  private LiveAnchorFragment target;

  public LiveAnchorFragment_ViewBinding(LiveAnchorFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so the layout
    // must contain both ids.
    target.layoutNotData = Utils.findRequiredViewAsType(source, R.id.layoutNotData, "field 'layoutNotData'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveAnchorFragment target = this.target;
    // Unbinding works once per binding; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNotData = null;
    target.recyclerView = null;
  }
}
