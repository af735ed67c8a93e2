/*
 * Connects MainActivity's annotated fields and its click method to views in the layout, and undoes
 * that link on unbind. The constructor looks up each view by id and assigns it to the matching
 * field. For the five tab buttons it also installs a listener that forwards to
 * MainActivity.onClick. unbind clears the fields and those listeners and may run only once.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.common.custom.MyViewPager;
import com.beltetix.phonelive.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listener from each tab button after the activity fields
   * are cleared.
   */
  private View rbTab1View;

  private View rbTab2View;

  private View rbTab3View;

  private View rbTab4View;

  private View rbTab5View;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message;
    // castView throws if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_tab_1, "field 'rbTab1' and method 'onClick'");
    target.rbTab1 = Utils.castView(view, R.id.rb_tab_1, "field 'rbTab1'", RadioButton.class);
    rbTab1View = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_2, "field 'rbTab2' and method 'onClick'");
    target.rbTab2 = Utils.castView(view, R.id.rb_tab_2, "field 'rbTab2'", RadioButton.class);
    rbTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_3, "field 'rbTab3' and method 'onClick'");
    target.rbTab3 = Utils.castView(view, R.id.rb_tab_3, "field 'rbTab3'", RadioButton.class);
    rbTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_4, "field 'rbTab4' and method 'onClick'");
    target.rbTab4 = Utils.castView(view, R.id.rb_tab_4, "field 'rbTab4'", RadioButton.class);
    rbTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab_5, "field 'rbTab5' and method 'onClick'");
    target.rbTab5 = Utils.castView(view, R.id.rb_tab_5, "field 'rbTab5'", RadioButton.class);
    rbTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound to fields only, with no listeners.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rbTab3 = null;
    target.rbTab4 = null;
    target.rbTab5 = null;
    target.viewPager = null;
    target.line = null;
    target.tabGroup = null;
    target.rootView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    rbTab1View.setOnClickListener(null);
    rbTab1View = null;
    rbTab2View.setOnClickListener(null);
    rbTab2View = null;
    rbTab3View.setOnClickListener(null);
    rbTab3View = null;
    rbTab4View.setOnClickListener(null);
    rbTab4View = null;
    rbTab5View.setOnClickListener(null);
    rbTab5View = null;
  }
}
