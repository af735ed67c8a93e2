/*
 * Links LauncherActivity's imgIconStart and layoutEnd fields to views found by id under a root
 * view, by default the window's decor view. unbind sets both fields to null and may run only once.
 */
package com.beltetix.phonelive.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or is the wrong type, and the error message names the
    // field.
    target.imgIconStart = Utils.findRequiredViewAsType(source, R.id.imgIconStart, "field 'imgIconStart'", ImageView.class);
    target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.layoutEnd, "field 'layoutEnd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind is refused, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIconStart = null;
    target.layoutEnd = null;
  }
}
