/*
 * Wires EditProfileActivity's layout to the activity. Each required view is looked up from the
 * source view, cast to its field type and stored on the activity. Five views get debouncing click
 * listeners, all forwarding to the activity's onClick. A missing id makes the lookup throw, so the
 * layout must be set before construction. unbind reverses all of this by nulling the activity
 * fields and detaching the listeners, and it can succeed only once.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null afterwards marks the bindings as cleared.
	 */
	private EditProfileActivity target;

	/**
	 * Clickable views are kept so unbind can detach them; ll_pass and layoutChangName have no
	 * activity field, so these are their only references here.
	 */
	private View imgBackView;
	private View tvSignView;
	private View imgAvatarView;
	private View llPassView;
	private View layoutChangNameView;

	/**
	 * Uses the window's decor view as the search root, so ids are found anywhere in the activity
	 * window.
	 */
	public EditProfileActivity_ViewBinding(EditProfileActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
		this.target = target;

		View view;
		// The description names the field and method, so a missing view fails with a message
		// naming them.
		view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
		target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
		imgBackView = view;
		// The debouncing listener drops a click that comes right after one it has just handled, so
		// a double tap doesn't run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
		target.imgRight = Utils.findRequiredViewAsType(source, R.id.imgRight, "field 'imgRight'", ImageView.class);
		target.layoutHeadBg = Utils.findRequiredViewAsType(source, R.id.layoutHeadBg, "field 'layoutHeadBg'", ConstraintLayout.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		// The signature field is bound to R.id.sign; btn_sign below gets only a field and no click
		// listener.
		view = Utils.findRequiredView(source, R.id.sign, "field 'tvSign' and method 'onClick'");
		target.tvSign = Utils.castView(view, R.id.sign, "field 'tvSign'", TextView.class);
		tvSignView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", RelativeLayout.class);
		target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layoutBg, "field 'layoutBg'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.avatar, "field 'imgAvatar' and method 'onClick'");
		target.imgAvatar = Utils.castView(view, R.id.avatar, "field 'imgAvatar'", ImageView.class);
		imgAvatarView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Click-only binding: the view is not stored on the activity.
		view = Utils.findRequiredView(source, R.id.ll_pass, "method 'onClick'");
		llPassView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layoutChangName, "method 'onClick'");
		layoutChangNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EditProfileActivity target = this.target;
		// A second call throws instead of clearing state that is already gone.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.imgRight = null;
		target.layoutHeadBg = null;
		target.tvName = null;
		target.tvSign = null;
		target.btnSign = null;
		target.layoutBg = null;
		target.imgAvatar = null;

		// The saved views are still reachable here after the activity fields are nulled, so their
		// listeners can be removed.
		imgBackView.setOnClickListener(null);
		imgBackView = null;
		tvSignView.setOnClickListener(null);
		tvSignView = null;
		imgAvatarView.setOnClickListener(null);
		imgAvatarView = null;
		llPassView.setOnClickListener(null);
		llPassView = null;
		layoutChangNameView.setOnClickListener(null);
		layoutChangNameView = null;
	}
}
