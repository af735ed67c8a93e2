package com.beltetix.phonelive.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.beltetix.common.base.IBase;
import com.beltetix.common.base.MvpCallBack;
import com.beltetix.common.utils.DialogUitl;

/**
 * BaseFragment with a presenter, created on the first getPresenter() (it may be null) and
 * released in onDestroy. The fragment counts as visible while it is resumed, not hidden, and
 * both it and its parent fragment are the user-visible page of their pager. Each time it
 * becomes visible onVisibleToUser() runs, the first time after onLazyLoadOnce().
 */
public abstract class MvpFragment<V extends IBase.IView, P extends IBase.IPresenter> extends BaseFragment implements MvpCallBack<V, P> {
    private P mPresenter;
    private Dialog mLoadingDialog;
    private boolean mVisible;
    private boolean mLoaded;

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

    protected void onLazyLoadOnce() {
    }

    protected void onVisibleToUser() {
    }

    /** Whether onLazyLoadOnce() has run, that is, whether the page has been shown yet. */
    protected boolean isLazyLoaded() {
        return mLoaded;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    private void checkVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (parent == null || parent.getUserVisibleHint() && !parent.isHidden());
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible) {
            if (!mLoaded) {
                mLoaded = true;
                onLazyLoadOnce();
            }
            onVisibleToUser();
        }
        // Pages nested in this one follow its visibility.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof MvpFragment) {
                    ((MvpFragment<?, ?>) child).checkVisible();
                }
            }
        }
    }

    protected void loadingProgress(boolean show) {
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogUitl.loadingDialog(getActivity());
        }
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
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
