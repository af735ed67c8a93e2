/*
 * Declares a match-result screen that supplies only its layout, fragment_matchresult. Every
 * callback is empty, and createPresenter returns null, so the screen requests no data and has no
 * presenter to call.
 */
package com.beltetix.phonelive.fragment;

import com.beltetix.common.mvp.contract.IMatchResult;
import com.beltetix.common.mvp.presenter.IMatchResultPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

public class MatchResultFragment extends MvpFragment<IMatchResult.IView, IMatchResultPresenter> implements IMatchResult.IView{
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_matchresult;
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    protected void init() {

    }

    @Override
    public void checkPermissionsSuccessful(String... permission) {

    }

    @Override
    public void release() {

    }

    @Override
    public IMatchResultPresenter createPresenter() {
        return null;
    }
}
