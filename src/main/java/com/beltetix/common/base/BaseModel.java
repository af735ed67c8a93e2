/*
 * Holds the Context only weakly, so getContext may return null after collection or release;
 * release runs the subclass's innerRelease before clearing the reference.
 */
package com.beltetix.common.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class BaseModel implements IBase.IModel {

    private WeakReference<Context> mWeakReference;

    public BaseModel(Context context) {
        mWeakReference = new WeakReference<Context>(context);
    }

    public Context getContext() {
        return mWeakReference.get();
    }

    @Override
    public void release() {
        innerRelease();
        //把model的持有的都清除
        mWeakReference.clear();

    }

    protected abstract void innerRelease();
}
