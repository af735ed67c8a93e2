/*
 * Declares the roles for a pay-coin screen: the coin list, the play state for an anchor and the
 * play site for an anchor and scheme. Each presenter method passes its arguments unchanged to the
 * model request of the same name.
 */
package com.beltetix.common.mvp.contract;

import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.PlayCoinBean;
import com.beltetix.common.bean.PlaySiteBean;
import com.beltetix.common.bean.PlayStateBean;
import com.beltetix.common.bean.Response;

import io.reactivex.Flowable;

import java.util.List;

public interface IMyPayCoin {

    interface IView extends IBase.IView {

        void showCoin(List<PlayCoinBean> coinList);

        void showPlayState(PlayStateBean playState);

        void showPlaySite(PlaySiteBean playSite);
    }

    interface IModel extends IBase.IModel {

        Flowable<Response<List<PlayCoinBean>>> getCoin();

        Flowable<Response<PlayStateBean>> getPlayState(String anchorId);

        /**
         * Besides the anchor and scheme ids, it takes an int type and a nickname, all passed
         * through as given.
         */
        Flowable<Response<PlaySiteBean>> getPlaySite(String anchorId, String schemeId, int type, String nickname);
    }

    interface IPresenter extends IBase.IPresenter {

        void getCoin();

        void getPlayState(String anchorId);

        void getPlaySite(String anchorId, String schemeId, int type, String nickname);
    }
}
