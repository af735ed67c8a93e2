/*
 * Turns live-room data into styled Spannable text. Chat lines get role and level icons drawn over
 * placeholder characters, plus separate color spans for the name and the message; system notices
 * get an icon over the first prefix character; gift notices color the gift name; combo counts swap
 * each digit for an image. Every method is static, and each builder returns a new object per call,
 * with span ranges computed from string lengths. Drawables the methods load themselves come from
 * CommonAppContext.sInstance, except in renderChat, which uses the Context passed in.
 */
package com.beltetix.live.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltetix.common.CommonAppContext;
import com.beltetix.common.bean.live.LiveChatBean;
import com.beltetix.common.custom.VerticalImageSpan;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.LiveLevelDrawable;
import com.beltetix.common.utils.UnitUtil;
import com.beltetix.common.utils.ValueUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.live.R;

/**
 * 对直播界面的文本内容进行处理
 */
public class LiveTextRender {

    private static StyleSpan sBoldSpan = new StyleSpan(Typeface.BOLD);
    private static StyleSpan sNormalSpan = new StyleSpan(Typeface.NORMAL);
    private static ForegroundColorSpan sWhiteColorSpan = new ForegroundColorSpan(0xffffffff);
    /**
     * An opaque ARGB color, applied to the gift name range in renderGiftInfo2.
     */
    private static ForegroundColorSpan sGlobalColorSpan = new ForegroundColorSpan(0xffffdd00);
    private static AbsoluteSizeSpan sFontSizeSpan = new AbsoluteSizeSpan(17, true);
    private static AbsoluteSizeSpan sFontSizeSpan2 = new AbsoluteSizeSpan(12, true);
    private static AbsoluteSizeSpan sFontSizeSpan3 = new AbsoluteSizeSpan(14, true);

    /**
     * 消息前缀：等级、VIP、房管、靓号图标
     */
    private static SpannableStringBuilder createPrefix(Drawable levelDrawable, LiveChatBean liveChatBean) {
        // Each badge takes two characters: the image span covers the first and the second stays a
        // blank gap. start holds the index of the next badge, so with level, VIP and manager
        // badges the text is six spaces with spans at 0, 2 and 4.
        SpannableStringBuilder ps = new SpannableStringBuilder();
        int start = 0;
        // Without a level drawable start stays 0, so the next badge present moves into slot 0.
        if (levelDrawable != null) {
            ps.append("  ");
            // Level and VIP badges are 28 by 14 dp; the manager and liang badges below are
            // narrower at 17 by 14 dp.
            levelDrawable.setBounds(0, 0, UnitUtil.dp2px(28), UnitUtil.dp2px(14));
            ps.setSpan(new VerticalImageSpan(levelDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 2;
        }
        // Any non-zero VIP type shows the same icon; the value itself does not choose the image.
        if (liveChatBean.getVipType() != 0) {
            Drawable drawableVip = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.icon_live_chat_vip);
            if (drawableVip != null) {
                ps.append("  ");
                drawableVip.setBounds(0, 0, UnitUtil.dp2px(28), UnitUtil.dp2px(14));
                ps.setSpan(new VerticalImageSpan(drawableVip), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = start + 2;
            }
        }

        if (liveChatBean.isManager()) {
            Drawable drawableGm = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.icon_live_chat_m);
            if (drawableGm != null) {
                ps.append("  ");
                drawableGm.setBounds(0, 0, UnitUtil.dp2px(17), UnitUtil.dp2px(14));
                ps.setSpan(new VerticalImageSpan(drawableGm), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = start + 2;
            }
        }

        // start is not advanced after this badge because no badge follows it.
        if (!TextUtils.isEmpty(liveChatBean.getLiangName())) {
            Drawable drawableLiang = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.icon_live_chat_liang);
            if (drawableLiang != null) {
                ps.append("  ");
                drawableLiang.setBounds(0, 0, UnitUtil.dp2px(17), UnitUtil.dp2px(14));
                ps.setSpan(new VerticalImageSpan(drawableLiang), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ps;
    }

    public static SpannableStringBuilder getSystemSpannable(String newContent) {
        // The 18 by 18 dp icon replaces the first character of the system prefix string rather
        // than being inserted before it. The combined text must have at least one character, or
        // setSpan on 0 to 1 throws.
        Drawable drawable = new LiveLevelDrawable(CommonAppContext.sInstance, 2);
        drawable.setBounds(0, 0, UnitUtil.dp2px(18), UnitUtil.dp2px(18));
        StringBuffer contentBuffer = new StringBuffer();
        contentBuffer.append(CommonAppContext.sInstance.getString(R.string.system_prefix)).append(newContent);
        SpannableStringBuilder spannable = new SpannableStringBuilder(contentBuffer.toString());
        spannable.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static SpannableStringBuilder createPrefix2(Drawable levelDrawable, LiveChatBean liveChatBean) {
        // Uses the same two-character slot scheme as createPrefix but only for the level and VIP
        // badges, so the result is at most four characters long.
        SpannableStringBuilder ps = new SpannableStringBuilder();
        int start = 0;
        if (levelDrawable != null) {
            ps.append("  ");
            levelDrawable.setBounds(0, 0, UnitUtil.dp2px(28), UnitUtil.dp2px(14));
            ps.setSpan(new VerticalImageSpan(levelDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 2;
        }
        if (liveChatBean.getVipType() != 0) {
            Drawable drawableVip = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.icon_live_chat_vip);
            if (drawableVip != null) {
                ps.append("  ");
                drawableVip.setBounds(0, 0, UnitUtil.dp2px(28), UnitUtil.dp2px(14));
                ps.setSpan(new VerticalImageSpan(drawableVip), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ps;
    }

    public static void render(Context context, TextView textView, LiveChatBean msg) {
        // Builds a fresh SpannableString on every call and replaces whatever the view showed.
        textView.setText(renderChat(context, msg));
    }

    /**
     * Slot 0 is a "-" placeholder for an icon. Types 40, 50 and 60 add a second "-" so the role
     * badge sits on 0 and the level on 1. Every other type uses slot 0 for the level only. With
     * type 50, name "Ann" and content "hi", the text is "--Ann:hi" and nameStart is 2.
     */
    private static SpannableString renderChat(Context context, LiveChatBean liveChatBean) {
        String userNiceName = liveChatBean.getUserNiceName();
        // The level drawable is sized to its own intrinsic dimensions, unlike the fixed dp sizes
        // used by the prefix builders.
        Drawable drawable = new LiveLevelDrawable(context, liveChatBean.getLevel());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        StringBuffer bufferContent = new StringBuffer();
        bufferContent.append("-");
        int nameStart = bufferContent.length();
        // A null name falls back to the tourist string; the color spans below measure this
        // fallback, so their lengths stay consistent with the text.
        if (userNiceName == null) {
            userNiceName = context.getResources().getString(R.string.tourist);
        }

        // 房管
        if (liveChatBean.getUserType() == 40) {
            bufferContent.append("-");
            nameStart = bufferContent.length();
            bufferContent.append(userNiceName);
            bufferContent.append(":");
        }
        //主播
        if (liveChatBean.getUserType() == 50) {
            bufferContent.append("-");
            nameStart = bufferContent.length();
            bufferContent.append(userNiceName);
            bufferContent.append(":");
        }
        //超管
        if (liveChatBean.getUserType() == 60) {
            bufferContent.append("-");
            nameStart = bufferContent.length();
            bufferContent.append(userNiceName);
            bufferContent.append(":");
        }
        // 普通用户
        if (liveChatBean.getUserType() != 40 && liveChatBean.getUserType() != 50 && liveChatBean.getUserType() != 60) {
            bufferContent.append(userNiceName);
            bufferContent.append(":");
        }

        // The message follows the colon directly; a null content is appended by StringBuffer as
        // the four letters null.
        bufferContent.append(liveChatBean.getContent());

        ALog.i("SpannableStringS", "userType:" + liveChatBean.getUserType() + "：" + liveChatBean.getUserNiceName());


        SpannableString spannableString = new SpannableString(bufferContent.toString());
        // The role icon must sit on index 0 and the level on index 1 to match the placeholders
        // written above; changing one without the other would paint an icon over a name character.
        if (liveChatBean.getUserType() == 40) {
            // 房管
            Drawable drawableRole = context.getDrawable(R.drawable.live_manage);
            drawableRole.setBounds(0, 0, drawableRole.getIntrinsicWidth(), drawableRole.getIntrinsicHeight());
            spannableString.setSpan(new VerticalImageSpan(drawableRole), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new VerticalImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (liveChatBean.getUserType() == 50) {
            //主播
            Drawable drawableRole = context.getDrawable(R.drawable.chat_anchor);
            drawableRole.setBounds(0, 0, drawableRole.getIntrinsicWidth(), drawableRole.getIntrinsicHeight());
            spannableString.setSpan(new VerticalImageSpan(drawableRole), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new VerticalImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (liveChatBean.getUserType() == 60) {
            //超管
            Drawable drawableRole = context.getDrawable(R.drawable.super_manage);
            drawableRole.setBounds(0, 0, drawableRole.getIntrinsicWidth(), drawableRole.getIntrinsicHeight());
            spannableString.setSpan(new VerticalImageSpan(drawableRole), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new VerticalImageSpan(drawable), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // The name span runs from nameStart over the name's length, and the message span starts
        // one past it to skip the colon. For a plain user Ann saying hi, the text -Ann:hi has
        // length 7, with color_999999 on 1 to 4 and color_333333 on 5 to 7.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_999999)), nameStart, nameStart + userNiceName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_333333)), nameStart + userNiceName.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableStringBuilder renderGiftInfo2(String giftName) {
        // The colored range starts at the end of the send-gift label, so it covers the joining
        // space and the whole gift name. With a label of length 4 and the gift name Rose, the text
        // has length 9 and the span covers 4 to 9.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String sendGift = WordUtil.getString(R.string.live_send_gift_1);
        String info = sendGift + " " + giftName;
        int end = sendGift.length();
        ssb.append(info);
        // sGlobalColorSpan is one static instance reused by every call rather than a new span each
        // time.
        ssb.setSpan(sGlobalColorSpan, end, info.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 处理连送礼物计数
     */
    public static SpannableStringBuilder renderGiftCount(int count) {
        // Each decimal digit of count becomes its own image. For 12 the text is 12, with the icon
        // for 1 on 0 to 1 and the icon for 2 on 1 to 2, each 24 by 32 dp.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String strCount = String.valueOf(count);
        ssb.append(strCount);
        int len = strCount.length();
        for (int i = 0; i < len; i++) {
            String numChar = String.valueOf(strCount.charAt(i));
            // Characters that ValueUtil.isInt rejects, and digits whose drawable is null, stay as
            // plain text.
            if (ValueUtil.isInt(numChar)) {
                int id = LiveIconUtil.getGiftCountIcon(Integer.parseInt(numChar));
                Drawable drawable = ContextCompat.getDrawable(CommonAppContext.sInstance, id);
                if (drawable != null) {
                    drawable.setBounds(0, 0, UnitUtil.dp2px(24), UnitUtil.dp2px(32));
                    // A plain ImageSpan is used here rather than the VerticalImageSpan used in the
                    // chat and prefix text.
                    ssb.setSpan(new ImageSpan(drawable), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

}
