package com.beltetix.main.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltetix.common.R;
import com.beltetix.common.bean.UserSignBean;
import com.beltetix.common.views.SingTabView;

/**
 * Daily sign-in overlay over parent: seven day cells with their bonus and a sign button. A tap on
 * the dimmed area around the card closes it.
 */
public class BonusViewHolder {
    private final ViewGroup mParent;
    private final View mView;
    private final ViewGroup mDays;
    private final View mBtnSign;
    private int mCountDay;
    private clickSignListener mClickSignListener;

    public BonusViewHolder(Context context, ViewGroup parent) {
        mParent = parent;
        mView = LayoutInflater.from(context).inflate(R.layout.view_bonus, parent, false);
        mDays = mView.findViewById(R.id.layoutDays);
        mBtnSign = mView.findViewById(R.id.btnSign);
        mView.setOnClickListener(v -> dismiss());
        mBtnSign.setOnClickListener(v -> mClickSignListener.clickSign());
    }

    public void show() {
        mParent.addView(mView);
    }

    public void dismiss() {
        mParent.removeView(mView);
    }

    /**
     * The first countDay cells show as signed; the button works only while today (signDay 1) is
     * not signed yet.
     */
    public void setData(UserSignBean bean) {
        mCountDay = bean.getCountDay();
        for (int i = 0; i < mDays.getChildCount(); i++) {
            SingTabView day = (SingTabView) mDays.getChildAt(i);
            day.setSign(i < mCountDay);
            // bonusList may be null; entry i is the bonus of day i + 1
            if (bean.getBonusList() != null && i < bean.getBonusList().size()) {
                day.setTvDate("+" + bean.getBonusList().get(i).getCoin());
            }
        }
        mBtnSign.setEnabled(bean.getSignDay() != 1);
    }

    public void setClickSignListener(clickSignListener listener) {
        mClickSignListener = listener;
    }

    /**
     * Marks today's cell as signed with a short pulse, then closes the overlay.
     */
    public void playSuccessAnim() {
        mBtnSign.setEnabled(false);
        if (mCountDay < mDays.getChildCount()) {
            SingTabView day = (SingTabView) mDays.getChildAt(mCountDay);
            day.setSign(true);
            day.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction(() -> day.animate().scaleX(1).scaleY(1).setDuration(300));
        }
        mView.postDelayed(this::dismiss, 1000);
    }

    public interface clickSignListener {
        void clickSign();
    }
}
