package com.beltetix.phonelive.activity.main;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseActivity;
import com.beltetix.phonelive.fragment.ConsumeRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Income and expense records on two tabs. The top-right label names the coin shown (ball first);
 * tapping it switches the coin and tells both lists through COIN_TYPE_CUT (0 ball, 1 coin).
 */
public class ConsumeRecordListActivity extends BaseActivity {
    private int coinType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consume_record_list;
    }

    @Override
    public void init() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setOnClickListener(v -> {
            coinType = 1 - coinType;
            tvRight.setText(coinType == 0 ? R.string.lei_ball : R.string.lei_coin);
            EventUtils.post("COIN_TYPE_CUT", String.valueOf(coinType));
        });
        // Record type "1" is income and "0" expense.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ConsumeRecordFragment.newInstance("1"));
        fragments.add(ConsumeRecordFragment.newInstance("0"));
        new TabLayoutHelp(this, findViewById(R.id.tabLayout), new String[]{getString(R.string.income), getString(R.string.expense)})
                .bingViewPage(findViewById(R.id.viewPager), getSupportFragmentManager(), fragments);
    }
}
