/*
 * Live-video player view: it inflates a frame with a player container, head and bottom control
 * bars and a danmaku layer, and hands actual playback to a pluggable VideoViewDeployHelpListener
 * bound into the container. A tap on the root toggles the bars, and a handler message hides them
 * after a delay. The full-screen and back buttons request orientation changes, and the resulting
 * configuration change drives switchScreenModel, which animates the root height in landscape and
 * tells the player to switch. A keyboard helper, created by measureKeyboard and released on
 * detach, reports height changes that slide the bottom bar up by the keyboard height and back
 * down.
 */
package com.beltetix.live.liveView;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.interfaces.KeyBoardHeightChangeListener;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.HandlerUtils;
import com.beltetix.common.utils.KeyBoardHeightUtil2;
import com.beltetix.common.utils.ScreenDimenUtil;
import com.beltetix.live.R;
import com.beltetix.live.interfaces.VideoViewDeployHelpListener;
import com.beltetix.live.utils.AnimatorUtils;

import top.littlefogcat.danmakulib.danmaku.Danmaku;

public class VideoPlayView extends VideoPlayViewBase implements View.OnClickListener, HandlerUtils.OnReceiveMessageListener, KeyBoardHeightChangeListener {
    /**
     * Created lazily by measureKeyboard and cleared on detach; while it is null, hideSoftInput
     * does nothing.
     */
    protected KeyBoardHeightUtil2 mKeyBoardHeightUtil;
    protected HandlerUtils.HandlerHolder handlerHolder;
    protected FrameLayout rootView;

    /**
     * Message id for the delayed auto-hide of the head and bottom bars, handled in handlerMessage.
     */
    protected final int TYPE_TOUCH = 1;
    private int screenHeight;
    private int screenWidth;
    /**
     * Height from the last measure pass, used as the start height of the landscape animation.
     */
    private int rootViewHeight;
    /**
     * Last keyboard height above 200 that was seen; it is 0 until the keyboard first opens.
     */
    private int keyboardH;
    /**
     * Start value of the bottom bar's margin slide; this class never assigns it, so it stays 0
     * unless a subclass does.
     */
    protected int bottomViewSpace;
    protected AnimatorUtils slideBottomAnimator;

    private String title;

    /**
     * Landscape height animator, built on the first landscape switch and reused after that; while
     * it is null, switchPortraitResetView does nothing.
     */
    private AnimatorUtils animatorUtils;

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void startVideoPlay(String pushPlayUrl) { //推流地址播放
        getVideoViewDeploy().start(pushPlayUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_view_play;
    }

    /**
     * Called from the base constructor before this class's field initializers run. Fields set here
     * must therefore keep having no initializer, or they would be reset afterwards; title is still
     * null at this point.
     */
    @Override
    public void init(Context mContext) {
        this.mContext = mContext;
        // Inflating with attachToRoot set to true returns the parent, so rootView is this view
        // itself rather than the layout's top element.
        rootView = (FrameLayout) LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);
        container = findViewById(R.id.play_container);
        headView = findViewById(R.id.lineHead);
        bottomView = findViewById(R.id.lineBottomSet);
        flDanmaku = findViewById(R.id.flDanmaku);
        // Screen size is read once here and is not refreshed on rotation.
        screenHeight = ScreenDimenUtil.getInstance().getScreenHeight();
        screenWidth = ScreenDimenUtil.getInstance().getScreenWdith();
        // Bar contents come from the overridable layout ids and must be inflated before
        // initHeadAndBottom looks up their buttons.
        LayoutInflater.from(this.mContext).inflate(getHeadViewLayoutId(), headView, true);
        LayoutInflater.from(this.mContext).inflate(getBottomViewLayoutId(), bottomView, true);
        initHeadAndBottom();
        initDanmaku();
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rootViewTouch();
                return false;
            }
        });
        handlerHolder = new HandlerUtils.HandlerHolder(this);
        // Hides both bars one second after setup unless a tap reschedules the hide.
        handlerHolder.sendEmptyMessageDelayed(TYPE_TOUCH, 1000);
    }

    /**
     * Only the bottom bar's state is checked. If it is hidden either way, both bars show and any
     * pending hide is replaced by one 3 s away, so an older message can't hide them early; if it
     * is shown, both bars and the keyboard hide at once.
     */
    protected void rootViewTouch() {
        if (bottomView.getVisibility() == View.GONE || bottomView.getVisibility() == View.INVISIBLE) {
            headView.setVisibility(VISIBLE);
            bottomView.setVisibility(VISIBLE);
            handlerHolder.removeMessages(TYPE_TOUCH);
            handlerHolder.sendEmptyMessageDelayed(TYPE_TOUCH, 3000);
        } else {
            headView.setVisibility(GONE);
            bottomView.setVisibility(INVISIBLE);
            hideSoftInput(edChat);
        }
    }

    private void hideSoftInput(EditText editText) {
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.hideSoftInput(editText);
        }
    }

    @Override
    public void measureKeyboard() {
        if (mKeyBoardHeightUtil == null) {
            // Created on first focus and again after a detach; this view is both host and
            // height listener.
            mKeyBoardHeightUtil = new KeyBoardHeightUtil2(mContext, this, this);
            mKeyBoardHeightUtil.start();
            // Orientation is passed only when the helper is created, not on later rotations.
            mKeyBoardHeightUtil.setPortrait(isPortrait());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.release();
            mKeyBoardHeightUtil = null;
        }
    }

    /**
     * Always false, whatever the helper reports.
     */
    @Override
    public boolean isSoftInputShowed() {
        return false;
    }

    /**
     * When a configuration change reaches this view, such as the rotation requested by
     * switchScreenOrientation, the layout is fitted again to the new orientation.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switchScreenModel();
    }

    /**
     * Ids are searched across the whole tree, so the buttons may live in either bar layout;
     * missing ones are logged and get no listener.
     */
    protected void initHeadAndBottom() {
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        imgBarrage = findViewById(R.id.imgBarrage);
        imgFull = findViewById(R.id.imgFull);
        imgPlaySwitch = findViewById(R.id.imgPlaySwitch);
        if (imgBack == null || imgFull == null || imgBarrage == null || imgPlaySwitch == null) {
            ALog.e("VideoPlayView", "控件绑定失败,请检查布局ID是否一致");
        }

        // Re-applies a title stored by an earlier setTitle.
        if (title != null && !title.equals("")) {
            tvTitle.setText(title);
        }

        if (imgBack != null) {
            imgBack.setOnClickListener(this);
        }
        if (imgFull != null) {
            imgFull.setOnClickListener(this);
        }
        if (imgBarrage != null) {
            imgBarrage.setOnClickListener(this);
        }
        if (imgPlaySwitch != null) {
            imgPlaySwitch.setOnClickListener(this);
        }
    }


    @Override
    public void switchHeadView() {
    }

    @Override
    public void switchBottomView() {
    }

    /**
     * Needs a player set by addVideoViewDeploy before any call, since the last step calls into it;
     * the head and bottom hooks are empty here so subclasses can fill them.
     */
    @Override
    public void switchScreenModel() {
        if (isPortrait()) {
            switchPortraitResetView();
        } else {
            switchLandscapeResetView();
        }
        switchHeadView();
        switchBottomView();
        getVideoViewDeploy().switchScreen();
    }


    @Override
    public void endVideoPlay() {

    }

    @Override
    public VideoViewDeployHelpListener getVideoViewDeploy() {
        return viewDeploy;
    }

    /**
     * Must run before start, switch or rotation calls, which all go through the stored player; the
     * player's views go into play_container.
     */
    @Override
    public void addVideoViewDeploy(VideoViewDeployHelpListener videoViewDeploy) {
        viewDeploy = videoViewDeploy;
        viewDeploy.bindVideoView(container);
    }

    @Override
    public int getHeadViewLayoutId() {
        return R.layout.view_live_heand_portrait;
    }

    @Override
    public int getBottomViewLayoutId() {
        return R.layout.view_live_bottom_portrait;
    }

    @Override
    public void switchVideoView(VideoViewDeployHelpListener view, String playUrl) {
        // A null player is ignored; otherwise the current one must exist, since it is released
        // first and its views leave play_container.
        if (view != null) {
            getVideoViewDeploy().release();
            container.removeAllViews();
            viewDeploy = view;
            viewDeploy.bindVideoView(container);
            viewDeploy.start(playUrl);
        }
    }

    /**
     * Does nothing until a landscape switch has built the animator; after that it reverses the
     * animator and asks the player for a fixed 1080 by 599 size.
     */
    @Override
    public void switchPortraitResetView() {
        if (animatorUtils != null) {
            animatorUtils.reverse();
            getVideoViewDeploy().requestVideoView(1080, 599);
        }

    }

    @Override
    public void switchLandscapeResetView() {
        startAnimatorChangeViewLayout();
    }

    /**
     * The title is stored as well as shown so initHeadAndBottom can re-apply it; tvTitle must
     * already be bound.
     */
    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
        this.title = title;
    }

    /**
     * Messages are dropped while the barrage toggle is off, which is its starting state; a message
     * that is not a LiveChatBean fails the cast.
     */
    @Override
    public void receiveDanmakuMessage(Object message) {
        if (barrageOpenState()) {
            LiveChatBean chatBean = (LiveChatBean) message;
            Danmaku danmaku = mDanmakuCreator.create(chatBean.getContent());
            mManager.send(danmaku);
        }
    }

    /**
     * getHeight gives the size from the last layout, not from this measure, so the value lags one
     * pass and is 0 before the first layout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rootViewHeight = getHeight();
    }

    /**
     * The animator is built once from rootViewHeight as captured on the first call and from the
     * screen height, so later landscape switches replay the same range over 500 ms. The danmaku
     * manager is then set up again for the new size.
     */
    private void startAnimatorChangeViewLayout() {

        if (animatorUtils == null) {
            animatorUtils = new AnimatorUtils(rootViewHeight, screenHeight, new AnimatorUtils.OnAnimationUpdateListener() {
                @Override
                public void onUpdate(Object value) {
                    // The animated value arrives boxed as a Float and is truncated, so 1234.7
                    // becomes 1234. The root gets that height, and the danmaku layer becomes that
                    // wide and screenHeight tall; both casts need a RelativeLayout parent.
                    float v = (float) value;
                    int height = (int) v;

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                    params.height = height;
                    rootView.setLayoutParams(params);

                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) flDanmaku.getLayoutParams();
                    params2.height = screenHeight;
                    params2.width = height;
                    flDanmaku.setLayoutParams(params2);
                }
            });
            animatorUtils.getAnimator().setDuration(500);
        }
        animatorUtils.start();
        initDanmaku();

    }

    /**
     * Requests the opposite orientation; the re-layout happens later, in onConfigurationChanged.
     */
    private void switchScreenOrientation() {
        if (isPortrait()) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * The context must be a FragmentActivity, or this cast throws.
     */
    protected FragmentActivity getActivity() {
        return (FragmentActivity) mContext;
    }

    @Override
    public void onClick(View v) {
        if (R.id.imgFull == v.getId()) {
            switchScreenOrientation();
        } else if (R.id.imgBack == v.getId()) {
            // Back finishes the activity only in portrait; in landscape it first returns to
            // portrait.
            if (isPortrait()) {
                getActivity().finish();
            } else {
                switchScreenOrientation();
            }
        } else if (R.id.imgBarrage == v.getId()) {
            isBarrageOpen = !isBarrageOpen;
            imgBarrage.setImageResource(isBarrageOpen ? R.mipmap.barrage_open : R.mipmap.barrage_close);
        } else if (R.id.imgPlaySwitch == v.getId()) {
            // The icon shows the next action: the first tap pauses playback and shows the play
            // icon, and a second tap resumes it and shows the stop icon.
            isStopVideo = !isStopVideo;
            imgPlaySwitch.setImageResource(isStopVideo ? R.mipmap.live_play : R.mipmap.live_stop);
            if (isStopVideo) {
                getVideoViewDeploy().pausePlay();
            } else {
                getVideoViewDeploy().resumePlay();
            }
        }
    }

    @Override
    public void handlerMessage(Message message) {
        // The auto-hide sets both bars to GONE, which rootViewTouch treats as hidden.
        switch (message.what) {
            case TYPE_TOUCH:
                headView.setVisibility(GONE);
                bottomView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Heights over 200 count as open and heights under 80 as closed; values in between change
     * nothing.
     */
    @Override
    public void onKeyBoardHeightChanged(int visibleHeight, int keyboardHeight) {
        if (keyboardHeight > 200) {
            // A new open height is kept and the slide is rebuilt for it.
            if (this.keyboardH != keyboardHeight) {
                this.keyboardH = keyboardHeight;
                slideBottomAnimator = null;
                // For example, a first report of 800 with bottomViewSpace at 0 builds a slide of
                // the bottom margin from 0 to 800, and the return skips the equal-height branch
                // below.
                slideBottomView(bottomViewSpace, keyboardHeight);
                return;
            }
            // A repeat of the stored height replays the existing animator.
            if (this.keyboardH == keyboardHeight) {
                slideBottomView(bottomViewSpace, keyboardHeight);
            }
        }
        if (keyboardHeight < 80) {
            // A closing keyboard reverses the last slide, if one was ever built.
            AnimatorUtils utils = slideBottomAnimator;
            if (utils != null) {
                utils.reverse();
            }
        }
    }

    /**
     * Builds the animator only when none exists and bottomView is set; onKeyBoardHeightChanged
     * clears the field when the height changes, so a new range is taken.
     */
    protected void slideBottomView(int toViewTotalHeight, int bottomMarginHeight) {


        if (slideBottomAnimator == null && bottomView != null) {
            slideBottomAnimator = new AnimatorUtils(toViewTotalHeight, bottomMarginHeight, getAnimationUpdateListener());
        }
        // Duration is set on every call; the from and to values stay those the animator was
        // built with.
        slideBottomAnimator.getAnimator().setDuration(100);
        slideBottomAnimator.start();
    }

    /**
     * Each animated value becomes the bottom bar's bottomMargin, truncated to int, and the cast
     * needs the bar's parent to be a RelativeLayout; subclasses can override this to animate
     * something else.
     */
    protected AnimatorUtils.OnAnimationUpdateListener getAnimationUpdateListener() {
        return new AnimatorUtils.OnAnimationUpdateListener() {
            @Override
            public void onUpdate(Object value) {
                float margin = (float) value;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                params.bottomMargin = (int) margin;
                bottomView.setLayoutParams(params);
            }
        };

    }
}
