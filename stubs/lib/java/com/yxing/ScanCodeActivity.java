// Stand-in for YXing's ScanCodeActivity; not the library's code.
package com.yxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * There is no camera: the code "scanned" is the one handed to scan(String), returned as RESULT_OK
 * with the CODE_KEY extra.
 */
public abstract class ScanCodeActivity extends AppCompatActivity {
    private static String pending;
    private static ScanCodeActivity current;

    /** Scans code with the open scanner, or with the next one to open. */
    public static void scan(String code) {
        pending = code;
        if (current != null) current.deliver();
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    /** Starts scanning. */
    public void initData() {
        current = this;
        deliver();
    }

    private void deliver() {
        if (pending == null) return;
        setResult(RESULT_OK, new Intent().putExtra(ScanCodeConfig.CODE_KEY, pending));
        pending = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (current == this) current = null;
        super.onDestroy();
    }
}
