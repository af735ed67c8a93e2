/*
 * A cancelable dialog at the bottom of the screen at full width that slides in with the
 * bottomToTopAnim style. onActivityCreated wires its two buttons: the link button dismisses and
 * then calls the listener, and cancel only dismisses. The listener is called without a null check,
 * so setActionListener must run before the link button can be tapped.
 */
package com.beltetix.live.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.common.dialog.AbsDialogFragment;
import com.beltetix.live.R;

/**
 * Bottom share sheet of a live room. "Copy link" reports "link" to the ActionListener.
 */
public class LiveShareDialogFragment extends AbsDialogFragment {
    private ActionListener mActionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // The attributes are read, edited and passed back, because setAttributes is what applies
        // the new width and gravity to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRootView.findViewById(R.id.btnLink).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so the sheet is already closing
            // when the listener acts on the choice.
            dismiss();
            mActionListener.onItemClick("link");
        });
        mRootView.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        void onItemClick(String content);
    }
}
