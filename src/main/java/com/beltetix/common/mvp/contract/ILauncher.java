/*
 * Contract for fetching one ConfigurationBean. The no-argument presenter getConfiguration pairs
 * with the model request of the same name, and the view receives the result through
 * showConfiguration.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

public interface ILauncher {

    interface IModel extends IBase.IModel {
        Flowable<Response<ConfigurationBean>> getConfiguration();
    }

    interface IView extends IBase.IView {

        void showConfiguration(ConfigurationBean configuration);
    }

    interface IPresenter extends IBase.IPresenter {

        void getConfiguration();
    }
}
