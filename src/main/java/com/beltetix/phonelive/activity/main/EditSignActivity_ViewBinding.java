/*
 * Binds EditSignActivity's input, title and submit view as fields and routes debounced clicks on
 * the submit view and the back button to the activity's onClick. unbind clears the fields and both
 * listeners, and it throws if called a second time.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class EditSignActivity_ViewBinding implements Unbinder {
	private EditSignActivity target;

	private View tvRightView;
	private View btnBackView;

	/**
	 * Searches from the window's decor view, so the activity's layout must already be set.
	 */
	public EditSignActivity_ViewBinding(EditSignActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EditSignActivity_ViewBinding(final EditSignActivity target, View source) {
		this.target = target;

		View view;
		target.editSign = Utils.findRequiredViewAsType(source, R.id.editSign, "field 'editSign'", EditText.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
		target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
		tvRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The back button is click-only and has no field on the activity.
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		EditSignActivity target = this.target;
		// Clearing the target first is what makes a second call hit the check above.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.editSign = null;
		target.titleView = null;
		target.tvRight = null;

		tvRightView.setOnClickListener(null);
		tvRightView = null;
		btnBackView.setOnClickListener(null);
		btnBackView = null;
	}
}
