/*
 * Shows the fragment_anchor_leave layout, where the only active control is a back image that
 * finishes the host activity when tapped. Every IAnchorLeave.IView callback has an empty body, so
 * presenter calls to them leave the screen unchanged.
 */
package com.beltetix.phonelive.fragment;

import android.view.View;
import android.widget.ImageView;

import com.beltetix.common.mvp.contract.IAnchorLeave;
import com.beltetix.common.mvp.presenter.IAnchorLeavePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

public class AnchorLeaveFragment extends MvpFragment<IAnchorLeave.IView, IAnchorLeavePresenter> implements IAnchorLeave.IView {

    private ImageView imgBack;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_anchor_leave;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showRecommendList() {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void release() {
        
    }

    @Override
    protected void init() {

        // Looked up in mContentView, the inflated root inherited from the base class, instead of
        // through a @BindView field.
        imgBack =mContentView.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

    }

    @Override
    public IAnchorLeavePresenter createPresenter() {
        return null;
    }
}
