// Stand-in for YXing's ScanCodeModel; not the library's code.
package com.yxing;

import android.app.Activity;

public class ScanCodeModel {
    final Activity activity;
    int style;
    boolean playAudio;

    ScanCodeModel(Activity activity) {
        this.activity = activity;
    }

    public ScanCodeModel setStyle(int style) {
        this.style = style;
        return this;
    }

    public ScanCodeModel setPlayAudio(boolean playAudio) {
        this.playAudio = playAudio;
        return this;
    }

    public ScanCodeConfig buidler() {
        return new ScanCodeConfig(this);
    }
}
