/*
 * Activity base that sets the subclass's layout, binds its ButterKnife fields and only then calls
 * init(), so init() may use the bound views. The bindings are released in onDestroy after the
 * platform's own teardown.
 */
package com.beltetix.phonelive.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets getLayoutResId() as the content view, binds the @BindView fields, then runs init().
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    public abstract int getLayoutResId();

    public abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }
}
