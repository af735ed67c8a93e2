/*
 * Reads the installed app's versionName and, given an AppUpdateBean, offers an update dialog that
 * queues the download with the system DownloadManager.
 */
package com.beltetix.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.beltetix.common.CommonAppContext;
import com.beltetix.common.R;
import com.beltetix.common.bean.AppUpdateBean;

public class VersionUtil {

    /**
     * versionName of the installed app.
     */
    public static String getVersion() {
        Context context = CommonAppContext.sInstance;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this branch only satisfies the checked
            // exception.
            return "";
        }
    }

    /**
     * When bean names another version than the installed one, asks whether to update and, on
     * confirm, hands its download_url to the system DownloadManager.
     */
    public static void appDownload(Activity activity, AppUpdateBean bean) {
        // Exact string equality with versionName, so any difference, older or newer, opens the
        // dialog.
        if (bean.getVersion_code().equals(getVersion())) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_tip)
                .setMessage(activity.getString(R.string.version_update, bean.getVersion_code()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                    // enqueue only queues the download; the system fetches it in the background,
                    // and nothing here installs the file.
                    manager.enqueue(new DownloadManager.Request(Uri.parse(bean.getDownload_url())));
                })
                .show();
    }
}
