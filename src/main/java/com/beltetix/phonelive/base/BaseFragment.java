package com.beltetix.phonelive.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Inflates getLayoutResId() as mContentView, binds the @BindView fields to it and runs init()
 * once the view exists (getView() is set by then).
 */
public abstract class BaseFragment extends Fragment {
    protected View mContentView;
    /**
     * Set by a subclass in init() before it calls loadOnceHttpData.
     */
    protected RefreshLayout refreshLayout;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    protected abstract int getLayoutResId();

    protected abstract void init();

    /**
     * Pulling refreshLayout down calls listener.onGotoHttp(), which requests the page again.
     */
    protected void loadOnceHttpData(OnceHttpListener listener, int type) {
        refreshLayout.setOnRefreshListener(layout -> listener.onGotoHttp());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface OnceHttpListener {
        void onGotoHttp();
    }
}
