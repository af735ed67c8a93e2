package com.beltetix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose dialog shows getLayoutId() in the getDialogStyle() theme. mRootView is
 * ready from onActivityCreated on. The LifeCycleListener hears when the dialog is created and
 * when the fragment goes away.
 */
public abstract class AbsDialogFragment extends DialogFragment {
    protected Context mContext;
    protected View mRootView;
    private LifeCycleListener mLifeCycleListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // DialogFragment hands its own flag to the dialog later, so the flag is set on it
        setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentShow(this);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLifeCycleListener != null) {
            mLifeCycleListener.onDialogFragmentHide(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    public void setLifeCycleListener(LifeCycleListener listener) {
        mLifeCycleListener = listener;
    }

    public interface LifeCycleListener {
        void onDialogFragmentShow(AbsDialogFragment fragment);

        void onDialogFragmentHide(AbsDialogFragment fragment);
    }
}
