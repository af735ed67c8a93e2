/*
 * Empty view, model and presenter roles that add nothing to the IBase contracts.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;

public interface ILiveChat {

    interface IView extends IBase.IView {

    }

    interface IModel extends IBase.IModel {

    }

    interface IPresenter extends IBase.IPresenter {

    }

}
