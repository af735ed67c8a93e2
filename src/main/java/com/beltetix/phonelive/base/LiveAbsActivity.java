package com.beltetix.phonelive.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.Unbinder;

import com.beltetix.common.base.AbsActivity;
import com.beltetix.common.base.IBase;
import com.beltetix.common.base.MvpCallBack;
import com.beltetix.common.utils.DialogUitl;

/**
 * AbsActivity for the live room, with a presenter created on the first getPresenter() and
 * released on destroy. mContext is the activity itself; a subclass that binds ButterKnife keeps
 * the Unbinder in bind, unbound on destroy.
 */
public abstract class LiveAbsActivity<V extends IBase.IView, P extends IBase.IPresenter> extends AbsActivity implements MvpCallBack<V, P> {
    protected Context mContext;
    protected Unbinder bind;
    private P mPresenter;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public P getPresenter() {
        if (mPresenter == null) {
            setPresenter(createPresenter());
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        return (V) this;
    }

    protected void loadingProgress(boolean show) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUitl.loadingDialog(this);
        }
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Made here if it never was, so the view's release (unregistering its events) always runs.
        if (getPresenter() != null) {
            getPresenter().release();
        }
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }
}
