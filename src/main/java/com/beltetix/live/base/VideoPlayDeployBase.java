/*
 * Base for live video players that inflates a subclass-chosen layout into a host container and
 * switches one overlay between loading, error and anchor-left states. bindVideoView must run
 * first: it finds the overlay containers, sets up the back button and starts in the loading state.
 * loading and loadError each clear the overlay, add a state view that is built once and reused,
 * then add the back button frame again so it sits on top. The context also serves as the Activity
 * for finishing the screen, changing orientation and lifecycle registration.
 */
package com.beltetix.live.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.beltetix.common.base.AbsActivity;
import com.beltetix.common.constants.KsyErrorCode;
import com.beltetix.common.interfaces.LifeCycleListener;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.live.R;
import com.beltetix.live.interfaces.VideoViewDeployHelpListener;
import com.beltetix.live.liveView.LiveStateViewMange;
import com.beltetix.live.utils.IntenetUtil;
import com.wang.avi.AVLoadingIndicatorView;

import top.littlefogcat.danmakulib.utils.ScreenUtil;

public abstract class VideoPlayDeployBase implements
        VideoViewDeployHelpListener, LifeCycleListener {


    protected Context mContext;
    protected FrameLayout layoutLoadState;
    protected View loadView;
    protected FrameLayout layoutLeave;
    private AVLoadingIndicatorView loadAvi;
    protected ImageView imgBack;
    protected View rootView;
    protected ImageView imgCover;
    private View viewNetworkWea;
    private View ViewError;

    public VideoPlayDeployBase(Context context) {
        mContext = context;
    }

    public void unSubscribeActivityLifeCycle() {
        if (mContext instanceof AbsActivity) {
            ((AbsActivity) mContext).removeLifeCycleListener(this);
        }
    }

    /**
     * Only an AbsActivity context can register this listener; with any other context the lifecycle
     * callbacks below are never delivered.
     */
    public void subscribeActivityLifeCycle() {
        if (mContext instanceof AbsActivity) {
            ((AbsActivity) mContext).addLifeCycleListener(this);
        }
    }

    @Override
    public void bindVideoView(ViewGroup layout) {
        // With attachToRoot true, inflate returns the passed container rather than the layout's
        // own root, so the lookups below search the whole container.
        rootView = LayoutInflater.from(mContext)
                .inflate(getVideoViewLayout(), layout, true);
        layoutLeave = rootView.findViewById(R.id.layoutLeave);
        layoutLoadState = rootView.findViewById(R.id.layoutLoadState);
        imgCover = rootView.findViewById(R.id.imgCover);
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_live_loading, layoutLoadState, true);
        // Looked up once; loading and loadError put its frame back on top of each state view.
        imgBack = layoutLoadState.findViewById(R.id.imgStateBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait, back closes the screen; in landscape it only rotates back to
                // portrait, because switchScreenOrientation flips the current orientation.
                if (ScreenUtil.isPortrait()) {
                    getActivity().finish();
                } else {
                    switchScreenOrientation();
                }
            }
        });
        loading(true);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onReStart() {

    }

    protected void loading(boolean loading) {
        // Clearing first matters because addView throws if a child still has a parent; it also
        // detaches the back frame, so adding it last draws it above the state view.
        layoutLoadState.removeAllViews();
        if (loadView == null) {
            loadView = new LiveStateViewMange().LiveLoadIng(mContext);
            loadAvi = loadView.findViewById(R.id.avi);
        }
        layoutLoadState.addView(loadView);
        layoutLoadState.addView((View) imgBack.getParent());
        // When loading is false, the views just added are removed again and the overlay is hidden;
        // imgBack stays inside its frame, so getParent still finds that frame on later calls.
        if (loading) {
            layoutLoadState.setVisibility(View.VISIBLE);
        } else {
            layoutLoadState.removeAllViews();
            layoutLoadState.setVisibility(View.GONE);
        }
    }

    protected void loadError(int errorType) {
        layoutLoadState.removeAllViews();
        layoutLoadState.setVisibility(View.VISIBLE);
        if (errorType == KsyErrorCode.NETWORK_WEA) {
            if (viewNetworkWea == null) {
                viewNetworkWea = new LiveStateViewMange().LiveNetworkWeaError(mContext, new LiveStateViewMange.onLiveStateViewClickListener() {
                    @Override
                    public void OnclickListener(int id) {
                        if (id == R.id.tvRefresh) {
                            // A network state of 0 counts as no connection: the user gets a toast
                            // and no refresh is attempted.
                            if (IntenetUtil.getNetworkState(getActivity()) == 0) {
                                ToastUtil.show(mContext.getString(R.string.network_error));
                            } else {
                                refresh();
                            }
                        }
                    }
                });
            }
            layoutLoadState.addView(viewNetworkWea);
        } else {
            // Every error type other than NETWORK_WEA shares this one generic view, built on first
            // use.
            if (ViewError == null) {
                ViewError = new LiveStateViewMange().LiveLoadError(mContext);
            }
            layoutLoadState.addView(ViewError);
        }
        layoutLoadState.addView((View) imgBack.getParent());
    }

    protected void switchScreenOrientation() {
        if (ScreenUtil.isPortrait()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected Activity getActivity() {
        // The cast requires the constructor's context to be an Activity; any other context throws
        // ClassCastException here.
        return (Activity) mContext;
    }

    @Override
    public void showAnchorLeave() {
        layoutLoadState.setVisibility(View.GONE);
        layoutLeave.setVisibility(View.VISIBLE);
    }

    @Override
    public void release() {
        // After this, layoutLoadState is null, so loading and loadError fail until bindVideoView
        // runs again; the error views are built again on next use.
        viewNetworkWea = null;
        ViewError = null;
        if (layoutLoadState != null) {
            layoutLoadState.removeAllViews();
            layoutLoadState = null;
        }
    }

    /**
     * Layout resource inflated by bindVideoView; it needs a layoutLoadState view, because
     * bindVideoView uses it immediately.
     */
    protected abstract int getVideoViewLayout();

    public abstract void prepare();
}
