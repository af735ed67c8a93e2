package com.beltetix.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Check mark of a gift cell: while checked it draws a blue frame around the cell. The owner sets
 * the state with doChecked.
 */
public class MyRadioButton extends AppCompatRadioButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xFF269EFF);
    }

    public void doChecked(boolean checked) {
        setChecked(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float inset = mPaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, 4 * inset, 4 * inset, mPaint);
        }
    }
}
