/*
 * Fetches the app configuration for the launcher and hands it to the view. A failed fetch is
 * retried until a failure counter reaches four, and then the view gets null.
 */
package com.beltetix.common.mvp.presenter;

import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.bean.ConfigurationBean;
import com.beltetix.common.http.exception.ResourceSubscribe;
import com.beltetix.common.mvp.contract.ILauncher;

public class ILauncherPresenter extends BasePresenter<ILauncher.IView,ILauncher.IModel> implements ILauncher.IPresenter {
    /**
     * Counts failed fetches across retries. It starts at 0 and is never reset here, so it spans
     * every getConfiguration call on this presenter.
     */
    int failures;
    public ILauncherPresenter(ILauncher.IView view, ILauncher.IModel model) {
        super(view, model);
    }

    @Override
    public void getConfiguration() {
        addSubscribe(getModel().getConfiguration().subscribeWith(new ResourceSubscribe<ConfigurationBean>() {
            @Override
            public void onSuccess(ConfigurationBean bean) {
                getView().showConfiguration(bean);
            }

            @Override
            public void disposeEorCode(String msg, String code) {
                // Retry until the counter reaches 4, then give up with no configuration
                if (failures==4){
                    getView().showConfiguration(null);
                    return;
                }
                // The retry is issued before the counter rises. On the first failure the counter
                // is 0, a retry starts and the counter becomes 1; the fifth failure sees 4 and
                // gives up, so the model is asked five times in all.
                getConfiguration();
                failures++;
            }
        }));
    }
}
