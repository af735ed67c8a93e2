// Stand-in for EasyDanmaku's DanmakuManager; not the library's code.
package top.littlefogcat.danmakulib.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows each danmaku as a TextView on a free line of the container: scrolling ones cross it, top
 * ones stay centred.
 */
public class DanmakuManager {
    private static final int RESULT_OK = 0, RESULT_DROPPED = 1;
    private static DanmakuManager instance;
    private final Config config = new Config();
    private Context context;
    private FrameLayout container;
    private int maxDanmakuSize = Integer.MAX_VALUE;
    private View[] scrollLines = new View[0], topLines = new View[0];

    public static DanmakuManager getInstance() {
        if (instance == null) instance = new DanmakuManager();
        return instance;
    }

    /** May be called again with a new container; the config is kept. */
    public void init(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;
        scrollLines = new View[0];
        topLines = new View[0];
    }

    /** Most danmaku shown at once. */
    public void setMaxDanmakuSize(int size) {
        maxDanmakuSize = size;
    }

    public Config getConfig() {
        return config;
    }

    /** 0 when shown; 1 (dropped) when the container is full or no line is free. */
    public int send(Danmaku danmaku) {
        if (container.getChildCount() >= maxDanmakuSize) return RESULT_DROPPED;
        boolean scroll = danmaku.mode == Danmaku.Mode.scroll;
        if (scrollLines.length != config.maxScrollLine) scrollLines = new View[config.maxScrollLine];
        if (topLines.length != config.maxScrollLine) topLines = new View[config.maxScrollLine];
        View[] lines = scroll ? scrollLines : topLines;
        int width = container.getWidth();
        int line = 0;
        while (line < lines.length && lines[line] != null
                && (!scroll || lines[line].getTranslationX() + lines[line].getMeasuredWidth() > width)) {
            line++;
        }
        if (line == lines.length) return RESULT_DROPPED;
        TextView view = new TextView(context);
        view.setText(danmaku.text);
        view.setTextColor(Color.parseColor(danmaku.color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, danmaku.size);
        view.setSingleLine();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | (scroll ? Gravity.LEFT : Gravity.CENTER_HORIZONTAL));
        lp.topMargin = line * config.lineHeight;
        container.addView(view, lp);
        lines[line] = view;
        FrameLayout parent = container;
        int index = line;
        Runnable remove = () -> {
            parent.removeView(view);
            if (lines[index] == view) lines[index] = null;
        };
        if (scroll) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.setTranslationX(width);
            view.animate().translationX(-view.getMeasuredWidth()).setDuration(config.durationScroll)
                    .setInterpolator(new LinearInterpolator()).withEndAction(remove).start();
        } else {
            view.postDelayed(remove, config.durationTop);
        }
        return RESULT_OK;
    }

    public class Config {
        private int durationTop = 5000, durationScroll = 6000, maxScrollLine = 10, lineHeight = 60;

        /** How long a top danmaku stays, in ms. */
        public void setDurationTop(int durationTop) {
            this.durationTop = durationTop;
        }

        /** How long a scrolling danmaku takes to cross, in ms. */
        public void setDurationScroll(int durationScroll) {
            this.durationScroll = durationScroll;
        }

        /** Number of lines, for each mode. */
        public void setMaxScrollLine(int maxScrollLine) {
            this.maxScrollLine = maxScrollLine;
        }

        /** Line height in pixels. */
        public void setLineHeight(int lineHeight) {
            this.lineHeight = lineHeight;
        }
    }
}
