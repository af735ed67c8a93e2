// Stand-in for Android-PickerView 4.x OnTimeSelectListener; not the library's code.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v: the view the picker was shown for, null here. */
    void onTimeSelect(Date date, View v);
}
