/*
 * Connects MyFragment's ButterKnife annotations to real views. The constructor looks up each
 * required view in source, casts it into the fragment's field, and sends taps on ten views to
 * MyFragment.onClick through DebouncingOnClickListener. Each clickable view is also held in a
 * field here so unbind can remove its listener later. unbind clears the fragment's view fields and
 * these references, and may run only once per binding.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.phonelive.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Clickable views held only so unbind can clear their listeners; layoutInviteView has no
   * matching field in the fragment.
   */
  private View imgScanCodeView;
  private View imgSetView;
  private View imgMessageView;
  private View imgAvatarView;
  private View tvNameView;
  private View imgLevelUpView;
  private View rbSignView;
  private View imgEditView;
  private View tvInviteCodeView;
  private View layoutInviteView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.imgScanCode, "field 'imgScanCode' and method 'onClick'");
    // castView throws if the found view is not an ImageView, naming the field in the message.
    target.imgScanCode = Utils.castView(view, R.id.imgScanCode, "field 'imgScanCode'", ImageView.class);
    imgScanCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished the
    // current one, then forwards to the shared onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSet, "field 'imgSet' and method 'onClick'");
    target.imgSet = Utils.castView(view, R.id.imgSet, "field 'imgSet'", ImageView.class);
    imgSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMessage, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.imgMessage, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", RoundedImageView.class);
    imgAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLevelUp, "field 'imgLevelUp' and method 'onClick'");
    target.imgLevelUp = Utils.castView(view, R.id.imgLevelUp, "field 'imgLevelUp'", ImageView.class);
    imgLevelUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only display data are looked up and cast in one step with findRequiredViewAsType
    // and get no listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvLevelStart = Utils.findRequiredViewAsType(source, R.id.tvLevelStart, "field 'tvLevelStart'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tvExp, "field 'tvExp'", TextView.class);
    target.tvLevelEnd = Utils.findRequiredViewAsType(source, R.id.tvLevelEnd, "field 'tvLevelEnd'", TextView.class);
    target.tvLeiBall = Utils.findRequiredViewAsType(source, R.id.tvLeiBall, "field 'tvLeiBall'", TextView.class);
    target.tvLeiCoin = Utils.findRequiredViewAsType(source, R.id.tvLeiCoin, "field 'tvLeiCoin'", TextView.class);
    target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tvInviteNumber, "field 'tvInviteNumber'", TextView.class);
    target.tvAvailableToday = Utils.findRequiredViewAsType(source, R.id.tvAvailableToday, "field 'tvAvailableToday'", TextView.class);
    target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tvDayNumber, "field 'tvDayNumber'", TextView.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbSign, "field 'rbSign' and method 'onClick'");
    target.rbSign = Utils.castView(view, R.id.rbSign, "field 'rbSign'", RadioButton.class);
    rbSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteCode, "field 'tvInviteCode' and method 'onClick'");
    target.tvInviteCode = Utils.castView(view, R.id.tvInviteCode, "field 'tvInviteCode'", TextView.class);
    tvInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutInvite is bound for its click only, so the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.layoutInvite, "method 'onClick'");
    layoutInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are reset, marking the binding as cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view tree.
    target.imgScanCode = null;
    target.imgSet = null;
    target.imgMessage = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.imgLevelUp = null;
    target.progressBar = null;
    target.tvLevelStart = null;
    target.tvExp = null;
    target.tvLevelEnd = null;
    target.tvLeiBall = null;
    target.tvLeiCoin = null;
    target.tvInviteNumber = null;
    target.tvAvailableToday = null;
    target.tvDayNumber = null;
    target.rvTab = null;
    target.tvId = null;
    target.rbSign = null;
    target.imgEdit = null;
    target.tvInviteCode = null;

    // Listeners are removed so these views no longer call back into the fragment.
    imgScanCodeView.setOnClickListener(null);
    imgScanCodeView = null;
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imgLevelUpView.setOnClickListener(null);
    imgLevelUpView = null;
    rbSignView.setOnClickListener(null);
    rbSignView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    tvInviteCodeView.setOnClickListener(null);
    tvInviteCodeView = null;
    layoutInviteView.setOnClickListener(null);
    layoutInviteView = null;
  }
}
