/*
 * Binds EventActivity's title and RecyclerView fields from the window and routes a debounced click
 * on the back button to the activity's no-argument onClick. unbind clears both fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.beltetix.phonelive.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.phonelive.R;

public class EventActivity_ViewBinding implements Unbinder {
	private EventActivity target;

	/**
	 * Kept only so unbind can detach its listener; the back button has no field on the activity.
	 */
	private View btnBackView;

	public EventActivity_ViewBinding(EventActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public EventActivity_ViewBinding(final EventActivity target, View source) {
		this.target = target;

		View view;
		target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The activity's onClick takes no view, so the clicked view is dropped.
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		EventActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;
		target.recyclerView = null;

		btnBackView.setOnClickListener(null);
		btnBackView = null;
	}
}
