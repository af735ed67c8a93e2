/*
 * Contracts that bind views, presenters and models; each layer exposes release so BasePresenter
 * can pass teardown on from presenter to model and view.
 */
package com.beltetix.common.base;

import android.content.Context;

public interface IBase {
    interface IView {
        /**
         * 错误信息
         *
         * @param msg
         * @param code
         */
        void showError(String msg, String code);


        /**
         * 上下文
         *
         * @return
         */
        Context getContext();

        /**
         * 是否显示Loading
         *
         * @param show
         */
        void showLoading(boolean show);


        /**
         * 权限处理成功
         */
        void checkPermissionsSuccessful(String... permission);


        /**
         * BasePresenter.release calls this after the presenter's subscriptions are disposed.
         */
        void release();

    }

    interface IPresenter {
        void release();
    }

    interface IModel {
         void release();
    }
}
