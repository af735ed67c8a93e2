package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;

import com.beltetix.common.HtmlConfig;

/**
 * A match's analysis page, the same page the live room's analysis tab shows.
 */
public class AnalyseActivity extends MyWebViewActivity {

    public static void forward(Context context, String matchId) {
        Intent intent = new Intent(context, AnalyseActivity.class);
        intent.putExtra("url", HtmlConfig.ANALYSE + matchId);
        context.startActivity(intent);
    }
}
