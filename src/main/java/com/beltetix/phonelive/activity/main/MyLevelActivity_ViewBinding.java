/*
 * Connects MyLevelActivity's fields to views in its layout by id, and clears them again on unbind.
 * The two-argument constructor finds each required view under source and casts it to the field's
 * type. For imgBack and imgAvatar it also keeps the view and sets a debouncing listener that
 * forwards to target.onClick. unbind nulls the target and every bound field and detaches those two
 * listeners; a second call throws because target is already null.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.views.NoTouchRecyclerView;
import com.beltetix.phonelive.R;

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  /**
   * Holds imgBack's view so unbind can remove its click listener.
   */
  private View view7f0a0181;

  /**
   * Holds imgAvatar's view so unbind can remove its click listener.
   */
  private View view7f0a017b;

  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes this lookup fail; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", RoundedImageView.class);
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.imgLevel, "field 'imgLevel'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvLevelStart = Utils.findRequiredViewAsType(source, R.id.tvLevelStart, "field 'tvLevelStart'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvLevelEnd = Utils.findRequiredViewAsType(source, R.id.tvLevelEnd, "field 'tvLevelEnd'", TextView.class);
    target.rvJurisdiction = Utils.findRequiredViewAsType(source, R.id.rvJurisdiction, "field 'rvJurisdiction'", NoTouchRecyclerView.class);
    target.rvNewBieTask = Utils.findRequiredViewAsType(source, R.id.rvNewBieTask, "field 'rvNewBieTask'", RecyclerView.class);
    target.rvEveryDay = Utils.findRequiredViewAsType(source, R.id.rvEveryDay, "field 'rvEveryDay'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // Guards against unbinding twice, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.imgLevel = null;
    target.progressBar = null;
    target.tvLevelStart = null;
    target.tvExp = null;
    target.tvLevelEnd = null;
    target.rvJurisdiction = null;
    target.rvNewBieTask = null;
    target.rvEveryDay = null;
    target.mRootView = null;

    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
  }
}
