/*
 * Finds each required view under the given root, casts it to the fragment field's type, and stores
 * it on a RankingFragment. Eight of those views also forward their clicks to the fragment's single
 * onClick handler. The constructor does all the binding at once, and unbind undoes it by clearing
 * the fragment's fields and detaching those listeners. unbind works once: it clears target first,
 * so a second call throws.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.phonelive.R;

public class RankingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks the bindings as already
   * released.
   */
  private RankingFragment target;

  /**
   * A private copy of each clickable view is kept because unbind nulls the fragment's fields
   * before it removes listeners, and it still needs these references then.
   */
  private View rbDayLiveListView;

  private View rbMonthLiveListView;

  private View imgAvatarOneView;

  private View imgAvatarTowView;

  private View imgAvatarThreeView;

  private View rbFollowOneView;

  private View rbFollowTowView;

  private View rbFollowThreeView;

  /**
   * Precondition: every listed id must exist under source with the expected type, or the lookup
   * fails with an error that quotes the description string naming the field.
   */
  public RankingFragment_ViewBinding(final RankingFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here so that the same untyped View can be stored typed on the
    // fragment and also kept privately for its click listener.
    view = Utils.findRequiredView(source, R.id.rbDayLiveList, "field 'rbDayLiveList' and method 'onClick'");
    target.rbDayLiveList = Utils.castView(view, R.id.rbDayLiveList, "field 'rbDayLiveList'", RadioButton.class);
    rbDayLiveListView = view;
    // ButterKnife's debouncing listener swallows a second click that arrives before the first
    // one's dispatch has finished, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight clickable views share this one handler, so the fragment's onClick must tell
        // them apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMonthLiveList, "field 'rbMonthLiveList' and method 'onClick'");
    target.rbMonthLiveList = Utils.castView(view, R.id.rbMonthLiveList, "field 'rbMonthLiveList'", RadioButton.class);
    rbMonthLiveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click method are looked up and cast in one call, and no private reference is
    // kept because unbind only nulls their fragment fields.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgAvatarOne, "field 'imgAvatarOne' and method 'onClick'");
    target.imgAvatarOne = Utils.castView(view, R.id.imgAvatarOne, "field 'imgAvatarOne'", RoundedImageView.class);
    imgAvatarOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAvatarTow, "field 'imgAvatarTow' and method 'onClick'");
    target.imgAvatarTow = Utils.castView(view, R.id.imgAvatarTow, "field 'imgAvatarTow'", RoundedImageView.class);
    imgAvatarTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAvatarThree, "field 'imgAvatarThree' and method 'onClick'");
    target.imgAvatarThree = Utils.castView(view, R.id.imgAvatarThree, "field 'imgAvatarThree'", RoundedImageView.class);
    imgAvatarThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three name labels and the three hot-value labels have no click handling.
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tvNameOne, "field 'tvNameOne'", TextView.class);
    target.tvNameTow = Utils.findRequiredViewAsType(source, R.id.tvNameTow, "field 'tvNameTow'", TextView.class);
    target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tvNameThree, "field 'tvNameThree'", TextView.class);
    target.tvHotValue1 = Utils.findRequiredViewAsType(source, R.id.tvHotValue1, "field 'tvHotValue1'", TextView.class);
    target.tvHotValue2 = Utils.findRequiredViewAsType(source, R.id.tvHotValue2, "field 'tvHotValue2'", TextView.class);
    target.tvHotValue3 = Utils.findRequiredViewAsType(source, R.id.tvHotValue3, "field 'tvHotValue3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbFollowOne, "field 'rbFollowOne' and method 'onClick'");
    target.rbFollowOne = Utils.castView(view, R.id.rbFollowOne, "field 'rbFollowOne'", RadioButton.class);
    rbFollowOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFollowTow, "field 'rbFollowTow' and method 'onClick'");
    target.rbFollowTow = Utils.castView(view, R.id.rbFollowTow, "field 'rbFollowTow'", RadioButton.class);
    rbFollowTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFollowThree, "field 'rbFollowThree' and method 'onClick'");
    target.rbFollowThree = Utils.castView(view, R.id.rbFollowThree, "field 'rbFollowThree'", RadioButton.class);
    rbFollowThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The level images come last because the order of the lookups only matters for which missing
    // id is reported first.
    target.imgLevelOne = Utils.findRequiredViewAsType(source, R.id.imgLevelOne, "field 'imgLevelOne'", ImageView.class);
    target.imgLevelTow = Utils.findRequiredViewAsType(source, R.id.imgLevelTow, "field 'imgLevelTow'", ImageView.class);
    target.imgLevelThree = Utils.findRequiredViewAsType(source, R.id.imgLevelThree, "field 'imgLevelThree'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before the field is cleared, so the nulling below still
    // has a reference while any later call hits the exception.
    RankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields keeps it from holding views of a hierarchy that is being torn
    // down.
    target.rbDayLiveList = null;
    target.rbMonthLiveList = null;
    target.recyclerView = null;
    target.imgAvatarOne = null;
    target.imgAvatarTow = null;
    target.imgAvatarThree = null;
    target.tvNameOne = null;
    target.tvNameTow = null;
    target.tvNameThree = null;
    target.tvHotValue1 = null;
    target.tvHotValue2 = null;
    target.tvHotValue3 = null;
    target.rbFollowOne = null;
    target.rbFollowTow = null;
    target.rbFollowThree = null;
    target.imgLevelOne = null;
    target.imgLevelTow = null;
    target.imgLevelThree = null;

    // Each anonymous listener captures target, so detaching it also drops the view's path back to
    // the fragment.
    rbDayLiveListView.setOnClickListener(null);
    rbDayLiveListView = null;
    rbMonthLiveListView.setOnClickListener(null);
    rbMonthLiveListView = null;
    imgAvatarOneView.setOnClickListener(null);
    imgAvatarOneView = null;
    imgAvatarTowView.setOnClickListener(null);
    imgAvatarTowView = null;
    imgAvatarThreeView.setOnClickListener(null);
    imgAvatarThreeView = null;
    rbFollowOneView.setOnClickListener(null);
    rbFollowOneView = null;
    rbFollowTowView.setOnClickListener(null);
    rbFollowTowView = null;
    rbFollowThreeView.setOnClickListener(null);
    rbFollowThreeView = null;
  }
}
