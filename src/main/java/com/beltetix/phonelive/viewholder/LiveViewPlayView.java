/*
 * A video play view that adds an in-player gift panel, a landscape chat bar with hot words and a
 * danmaku feed on top of VideoPlayView. init binds the gift list: tapping a row's radio button
 * updates checkPosition, currentGitBean, the send button and the count selector, and callers read
 * the choice back through getLiveGiftBean and getCount. switchHeadView and switchBottomView
 * re-inflate the head and bottom for the current orientation, and the landscape chat widgets are
 * bound only in the landscape branch, so rvHotWords and its neighbours stay null until then.
 * onClick first sends chat and gift taps to a login dialog when the user status is 10, then
 * forwards clicks to an optional OnclickBottomViewListener. Danmaku data goes from addDanmakuData
 * through handlerHolder messages to mManager.
 */
package com.beltetix.phonelive.viewholder;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.DanmakuBean;
import com.beltetix.common.bean.live.LiveGiftBean;
import com.beltetix.common.bean.live.LiveReceiveGiftBean;
import com.beltetix.common.custom.MyRadioButton;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.common.utils.RandomUtil;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.live.adapter.LiveGiftCountAdapter;
import com.beltetix.live.liveView.VideoPlayView;
import com.beltetix.live.views.LiveRoomLandscapeViewHolder;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.fragment.GiftPlayLandscapeFragment;

import java.util.ArrayList;
import java.util.List;

import top.littlefogcat.danmakulib.danmaku.Danmaku;

public class LiveViewPlayView extends VideoPlayView {

    private RecyclerView recyclerView;

    private TextView tvBall, tvCoin, tvNumber;

    /**
     * Send button backgrounds: mDrawable1 is set when the count selector is shown, and mDrawable2
     * when a type 1 gift hides it.
     */
    protected Drawable mDrawable1, mDrawable2;

    private BaseAdapter<LiveGiftBean> adapter;
    private MyRadioButton radioButton;
    private ImageView icon;
    private ScaleAnimation mAnimation;
    /**
     * Row view found for the last selection by its visible child index; it is null when that row
     * was off screen, and when non-null, radioButton and icon were set from it in the same tap.
     */
    private View itemView;
    /**
     * Gift chosen in the panel; null means nothing is chosen, and every path that sets it to null
     * also disables mBtnSend.
     */
    private LiveGiftBean currentGitBean;
    private static final String DEFAULT_COUNT = "1";
    protected View mBtnSend;
    /**
     * Set together with tvNumber when a count is picked in the popup, but getCount reads tvNumber,
     * not this field.
     */
    private String mCount = DEFAULT_COUNT;
    private RelativeLayout layoutGift;
    private GiftPlayLandscapeFragment giftFragment;
    private LiveRoomLandscapeViewHolder roomViewHolder;
    protected View mArrow;
    protected View mBtnSendGroup;
    /**
     * Adapter position of the checked gift, or -1 for none; convertView compares each bound row
     * against it, so rows bound later show the right checked state.
     */
    private int checkPosition = -1;
    protected PopupWindow mGiftCountPopupWindow;
    private AlertDialog myDialog;

    private ImageView imgHotWord, imgLiveRefresh;
    public ImageView imgGift;
    public Button btSendChat;
    private RecyclerView rvHotWords;
    private BaseAdapter<String> hotWordsAdapter;
    /**
     * The same list object is handed to hotWordsAdapter, and hot word clicks look the word up in
     * it by position.
     */
    private List<String> listHotWords = new ArrayList<>();

    private int SEND_DANMAKA = 2;


    public LiveViewPlayView(Context context) {
        super(context);
    }

    public LiveViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveViewPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_live_view_play;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        recyclerView = findViewById(R.id.recyclerView);
        layoutGift = findViewById(R.id.layoutGift);
        // Both drawables are loaded once here and swapped onto mBtnSend when a gift of another
        // type is chosen.
        mDrawable1 = ContextCompat.getDrawable(mContext, R.drawable.bg_live_gift_send);
        mDrawable2 = ContextCompat.getDrawable(mContext, R.drawable.bg_live_gift_send_2);
        tvNumber = findViewById(R.id.tv_number);
        mBtnSend = findViewById(R.id.btn_send);
        // Cast from the activity's fragment manager; showGiftMessage later asks this fragment for
        // the room view holder.
        giftFragment = (GiftPlayLandscapeFragment) getActivity().
                getSupportFragmentManager().findFragmentById(R.id.fgGiftPlay);
        mArrow = findViewById(R.id.arrow);
        tvCoin = findViewById(R.id.tvCoin);
        tvBall = findViewById(R.id.tvBall);
        mBtnSendGroup = findViewById(R.id.btn_send_group);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseAdapter<LiveGiftBean>(R.layout.item_live_gift2) {
            @Override
            protected void convertView(BaseViewHolder holder, LiveGiftBean bean) {
                ImageView imageView = holder.getView(R.id.icon);
                ImgLoader.displayRound2(mContext, bean.getGifticon(), imageView, 4
                        , R.color.transparent,R.color.transparent);
                holder.setText(R.id.name, bean.getGiftname());
                // Type 0 gifts append the lei_ball label to the price, and any other type appends
                // lei_coin.
                if (bean.getType() == 0) {
                    holder.setText(R.id.price, bean.getNeedcoin().toString() + mContext.getString(R.string.lei_ball));
                } else {
                    holder.setText(R.id.price, bean.getNeedcoin().toString() + mContext.getString(R.string.lei_coin));
                }
                MyRadioButton r = holder.getView(R.id.radioButton);
                holder.addOnClickListener(R.id.radioButton);
                // Bound rows take their checked state from checkPosition rather than from the old
                // view, so a recycled row cannot keep a stale check.
                if (checkPosition == holder.getAdapterPosition()) {
                    r.doChecked(true);
                } else {
                    r.doChecked(false);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        mArrow.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        layoutGift.setOnClickListener(this);

        // Tapping the row that is already checked does nothing. Rows are looked up among the
        // visible children, offset by the first visible position: with first = 3 and checkPosition
        // = 5 the row is child 2. A row that is off screen gives null, so only checkPosition
        // changes and convertView fixes the row when it is bound.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.radioButton) {
                if (checkPosition == position) {
                    return;
                }
                int first = manager.findFirstVisibleItemPosition();
                if (checkPosition != -1) {
                    itemView = recyclerView.getChildAt(checkPosition - first);
                    if (itemView != null) {
                        MyRadioButton previousRadioButton = itemView.findViewById(R.id.radioButton);
                        previousRadioButton.doChecked(false);
                        ImageView previousIcon = itemView.findViewById(R.id.icon);
                        previousIcon.clearAnimation();
                    }
                }
                checkPosition = position;
                itemView = recyclerView.getChildAt(checkPosition - first);
                if (itemView != null) {
                    radioButton = itemView.findViewById(R.id.radioButton);
                    radioButton.doChecked(true);
                    icon = itemView.findViewById(R.id.icon);
                    // mAnimation is created further down in init, but this listener only runs on
                    // later taps, so it is already set by then.
                    icon.setAnimation(mAnimation);
                }
                mBtnSend.setEnabled(true);
                currentGitBean = (LiveGiftBean) adapter1.getData().get(position);
                // Type 1 gifts hide the count and arrow and use mDrawable2, and other types
                // restore them with mDrawable1. The visibility checks mean each switch runs only
                // when the state actually changes.
                if (currentGitBean.getType() == 1) {//金币礼物
                    if (tvNumber != null && tvNumber.getVisibility() == View.VISIBLE) {
                        mArrow.setVisibility(View.INVISIBLE);
                        tvNumber.setVisibility(View.INVISIBLE);
                        mBtnSend.setBackground(mDrawable2);
                    }

                } else {
                    if (tvNumber != null && tvNumber.getVisibility() != View.VISIBLE) {
                        tvNumber.setVisibility(View.VISIBLE);
                        mArrow.setVisibility(View.VISIBLE);
                        mBtnSend.setBackground(mDrawable1);

                    }
                }
            }
        });


        // Pulses the chosen icon between 90% and 110% around its centre, 400 ms each way,
        // reversing forever until clearAnimation is called.
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);

    }

    /**
     * Appends to the existing words without clearing them, so repeated calls keep duplicates;
     * nothing here notifies hotWordsAdapter.
     */
    public void setListHotWords(List<String> listHotWords) {
        this.listHotWords.addAll(listHotWords);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to portrait hides the gift panel, and turning to landscape leaves its visibility
        // as it was.
        if (isPortrait()) {
            layoutGift.setVisibility(GONE);
        }
    }

    public void addDanmakuData(List<DanmakuBean> data) {
        if (mDanmakuCreator != null)
            mDanmakuCreator.addDanmakuData(data);
        // Starts the danmaku loop 200 ms later. handlerMessage re-posts itself every 500 to 1000
        // ms and stops when the barrage is closed or the creator returns null. A loop already
        // pending takes the new data in its own time, so only one runs.
        if (!handlerHolder.hasMessages(SEND_DANMAKA))
            handlerHolder.sendEmptyMessageDelayed(SEND_DANMAKA, 200);

    }

    @Override
    public void handlerMessage(Message msg) {
        // super handles its own message codes first. Each SEND_DANMAKA message shows at most one
        // danmaku, and an early return ends the loop until addDanmakuData posts the message again.
        super.handlerMessage(msg);
        if (msg.what == SEND_DANMAKA) {
            if (!isBarrageOpen)
                return;
            Danmaku danmaku = mDanmakuCreator.create();
            if (danmaku == null)
                return;
            mManager.send(danmaku);
            handlerHolder.sendEmptyMessageDelayed(SEND_DANMAKA, RandomUtil.nextInt(500, 1000));
        }

    }


    @Override
    public void switchHeadView() {
        // Old children are removed first so that only one layout's views exist. imgBack is looked
        // up again each time because the previous instance was discarded.
        headView.removeAllViews();
        if (isPortrait()) {
            LayoutInflater.from(mContext).inflate(getHeadViewLayoutId(), headView, true);
            imgBack = findViewById(R.id.imgBack);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.view_live_heand_landscape, headView, true);
            imgBack = headView.findViewById(R.id.imgBack);
        }
        imgBack.setOnClickListener(this);
    }


    /**
     * 显示礼物列表
     */
    public void setGiftList(List<LiveGiftBean> mliveGiftList, String myBall, String myCoins) {
        // A list with the same gifts as the current one counts as unchanged. The panel is only
        // shown, and the balances, the count, checkPosition and the chosen gift stay as they are.
        if (JsonUtil.toString(adapter.getData()).equals(JsonUtil.toString(mliveGiftList))) {
            layoutGift.setVisibility(VISIBLE);
            return;
        }
        // The comparison above works on serialized strings, so it is order-sensitive: the same
        // gifts in a new order go through this full reset.
        currentGitBean = null;
        mBtnSend.setEnabled(false);
        adapter.getData().clear();
        // Reset before notifyDataSetChanged so that no row binds as checked. tvNumber goes back to
        // "1", while mCount keeps its last value.
        checkPosition = -1;
        adapter.getData().addAll(mliveGiftList);
        tvBall.setText(myBall);
        tvCoin.setText(myCoins);
        tvNumber.setText(DEFAULT_COUNT);
        adapter.notifyDataSetChanged();
        layoutGift.setVisibility(VISIBLE);

    }


    /**
     * 刷新金币钻石
     */
    public void setCoinAndBall(String myBall, String myCoins) {
        // Only the two balance texts change; the list and the selection are untouched.
        tvBall.setText(myBall);
        tvCoin.setText(myCoins);

    }


    /**
     * 隐藏礼物列表
     */
    public void hindLayoutGift() {
        checkPosition = -1;
        // No gift is chosen any more, so sending waits for the next choice.
        currentGitBean = null;
        mBtnSend.setEnabled(false);
        // A non-null itemView means the last tap found a visible row and set icon and radioButton.
        // convertView never clears animations, so the clear here is what stops that icon's pulse.
        if (itemView != null) {
            icon.clearAnimation();
            radioButton.doChecked(false);
        }
        adapter.notifyDataSetChanged();
        layoutGift.setVisibility(GONE);
    }




    /**
     * 刷新金币
     */
    public void setCoin(String coin) {
        tvCoin.setText(coin);
    }


    /**
     * Receives every click that gets past the login check in onClick, including arrow clicks,
     * before this view handles them itself.
     */
    public interface OnclickBottomViewListener {
        void Onclick(View v);
    }
    private OnclickBottomViewListener onclickBottomViewListener;

    @Override
    public void switchBottomView() {
        // The portrait branch inflates the default bottom layout and binds none of the landscape
        // fields. The landscape branch binds the chat widgets and their listeners afresh on each
        // switch.
        bottomView.removeAllViews();
        if (isPortrait()) {
            LayoutInflater.from(mContext).inflate(getBottomViewLayoutId(), bottomView, true);
        } else {
            LayoutInflater.from(mContext).inflate(R.layout.view_live_bottom_landscape, bottomView, true);
            imgHotWord = findViewById(R.id.imgHotWord);
            imgGift = findViewById(R.id.imgGift);
            btSendChat = findViewById(R.id.btSendChat);
            edChat = findViewById(R.id.edChat);
            rvHotWords = findViewById(R.id.rvHotWords);
            imgLiveRefresh = findViewById(R.id.imgLiveRefresh);
            imgGift.setOnClickListener(this);
            btSendChat.setOnClickListener(this);
            edChat.setOnClickListener(this);
            imgLiveRefresh.setOnClickListener(this);
            imgHotWord.setOnClickListener(this);
            edChat.setOnFocusChangeListener(onFocusChangeListener);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rvHotWords.setLayoutManager(manager);
            hotWordsAdapter = new BaseAdapter<String>(R.layout.item_hot_word_tab2, listHotWords) {
                @Override
                protected void convertView(BaseViewHolder holder, String s) {
                    holder.setText(R.id.tvText, s);
                }
            };
            hotWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Inserts the tapped word at the start of the current selection in edChat.
                    edChat.getText().insert(edChat.getSelectionStart(), listHotWords.get(position));
                }
            });
            rvHotWords.setAdapter(hotWordsAdapter);
            rvHotWords.setVisibility(GONE);
            edChat.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text shows the send button in place of the hot word icon, and
                    // clearing the text swaps them back.
                    if (!TextUtils.isEmpty(s.toString())) {
                        btSendChat.setVisibility(VISIBLE);
                        imgHotWord.setVisibility(GONE);
                    } else {
                        btSendChat.setVisibility(GONE);
                        imgHotWord.setVisibility(VISIBLE);

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        // After re-inflating, the play and barrage icons are set from isStopVideo and
        // isBarrageOpen, so the new views match the current state.
        initHeadAndBottom();
        imgPlaySwitch.setImageResource(isStopVideo ? R.mipmap.live_play : R.mipmap.live_stop);
        imgBarrage.setImageResource(isBarrageOpen ? R.mipmap.barrage_open : R.mipmap.barrage_close);

    }

    private String getString(int res) {
        return mContext.getString(res);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);


        // Runs after super and before everything else: for status 10 a chat or gift tap only shows
        // the login dialog and goes no further. The dialog is built once and reused, its cancel
        // button has no listener, and its confirm button posts the SKIP_LOGIN event.
        if ((R.id.btSendChat == v.getId() || R.id.imgGift == v.getId()) && CommonAppConfig.getInstance().getUserStatus() == 10) {
            if (myDialog == null) {
                myDialog = new AlertDialog(getActivity()).builder();
                myDialog.setGone()
                        .setTitle(getString(R.string.dialog_tip))
                        .setMsg(getString(R.string.login_hint))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.login_immediately_login), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventUtils.post("SKIP_LOGIN");
                            }
                        });
            }
            myDialog.show();
            return;
        }

        if (R.id.imgHotWord == v.getId()) {
            // Opening the hot word list cancels any pending TYPE_TOUCH message, and closing it
            // schedules one after 3000 ms.
            if (rvHotWords.getVisibility() == GONE) {
                handlerHolder.removeMessages(TYPE_TOUCH);
                rvHotWords.setVisibility(VISIBLE);
            } else {
                handlerHolder.sendEmptyMessageDelayed(TYPE_TOUCH, 3000);
                rvHotWords.setVisibility(GONE);
            }

        }

        // Sending restores the head and bottom bars and hides the send button; the external
        // listener below also receives this click.
        if (R.id.btSendChat == v.getId()) {
            headView.setVisibility(VISIBLE);
            bottomView.setVisibility(VISIBLE);
            btSendChat.setVisibility(GONE);
        }

        if (onclickBottomViewListener != null) {
            onclickBottomViewListener.Onclick(v);

        }

        // The arrow opens the count popup and returns, but only after the external listener has
        // been called.
        if (R.id.arrow == v.getId()) {
            showGiftCount();
            return;
        }

        if (R.id.imgGift == v.getId()) {
            // Opening the gift panel hides the bottom bar in its place.
            layoutGift.setVisibility(VISIBLE);
            bottomView.setVisibility(GONE);

        }

        if (R.id.imgLiveRefresh == v.getId()) {
            getVideoViewDeploy().refresh();
        }

    }


    private View.OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus cancels any pending TYPE_TOUCH message and measures the keyboard;
            // losing focus does nothing.
            if (hasFocus) {
                handlerHolder.removeMessages(TYPE_TOUCH);
                measureKeyboard();
            }
        }
    };


    @Override
    public void onKeyBoardHeightChanged(int height, int keyBoardHeight) {
        super.onKeyBoardHeightChanged(height, keyBoardHeight);
        // A keyboard height above 200, as passed in by super, hides the hot word list. The null
        // check covers the case where the landscape bottom bar was never inflated.
        if (keyBoardHeight > 200) {
            if (rvHotWords != null) {
                rvHotWords.setVisibility(GONE);
            }
        }
    }

    public void setOnclickBottomViewListener(OnclickBottomViewListener onclickBottomViewListener) {
        this.onclickBottomViewListener = onclickBottomViewListener;
    }

    /**
     * 隐藏礼物列表
     */
    @Override
    protected void rootViewTouch() {
        super.rootViewTouch();
        // Only visibility changes here: unlike hindLayoutGift, checkPosition and currentGitBean
        // are kept, so the selection survives.
        if (layoutGift.getVisibility() == VISIBLE) {
            layoutGift.setVisibility(GONE);
        }
        if (bottomView.getVisibility() == VISIBLE) {
            if(rvHotWords!=null){
                rvHotWords.setVisibility(GONE);
            }
        }
    }


    /**
     * Returns null until a gift is tapped, and again after setGiftList loads a new list or
     * hindLayoutGift runs.
     */
    public LiveGiftBean getLiveGiftBean() {
        return currentGitBean;
    }

    /**
     * 返回个数
     */
    public String getCount() {
        // Reads the displayed text, which is "1" after setGiftList and otherwise the last count
        // picked in the popup.
        return tvNumber.getText().toString();
    }




    /**
     * 个数
     */
    private void showGiftCount() {
        // The popup and its adapter are built once and then reused. The reversed vertical layout
        // stacks the items from the bottom. A focusable popup with a background and outside touch
        // enabled closes on a tap outside it.
        if (mGiftCountPopupWindow == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_gift_count, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
            LiveGiftCountAdapter adapter = new LiveGiftCountAdapter(mContext);
            adapter.setOnItemClickListener(new com.beltetix.common.interfaces.OnItemClickListener<String>() {
                @Override
                public void onItemClick(String bean, int position) {
                    mCount = bean;
                    tvNumber.setText(mCount);
                    hideGiftCount();
                }
            });
            recyclerView.setAdapter(adapter);
            mGiftCountPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mGiftCountPopupWindow.setBackgroundDrawable(new ColorDrawable());
            mGiftCountPopupWindow.setOutsideTouchable(true);
        }
        // With BOTTOM | RIGHT gravity, the offsets of 70 dp and 40 dp are measured from the
        // window's right and bottom edges; tvNumber only provides the window to show in.
        mGiftCountPopupWindow.showAtLocation(tvNumber, Gravity.BOTTOM | Gravity.RIGHT, UnitUtil.dp2px(70), UnitUtil.dp2px(40));
    }

    public void hideGiftCount() {
        // Does nothing when the popup has never been built.
        if (mGiftCountPopupWindow != null) {
            mGiftCountPopupWindow.dismiss();
        }
    }


    public void showGiftMessage(LiveReceiveGiftBean bean) {
        // The holder is cached once it is found. While the fragment returns null the message is
        // dropped, and the lookup is tried again on the next call.
        if (roomViewHolder == null) {
            roomViewHolder = giftFragment.getLiveRoomViewHolder();
        }
        if (roomViewHolder != null) {
            roomViewHolder.showGiftMessage(bean);
        }

    }



    public void showAnchorLeave() {
        getVideoViewDeploy().showAnchorLeave();
        // Replaces any earlier touch listener on rootView with one that consumes nothing, then
        // hides the head and bottom bars.
        rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        headView.setVisibility(GONE);
        bottomView.setVisibility(GONE);
    }
}
