/*
 * Base presenter that holds a view and an optional model and collects RxJava subscriptions in a
 * lazily created CompositeDisposable. Subclasses register work with addSubscribe. release tears
 * everything down in a fixed order: subclass innerRelease, disposal of all subscriptions, release
 * of the model, then release of the view. checkPermissions shows the pattern by routing an
 * RxPermissions result to the view's success or error callback.
 */
package com.beltetix.common.base;

import android.app.Activity;

import com.beltetix.common.R;
import com.beltetix.common.constants.ErrorCode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V extends IBase.IView, M extends IBase.IModel> implements IBase.IPresenter {
    protected V mView;
    private M mModel;

    //管理订阅关系的管理
    protected CompositeDisposable mCompositeDisposable;


    public BasePresenter(V view, M model) {
        mView = view;
        mModel = model;
    }

    public BasePresenter(V view) {
        mView = view;
    }

    protected void unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();//取消订阅
        }
    }

    /**
     * 权限检测
     *
     * @param permissions
     */
    public void checkPermissions(Activity activity, String... permissions) {
        addSubscribe(new RxPermissions(activity)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        getView().checkPermissionsSuccessful(permissions);
                    } else {
                        // A denial and a request error both report ErrorCode.NO_PERMISSION; only
                        // the message differs.
                        getView().showError(activity.getString(R.string.no_permission), ErrorCode.NO_PERMISSION);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    mView.showError(throwable.getMessage(), ErrorCode.NO_PERMISSION);
                }));
    }

    protected void removeSubscribe(Disposable disposable) {
        if (disposable == null) return;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.remove(disposable);
        }
    }

    protected <T extends Disposable> T addSubscribe(T disposable) {
        // The composite is created on first use; once release has disposed it, RxJava disposes any
        // newly added disposable at once, so work started after release never runs.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
        return disposable;
    }

    public final M getModel() {
        return mModel;
    }

    public final V getView() {
        return mView;
    }

    @Override
    public void release() {
        // Subclass cleanup runs first, while view and model are still set; subscriptions are then
        // disposed so no callback reaches the nulled view.
        innerRelease();
        //取消订阅
        unSubscribe();
        //view和model一定要解绑, 可以直接解绑,也可以把他们弱引用
        //清空Model和View
        if (mModel != null) {
            mModel.release();
            mModel = null;
        }
        if (mView != null) {
            mView.release();
            mView = null;
        }
        //清空Model和View
        if (mModel != null) {
            mModel.release();
            mModel = null;
        }
    }

    protected void innerRelease() {
    }
}
