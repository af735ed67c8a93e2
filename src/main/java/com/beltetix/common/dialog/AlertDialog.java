package com.beltetix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltetix.common.R;

/**
 * Confirm dialog with a title, a message and one or two buttons. Call builder() first; setGone()
 * hides every part and each setter shows the part it fills. A button click closes the dialog and
 * then runs its listener, if any.
 */
public class AlertDialog {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitle, mMsg, mNeg, mPos;
    private View mLine;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_alert, null);
        mTitle = view.findViewById(R.id.tvTitle);
        mMsg = view.findViewById(R.id.tvMsg);
        mNeg = view.findViewById(R.id.btnNeg);
        mPos = view.findViewById(R.id.btnPos);
        mLine = view.findViewById(R.id.line);
        mDialog = new Dialog(mContext, R.style.dialog3);
        mDialog.setContentView(view);
        return this;
    }

    public AlertDialog setGone() {
        mTitle.setVisibility(View.GONE);
        mMsg.setVisibility(View.GONE);
        mNeg.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mPos.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        mMsg.setVisibility(View.VISIBLE);
        mMsg.setText(msg);
        return this;
    }

    /**
     * One-button form: the positive button takes the whole row.
     */
    public AlertDialog setSingleConstraint() {
        mNeg.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        mLine.setVisibility(View.VISIBLE);
        return setButton(mNeg, text, listener);
    }

    public AlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        mNeg.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return setNegativeButton(text, listener);
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(mPos, text, listener);
    }

    /**
     * No dimming behind this dialog, for one opened over another dialog.
     */
    public AlertDialog setNotBg() {
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    private AlertDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
