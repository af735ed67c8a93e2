/*
 * Uses the library's ScanCodeActivity as it is, replacing only the layout; initData just calls the
 * parent.
 */
package com.beltetix.phonelive.activity.main;

import com.beltetix.phonelive.R;
import com.yxing.ScanCodeActivity;

public class ScannerActivity extends  ScanCodeActivity{
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner_cdoe;
    }
}
