/*
 * Base activity that sets up every screen in a fixed order. The layout from getLayoutId() becomes
 * the content view and the status bar is styled before the subclass's main() runs, so main() can
 * already look up its views. Each lifecycle callback calls the superclass first. It then passes
 * the same event to every registered LifeCycleListener, in the order they were added.
 */
package com.beltetix.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beltetix.common.interfaces.LifeCycleListener;
import com.beltetix.common.utils.StatusBarUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sets getLayoutId() as the content view, then runs main(). Listeners added with
 * addLifeCycleListener follow the activity's lifecycle; onCreate reaches those added in main().
 */
public abstract class AbsActivity extends AppCompatActivity {
    /**
     * Copy-on-write, so a listener may add or remove listeners, itself included, while an event is
     * being sent. The loop keeps walking the snapshot taken when it started, so a listener removed
     * mid-dispatch still gets that event. Adding the same listener twice makes it receive each
     * event twice.
     */
    private final List<LifeCycleListener> mLifeCycleListeners = new CopyOnWriteArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The flag is inverted: the default false from isStatusBarWhite() passes true here, which
        // matches the dark icons that method's comment describes.
        StatusBarUtil.setLightStatusBar(this, !isStatusBarWhite(), false);
        main();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onCreate();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void main();

    /**
     * true: light status bar icons (for a dark bar); false: dark icons.
     */
    protected boolean isStatusBarWhite() {
        return false;
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        mLifeCycleListeners.add(listener);
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    public void removeLifeCycleListener(LifeCycleListener listener) {
        mLifeCycleListeners.remove(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onReStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The superclass finishes its own teardown before listeners hear onDestroy, so a listener
        // must not expect the activity to be fully alive at that point.
        super.onDestroy();
        for (LifeCycleListener listener : mLifeCycleListeners) {
            listener.onDestroy();
        }
    }
}
