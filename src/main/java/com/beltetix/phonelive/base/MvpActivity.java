package com.beltetix.phonelive.base;

import android.app.Dialog;

import com.beltetix.common.base.IBase;
import com.beltetix.common.base.MvpCallBack;
import com.beltetix.common.utils.DialogUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * BaseActivity with a presenter. The presenter is created on the first getPresenter(), so
 * createPresenter() may use fields that init() sets before that call; it may be null for a
 * screen without one. It is released when the activity is destroyed.
 */
public abstract class MvpActivity<V extends IBase.IView, P extends IBase.IPresenter> extends BaseActivity implements MvpCallBack<V, P> {
    protected RefreshLayout refreshLayout;
    private P mPresenter;
    private Dialog mLoadingDialog;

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

    /**
     * Shows or hides the loading dialog.
     */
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
        super.onDestroy();
    }
}
