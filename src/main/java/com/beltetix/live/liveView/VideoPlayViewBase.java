/*
 * Abstract frame view holding the state that player views share: control widgets, barrage and
 * pause flags, the bars, the player container with its bound player, and the danmaku manager and
 * creator. Subclasses supply layout ids, playback, orientation and danmaku hooks. The base reports
 * orientation, can finish the hosting activity and sets up danmaku.
 */
package com.beltetix.live.liveView;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.live.interfaces.VideoViewDeployHelpListener;
import com.beltetix.live.utils.DanmakuCreator;

import top.littlefogcat.danmakulib.danmaku.DanmakuManager;
import top.littlefogcat.danmakulib.utils.ScreenUtil;

public abstract class VideoPlayViewBase extends FrameLayout {
    public ImageView imgPlaySwitch;
    public EditText edChat;
    public ImageView imgBarrage;
    public ImageView imgBack;
    public ImageView imgFull;
    public TextView tvTitle;
    protected boolean isBarrageOpen = false; //弹幕开关
    protected boolean isStopVideo = false; //视频暂停
    protected FrameLayout container;
    protected LinearLayout headView;
    protected LinearLayout bottomView;
    protected VideoViewDeployHelpListener viewDeploy;
    protected Context mContext;
    protected FrameLayout flDanmaku;
    /**
     * Shared DanmakuManager singleton, fetched and initialised again on every initDanmaku call.
     */
    protected DanmakuManager mManager;
    protected DanmakuCreator mDanmakuCreator;

    /**
     * Each constructor calls init right after super, before any subclass field initializers and
     * constructor bodies run.
     */
    public VideoPlayViewBase(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public boolean barrageOpenState(){
        return  isBarrageOpen;
    }

    /**
     * Reads the resource configuration, so a square or undefined orientation counts as not
     * portrait.
     */
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Does nothing if the context is not an Activity.
     */
    public void finishActivity() {
        if (mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            activity.finish();
        }
    }

    public abstract void init(Context mContext);

    public abstract int getLayoutId();

    public abstract void startVideoPlay(String videoUrl); //开始直播

    public abstract void endVideoPlay(); //结束直播

    /**
     * The default ignores the request; VideoPlayView overrides it.
     */
    public void switchVideoView(VideoViewDeployHelpListener videoViewDeploy, String playUrl){}; //视频

    public abstract VideoViewDeployHelpListener getVideoViewDeploy(); //注入View

    public abstract void addVideoViewDeploy(VideoViewDeployHelpListener videoViewDeploy);

    public abstract void switchPortraitResetView();

    public abstract void switchLandscapeResetView();

    public abstract void setTitle(String title);

    public abstract void receiveDanmakuMessage(Object message);

    public abstract void measureKeyboard();

    /**
     * 切换横竖屏模式
     */
    public abstract void switchScreenModel();

    public abstract int getHeadViewLayoutId();

    public abstract int getBottomViewLayoutId();

    /**
     * Orientation here is judged from screen size rather than from isPortrait, and each call
     * replaces the DanmakuCreator with a new one.
     */
    protected void initDanmaku() {
        mManager = DanmakuManager.getInstance();
        mManager.init(mContext, flDanmaku);
        mManager.setMaxDanmakuSize(120);

        DanmakuManager.Config config = mManager.getConfig();
        boolean isPortrait = ScreenUtil.getScreenHeight() > ScreenUtil.getScreenWidth(); // 高大于宽，竖屏
        config.setDurationTop(8000);
        // Portrait uses a scroll duration of 6000 and a base line height of 40, landscape uses
        // 9000 and 60, with the line height passed through autoSize.
        config.setDurationScroll(isPortrait ? 6000 : 9000);

        config.setMaxScrollLine(12);
        config.setLineHeight(ScreenUtil.autoSize(isPortrait ? 40 : 60));
        mDanmakuCreator = new DanmakuCreator();
    }

    public abstract void switchHeadView();

    public abstract void switchBottomView();

}
