package com.beltetix.phonelive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

/**
 * Binds the annotated field to its view in the layout. findRequiredViewAsType throws if the view
 * is missing or of another type.
 */
public class AnalyseDataFragment_ViewBinding implements Unbinder {
  private AnalyseDataFragment target;

  public AnalyseDataFragment_ViewBinding(AnalyseDataFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnalyseDataFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
