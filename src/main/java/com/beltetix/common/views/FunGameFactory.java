/*
 * Builds the FunGameView subclass for a view-type code, passing the context and attributes
 * through.
 */
package com.beltetix.common.views;

import android.content.Context;
import android.util.AttributeSet;

public class FunGameFactory {

    static final int HITBLOCK = 0;
    static final int BATTLECITY = 1;

    static FunGameView createFunGameView(Context context, AttributeSet attrs,int viewType){
        switch (viewType){
            case HITBLOCK:
                return new HitBlockView(context,attrs);
            case BATTLECITY:
                return new BattleCityView(context,attrs);
            // Any unknown code, such as 5, falls back to HitBlockView rather than failing.
            default:
                return new HitBlockView(context,attrs);
        }
    }

}
