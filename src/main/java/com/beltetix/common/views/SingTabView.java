/*
 * Shows one day of a sign-in strip: init() reads an optional bottom text attribute, inflates the
 * tab layout into this view and looks up its parts, then setTvDate() and setSign() update the date
 * and the signed or unsigned look.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.common.R;
import com.beltetix.common.utils.ALog;

public class SingTabView extends FrameLayout {

    private TextView tvDate;
    private TextView tvNotSign;//未签到
    private ImageView imgSign;
    private View layoutRoot;
    private Context mContext;
    private TextView tvDay;
    private String bottomText;

    public SingTabView(Context context) {
        super(context);
        init(context, null);
    }

    public SingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SingTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // With the one-argument constructor attrs is null, so bottomText comes back null and tvDay
        // keeps the text from the inflated layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sign);
        bottomText = typedArray.getString(R.styleable.sign_bottomText);
        typedArray.recycle();
        // Inflating with this as root attaches the layout here, so the lookups below must come
        // after it.
        LayoutInflater.from(context).inflate(R.layout.view_sign_tab, this);
        tvDate = findViewById(R.id.tvDate);
        tvNotSign = findViewById(R.id.tvNotSign);
        imgSign = findViewById(R.id.imgSign);
        layoutRoot = findViewById(R.id.layoutRoot);
        tvDay = findViewById(R.id.tvDay);
        if (bottomText != null) {
            ALog.i("SingTabView0", "设置文字");
            tvDay.setText(bottomText);
        }
    }

    public void setTvDate(String date) {
        tvDate.setText(date);
    }

    /**
     * True shows the sign image with the checked background and a white date; false shows the
     * not-signed label, the unchecked background and colour color_fc7969 on the date and label.
     * Each branch sets both visibilities, so calls can alternate in any order.
     */
    public void setSign(boolean isSign) {
        if (isSign) {
            imgSign.setVisibility(VISIBLE);
            tvNotSign.setVisibility(GONE);
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sign_tab_check));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_fc7969));
            tvNotSign.setTextColor(mContext.getResources().getColor(R.color.color_fc7969));
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_sign_tab_not_check));
            tvNotSign.setVisibility(VISIBLE);
            imgSign.setVisibility(GONE);
        }
    }

}
