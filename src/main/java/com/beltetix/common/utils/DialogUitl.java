/*
 * Static helpers that build the app's simple dialogs: a loading spinner, a one-button tip and a
 * pick-one list.
 */
package com.beltetix.common.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.beltetix.common.R;

public class DialogUitl {

    /**
     * A spinner on a transparent window; the caller shows and dismisses it.
     */
    public static Dialog loadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside does not close the spinner; the dialog stays cancelable, so the back key
        // still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showSimpleTipDialog(Context context, String content) {
        // This is the platform AlertDialog, not the app's own dialog class of the same name.
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_tip)
                .setMessage(content)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }

    /**
     * One row per string resource; the callback gets the row's text and its resource id as tag.
     */
    public static void showStringArrayDialog(Context context, Integer[] array, StringArrayDialogCallback callback) {
        String[] items = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            // Each Integer is unboxed here, so a null entry throws before any dialog is shown.
            items[i] = context.getString(array[i]);
        }
        // which is the tapped row's index, and it is valid for both items and array because they
        // share the same order.
        new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> callback.onItemClick(items[which], array[which]))
                .show();
    }

    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }
}
