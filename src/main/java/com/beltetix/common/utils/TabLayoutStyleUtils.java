/*
 * Supplies seven prebuilt TabLayoutHelp.OnCheckedStyleListener implementations that restyle a
 * tab's TextView when its checked state changes, through one lazily created shared instance. Each
 * getter returns a new listener that holds no state. Colors and drawables come from the Context
 * passed to the callback, while sizes come from CommonAppContext.sInstance. Sizes are converted
 * from dimension pixels with UnitUtil.px2sp because TextView.setTextSize(float) reads its argument
 * as sp. Any property an unchecked branch does not set keeps whatever the checked branch last
 * applied.
 */
package com.beltetix.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.beltetix.common.CommonAppContext;
import com.beltetix.common.R;
import com.beltetix.common.help.TabLayoutHelp;

public class TabLayoutStyleUtils {
    private static TabLayoutStyleUtils tabLayoutStyleHelp;

    /**
     * The null check has no locking, but the instance has no fields, so a second instance would
     * behave the same.
     */
    public static TabLayoutStyleUtils getInstance(){
        if(tabLayoutStyleHelp == null){
            tabLayoutStyleHelp = new TabLayoutStyleUtils();
            return tabLayoutStyleHelp;
        }
        return tabLayoutStyleHelp;
    }

    //tab点击样式

    public TabLayoutHelp.OnCheckedStyleListener getTabStyle1(){
        // When checked the text is bold, color_269eff and backed by the selection shape. When
        // unchecked, color and background are reset but the typeface is not, so a deselected tab
        // stays bold; the transparent color resource is loaded as a drawable to clear the
        // background.
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if (isChecked) {
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_269eff));
                    mTabText.setBackground(context.getResources().getDrawable(R.drawable.shape_tab_select));
                } else {
                    mTabText.setTextColor(context.getResources().getColor(R.color.white));
                    mTabText.setBackground(context.getResources().getDrawable(R.color.transparent));
                }
            }
        };
    }

    /**
     * Both states are bold, so the weight never changes; color and size, x52 checked against x40
     * unchecked, mark the selected tab.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle2(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_269eff));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x52)));
                }else {
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_333333));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                }
            }
        };
    }

    /**
     * White at x52 when checked and white_50 at x46 otherwise, with bold in both states.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle3(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.white));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x52)));
                }else {
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.white_50));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x46)));
                }
            }
        };
    }

    /**
     * Both branches apply the same color_666666 and x38 size and never set a typeface, so checked
     * and unchecked tabs look the same through this listener.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle4(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x38)));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
                }else {
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x38)));
                }
            }
        };
    }

    /**
     * The color stays white in both states, so only the size changes: x52 when checked, x40 when
     * unchecked.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle5(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.white));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x52)));
                }else {
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.white));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                }
            }
        };
    }

    /**
     * Size x40 and bold in both states; only the color changes, color_269eff when checked and
     * color_666666 otherwise.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle6(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_269eff));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                }else {
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                }
            }
        };
    }

    /**
     * The only one of the seven listeners that sets the typeface back to regular when unchecked.
     * Weight and color (color_333333 against color_666666) mark the selection, while the size
     * stays x40.
     */
    public TabLayoutHelp.OnCheckedStyleListener getTabStyle7(){
        return new TabLayoutHelp.OnCheckedStyleListener() {
            @Override
            public void OnCheckedStyleListener(Context context, boolean isChecked, TextView mTabText) {
                if(isChecked){
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                    mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_333333));
                }else {
                    mTabText.setTypeface(Typeface.DEFAULT);
                    mTabText.setTextColor(context.getResources().getColor(R.color.color_666666));
                    mTabText.setTextSize(UnitUtil.px2sp(CommonAppContext.sInstance.getResources().getDimension(R.dimen.x40)));
                }
            }
        };
    }
}
