/*
 * Plays a live stream with ExoPlayer inside the base class's video layout. bindVideoView sets up
 * the PlayerView, the player and one listener that turns player errors and state changes into the
 * base hooks loadError, loading and loadAccomplish. start stores the URL and prepares the player,
 * so bindVideoView must run first. refresh swaps in a fresh player, attaches the same listener and
 * replays the stored URL. release and showAnchorLeave drop the player, and after that the null
 * checks turn resume and pause calls into no-ops.
 */
package com.beltetix.phonelive.livedeploy;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.beltetix.common.constants.KsyErrorCode;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.utils.ALog;
import com.beltetix.live.base.VideoPlayDeployBase;
import com.beltetix.live.interfaces.VideoViewDeployHelpListener;
import com.beltetix.live.utils.IntenetUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.fragment.AnchorLeaveFragment;

public class P2PVideoPlayDeploy extends VideoPlayDeployBase implements VideoViewDeployHelpListener {

    private String TAG="P2PVideoPlayDeploys";
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Kept as a field so that refresh can attach the same listener to each new player and release
     * can detach it.
     */
    private Player.EventListener playerEventListener;
    /**
     * The last non-null URI passed to start; refresh parses it again to rebuild the media source.
     */
    private String url;

    public P2PVideoPlayDeploy(Context mContext) {
        super(mContext);
    }

    /**
     * Video size isn't tracked here: this is a no-op and both getters report 0, so sizing comes
     * from the PlayerView resize mode chosen in switchScreen.
     */
    @Override
    public void requestVideoView(int videoWidth, int videoHeight) {
    }

    @Override
    public int getVideoWhite() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }
    @Override
    protected int getVideoViewLayout() {
        return R.layout.view_p2ptextureview;
    }

    @Override
    public void bindVideoView(ViewGroup group) {
        super.bindVideoView(group);
        // rootView is filled in by super.bindVideoView, so that call has to come before this
        // lookup.
        playerView=rootView.findViewById(R.id.video_view);
        player = ExoPlayerFactory.newSimpleInstance(getActivity());
        playerView.setPlayer(player);
        playerEventListener= new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // 0: no network connection
                if(IntenetUtil.getNetworkState(getActivity())==0){
                    loadError(KsyErrorCode.NETWORK_WEA);
                }else{
                    loadError(1);
                }

            }
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Only BUFFERING and READY toggle the loading indicator, on and off. ENDED calls
                // loadAccomplish, which is empty in this class, and IDLE only logs.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        //空闲当前 ExoPlayer 仍有不恰当的原因，当前播放器没有要加载或缓冲的媒体来源；Prepare() 方法尚未被调用；之前加载的时候播放失败了
                        ALog.i("onPlaybackStateChangedS","空闲");
                        break;
                    case Player.STATE_BUFFERING:
                        //缓冲/当前位置的资源不可播放，加载数据中
                        ALog.i("onPlaybackStateChangedS","缓冲中");
                        loading(true);
                        break;
                    case Player.STATE_READY:
                        ALog.i("onPlaybackStateChangedS","已经完成");
                        //当前已在当前位置缓冲了足够的数据，可以立即进行播放了。如果 getPlayWhenReady() 修改了方法结果，会说明可在触发位置立即播放
                        loading(false);
                        break;
                    case Player.STATE_ENDED:
                        ALog.i("onPlaybackStateChangedS","播放结束");
                        loadAccomplish();
                        break;
                }
            }
        };
        player.addListener(playerEventListener);
    }
    @Override
    public void prepare() {
    }
    /**
     * Picks the source type from the URI path suffix. For example "/live/a.m3u8" gives HLS,
     * "/v/manifest.mpd" gives DASH, and anything else gives a progressive extractor source. The
     * DASH test matches "mpd" without a dot, so any path ending in those three letters is treated
     * as DASH.
     */
    private MediaSource buildMediaSource(Uri uri) {
        if(uri.getPath().endsWith(".m3u8")){ // Open an HLS stream
            // The arguments are the user agent (app info plus "p2p-engine"), an 8000 ms connect
            // timeout, an 8000 ms read timeout, and permission for cross-protocol redirects.
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getActivity(), "p2p-engine"), 8000, 8000, true);
            return  new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else if(uri.getPath().endsWith("mpd")){ // Open a Dash stream
            DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(getActivity(), "p2p-engine"), 8000, 8000, true);
            return  new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        } else { // Open a normal stream
            // The progressive branch uses the factory's default timeouts and a fixed user agent
            // string.
            return new ExtractorMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(uri);
        }
    }

    @Override
    public void showAnchorLeave() {
        super.showAnchorLeave();
        // The context must be a FragmentActivity, and the activity's layout must contain
        // R.id.layoutLeave to host the overlay fragment.
        FragmentTransaction fragmentTransaction = ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
        AnchorLeaveFragment anchorLeaveFragment = new AnchorLeaveFragment();
        fragmentTransaction.add(R.id.layoutLeave, anchorLeaveFragment,"AnchorLeaveFragment");
        fragmentTransaction.commit();
        // The overlay is committed before playback is torn down; the player stays null until
        // refresh creates a new one.
        release();
    }

    @Override
    public void refresh() {
        if(player!=null){
            // stop(true) resets the player and drops its media before release, so the old instance
            // is fully discarded before the replacement is built.
            player.stop(true);
            player.release();
            player=null;
        }
        player = ExoPlayerFactory.newSimpleInstance(getActivity());
        player.addListener(playerEventListener);
        // The view is rebound because its previous player instance has just been released.
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);

        // The loading indicator is shown right away, before the first BUFFERING callback arrives.
        loading(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(player!=null)
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(player!=null)
        player.setPlayWhenReady(false);
    }

    @Override
    public void start(String uri) {
        ALog.i("startS",uri);
        // A null URI is ignored, and the previously stored url stays unchanged.
        if(uri==null){
            return;
        }
        this.url=uri;
        MediaSource mediaSource = buildMediaSource(Uri.parse(uri));
        // player is dereferenced without a check, so it must exist: after bindVideoView or
        // refresh, and not after release.
        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
    }

    @Override
    public void loadAccomplish() {
    }

    @Override
    public void resumePlay() {
        if(player!=null)
        player.setPlayWhenReady(true);
    }

    @Override
    public void pausePlay() {
        if(player!=null)
        player.setPlayWhenReady(false);
    }

    @Override
    public void stop() {

    }
    @Override
    public void release() {
        super.release();
        if(player!=null){
            // The listener is removed before release. Setting player to null afterwards makes
            // repeated release calls and later pause or resume calls skip the player.
            player.removeListener(playerEventListener);
            player.release();
            player=null;
        }
    }

    @Override
    public void setCover(String url) {
        if(url!=null){
            ALog.i("setCoverS","设置了封面");
            // Loads the image into imgCover, which comes from the base class; a null URL leaves
            // the cover as it is.
            ImgLoader.displayAvatar(getActivity(),url,imgCover);
        }
    }

    @Override
    public ViewGroup getVideoView() {
        return playerView;
    }

    @Override
    public void switchScreen() {
        // Portrait keeps the view width fixed and derives the height from the video aspect ratio;
        // landscape keeps the height fixed instead.
        if (mContext.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            ALog.i("switchScreenS","设置竖屏模式");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        } else {
            ALog.i("switchScreenS","设置横屏模式");
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
        }
    }
}
