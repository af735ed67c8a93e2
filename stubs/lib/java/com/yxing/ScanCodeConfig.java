// Stand-in for YXing's ScanCodeConfig; not the library's code.
package com.yxing;

import android.app.Activity;
import android.content.Intent;

public class ScanCodeConfig {
    /** Request code of the scan; the result carries the scanned text in the CODE_KEY extra. */
    public static final int QUESTCODE = 1;
    public static final String CODE_KEY = "code";
    private final ScanCodeModel model;

    ScanCodeConfig(ScanCodeModel model) {
        this.model = model;
    }

    public static ScanCodeModel create(Activity activity) {
        return new ScanCodeModel(activity);
    }

    /** Opens the scanner activity for a result. */
    public void start(Class<?> scanActivity) {
        model.activity.startActivityForResult(new Intent(model.activity, scanActivity)
                .putExtra("style", model.style).putExtra("playAudio", model.playAudio), QUESTCODE);
    }
}
