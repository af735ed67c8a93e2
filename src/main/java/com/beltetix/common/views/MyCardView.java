/*
 * CardView subclass with no added behaviour: each of its three constructors forwards its arguments
 * unchanged to the matching CardView constructor.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MyCardView extends CardView {
    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void setColor() {
    }

}
