/*
 * Fragment built on the analyse MVP contract that only supplies the fragment_analyseirs layout and
 * adds no setup of its own.
 */
package com.beltetix.phonelive.fragment;

import com.beltetix.common.mvp.contract.IAnalyse;
import com.beltetix.common.mvp.presenter.IAnalysePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

public class AnalyseIrsFragment extends  MvpFragment<IAnalyse.IView, IAnalysePresenter>{
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_analyseirs;
    }

    @Override
    protected void init() {

    }

    @Override
    public IAnalysePresenter createPresenter() {
        return null;
    }
}
