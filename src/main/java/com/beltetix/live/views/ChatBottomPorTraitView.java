/*
 * A white, vertical chat input bar made of a text field, a send button and three toggleable panels
 * (hot words, colour levels, voice) that are inflated next to the input row. Sending, by the send
 * button or the keyboard send action, calls the listener's Onclick with SEND_CHAT and then clears
 * the field, so the text is still there while the listener runs. switchType keeps currentViewType
 * and currentView in step: tapping the open panel's trigger again removes it, and choosing another
 * panel replaces it. Keyboard height tracking starts when the text field first gains focus, stops
 * on detach, and passes only large keyboard heights to the listener.
 */
package com.beltetix.live.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.custom.SpaceItemDecoration;
import com.beltetix.common.interfaces.KeyBoardHeightChangeListener;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.KeyBoardHeightUtil2;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.common.views.CircleView;
import com.beltetix.live.R;

import java.util.ArrayList;
import java.util.List;

public class ChatBottomPorTraitView extends LinearLayout implements View.OnClickListener, KeyBoardHeightChangeListener {
    private LinearLayout lineInputChat;
    private EditText edContent;
    private RadioButton rbSendMsg;
    /**
     * View-type codes for switchType; DEFAULT means no extra panel, and its value 0 is also the
     * zero-margin argument to setRootViewMarginBottom.
     */
    private final int DEFAULT = 0;//默认


    private final int SELECT_HOT_WORD = 1;//常用


    private final int SELECT_COLOR = 2;//颜色

    private final int OPEN_VOICE = 3;//语音

    /**
     * Starts at 0, which equals DEFAULT; switchType compares against it to decide whether a click
     * closes the open panel.
     */
    private int currentViewType;//当前View的类型

    /**
     * The panel added next to the input row, or null before any panel has been opened; it stays
     * referenced after being removed from the layout.
     */
    private View currentView;//当前View

    private OnChatBottomClickListener onChatBottomClickListener;//底部点击事件

    /**
     * Owned list that setListHotWord appends to and that the hot-word adapter reads directly.
     */
    private List<String> listHotWord = new ArrayList<>();//热词集合

    private Context context;//context


    protected KeyBoardHeightUtil2 mKeyBoardHeightUtil;

    public ChatBottomPorTraitView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the listeners; it is the one Android
     * calls when the view is declared in XML.
     */
    public ChatBottomPorTraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatBottomPorTraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChatBottomClickListener(OnChatBottomClickListener onChatBottomClickListener) {
        this.onChatBottomClickListener = onChatBottomClickListener;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_chat_bottom_view, this);
        lineInputChat = findViewById(R.id.lineInputChat);
        edContent = findViewById(R.id.edContent);
        rbSendMsg = findViewById(R.id.rbSendMsg);
        // Stays disabled until the text watcher sees non-empty content.
        rbSendMsg.setEnabled(false);
        edContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Empty text returns false, so the editor handles the action itself; the
                    // listener runs before the clear so it can still read getChatContent.
                    if (onChatBottomClickListener != null && !edContent.getText().toString().equals("")) {
                        onChatBottomClickListener.Onclick(SEND_CHAT);
                        edContent.getText().clear();
                        return true;
                    }
                }
                return false;
            }
        });

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables sending, including text that is only spaces, because
                // the check compares against the empty string.
                if (s.toString().equals("")) {
                    rbSendMsg.setEnabled(false);
                } else {
                    rbSendMsg.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Gaining focus is what starts keyboard height measurement.
        edContent.setOnFocusChangeListener(onFocusChangeListener);
        rbSendMsg.setOnClickListener(this);
        findViewById(R.id.layoutHotWord).setOnClickListener(this);
        findViewById(R.id.layoutColor).setOnClickListener(this);
        findViewById(R.id.imgVoice).setOnClickListener(this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // currentViewType already equals DEFAULT here, so this call takes switchType's toggle-off
        // branch and never reaches the DEFAULT case that sets the margin.
        switchType(currentViewType);
    }


    /**
     * 获取聊天内容
     */
    public String getChatContent() {
        return edContent.getText().toString();
    }

    @Override
    public boolean isSoftInputShowed() {
        // Always reports the soft input as hidden to callers of this interface method.
        return false;
    }

    /**
     * 开始监听键盘高度
     */
    public void measureKeyboard() {
        // Created and started on first focus (again after a detach); later calls do nothing.
        if (mKeyBoardHeightUtil == null) {
            mKeyBoardHeightUtil = new KeyBoardHeightUtil2(context, this, this);
            mKeyBoardHeightUtil.start();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing and nulling the helper lets the next focus gain build a fresh one through
        // measureKeyboard.
        if (mKeyBoardHeightUtil != null) {
            mKeyBoardHeightUtil.release();
            mKeyBoardHeightUtil = null;
        }
    }


    @Override
    public void onKeyBoardHeightChanged(int visibleHeight, int softInputHeight) {
        // Only heights above 200 notify, and always with true; heights of 200 or less trigger
        // nothing.
        if (softInputHeight > 200) {
            if (onChatBottomClickListener != null) {
                onChatBottomClickListener.onKeyBoardChanged(true);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each panel trigger goes through switchType, so tapping layoutColor twice opens the
        // colour panel and then removes it.
        if (v.getId() == R.id.layoutHotWord) {
            switchType(SELECT_HOT_WORD);
        } else if (v.getId() == R.id.layoutColor) {
            switchType(SELECT_COLOR);
        } else if (v.getId() == R.id.imgVoice) {
            switchType(OPEN_VOICE);
        } else if (v.getId() == R.id.rbSendMsg) {
            ALog.i("onClickSS", "点击");
            // Same send path as the keyboard action: notify with SEND_CHAT first, then clear the
            // field.
            onChatBottomClickListener.Onclick(SEND_CHAT);
            edContent.getText().clear();
        }
    }

    public void setListHotWord(List<String> listHotWord) {
        // Appends rather than replaces, so repeated calls pile up entries, duplicates included.
        this.listHotWord.addAll(listHotWord);
    }

    public void resetView() {
        // Closes any panel and, if focus has created the keyboard helper, asks it to hide the soft
        // input; the input row's bottom margin is left unchanged.
        currentViewType = DEFAULT;
        ALog.i("switchTypeS", "删除当前View");
        removeView(currentView);

        /**
         * 展示底部
         */
        if (mKeyBoardHeightUtil != null)
            mKeyBoardHeightUtil.hideSoftInput(edContent);
    }


    /**
     * 切换类型
     */
    private void switchType(int checkViewType) {
        // Choosing the active type again closes it, removing the panel and returning to DEFAULT.
        if (currentViewType == checkViewType) {
            currentViewType = DEFAULT;
            ALog.i("switchTypeS", "删除当前View");
            removeView(currentView);
        } else {
            // Opening any panel sets the input row's bottom margin to zero; only the DEFAULT case
            // below restores the y40 margin.
            if (checkViewType != DEFAULT)
                setRootViewMarginBottom(DEFAULT);
            switch (checkViewType) {
                case DEFAULT:
                    currentViewType = DEFAULT;
                    setRootViewMarginBottom(R.dimen.y40);
                    break;
                case SELECT_HOT_WORD:
                    currentViewType = SELECT_HOT_WORD;
                    openHotWord();
                    break;
                case SELECT_COLOR:
                    currentViewType = SELECT_COLOR;
                    bindSelectColor();
                    break;
                case OPEN_VOICE:
                    currentViewType = OPEN_VOICE;
                    openVoice();
                    break;
            }
        }
    }


    /**
     * 打开热词
     */
    private void openHotWord() {
        // Each opening removes the previous panel and inflates a new panel and adapter, so no
        // panel state carries over between openings.
        removeView(currentView);
        currentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_hot_word, null);
        RecyclerView rvHotWord = currentView.findViewById(R.id.rvHotWord);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Items are spaced 10dp apart, converted to pixels, and arranged by the flow layout
        // manager.
        rvHotWord.addItemDecoration(new SpaceItemDecoration(UnitUtil.dp2px(10)));
        rvHotWord.setLayoutManager(flowLayoutManager);
        BaseAdapter<String> hotWorkAdapter = new BaseAdapter<String>(R.layout.item_hot_word_tab, listHotWord) {
            @Override
            protected void convertView(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvText, item);
            }
        };
        rvHotWord.setAdapter(hotWorkAdapter);
        hotWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inserts the chosen word at the cursor instead of replacing the existing text.
                edContent.getText().insert(edContent.getSelectionStart(), listHotWord.get(position));
            }
        });
        addView(currentView);
    }


    /**
     * 打开语音
     */
    private void openVoice() {
        removeView(currentView);
        currentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_voice, null);
        // Index 0 puts the voice panel above the input row, while the hot-word and colour panels
        // are appended after it.
        addView(currentView, 0);
    }


    /**
     * 选择颜色
     */
    private void bindSelectColor() {
        removeView(currentView);
        currentView = LayoutInflater.from(context).inflate(R.layout.layout_chat_bottom_select_color, null);
        RecyclerView rvSelectColor = currentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSelectColor.setLayoutManager(linearLayoutManager);
        // getColorList builds a new seven-entry list each time this panel opens.
        BaseAdapter<ColorBean> colorBaseAdapter = new BaseAdapter<ColorBean>(R.layout.layout_chat_color_tab, getColorList()) {
            @Override
            protected void convertView(BaseViewHolder helper, ColorBean item) {
                CircleView circleView = helper.getView(R.id.circleView);
                // colorValue is a colour resource id, so it is resolved to a colour int before the
                // circle is painted.
                circleView.setBgColor(context.getResources().getColor(item.getColorValue()));
                TextView tvLevel = helper.getView(R.id.tvLevel);
                tvLevel.setText(item.getLevel());
            }
        };
        rvSelectColor.setAdapter(colorBaseAdapter);
        addView(currentView);
    }

    /**
     * 设置输入栏的marginBottom
     *
     * @param distance 0 或 dimen 资源 id
     */
    private void setRootViewMarginBottom(int distance) {
        // The cast requires lineInputChat's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) lineInputChat.getLayoutParams();
        // 0 means no margin; any other value is read as a dimen resource id, and its size is cut
        // to whole pixels, as with R.dimen.y40.
        if (distance == 0) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = (int) context.getResources().getDimension(distance);
        }

        // Setting the params back applies the new margin on the next layout pass.
        lineInputChat.setLayoutParams(layoutParams);
    }

    /**
     * 获取颜色集合
     */
    private List<ColorBean> getColorList() {
        // Seven fixed entries pair a colour resource with a level label, in ascending level order
        // from Lv1 to Lv30.
        List<ColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new ColorBean(R.color.color_333333, "Lv1"));
        colorBeanList.add(new ColorBean(R.color.color_ffb900, "Lv5"));
        colorBeanList.add(new ColorBean(R.color.color_f86b0d, "Lv10"));
        colorBeanList.add(new ColorBean(R.color.color_009796, "Lv15"));
        colorBeanList.add(new ColorBean(R.color.color_ab42c9, "Lv20"));
        colorBeanList.add(new ColorBean(R.color.color_5d44f3, "Lv25"));
        colorBeanList.add(new ColorBean(R.color.color_e43d3b, "Lv30"));
        return colorBeanList;
    }

    /**
     * Inner non-static class, so each instance holds a reference to the enclosing view; colorValue
     * is a resource id, not a colour.
     */
    public class ColorBean {
        private int colorValue;
        private String level;

        public int getColorValue() {
            return colorValue;
        }

        public void setColorValue(int colorValue) {
            this.colorValue = colorValue;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public ColorBean(int colorValue, String level) {
            this.colorValue = colorValue;
            this.level = level;
        }
    }

    /**
     * The only type this class passes to Onclick; its value equals SELECT_HOT_WORD, but the two
     * are used in separate places.
     */
    public final int SEND_CHAT = 1;

    public interface OnChatBottomClickListener {
        /**
         * 发送点击
         *
         * @param type
         */
        void Onclick(int type);


        /**
         * This class calls it only with true, when it measures a keyboard taller than 200.
         */
        void onKeyBoardChanged(boolean isShow);
    }

    /**
     * Losing focus does nothing; only detaching from the window releases the keyboard helper.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus)
                measureKeyboard();
        }
    };
}
