/*
 * Shows the user's gift records. init finds its views by id instead of through generated bindings,
 * wires the back button, and places a GiveGiftFragment created with "1" in fl_layout. It then asks
 * the presenter for the current user's gift totals, using the uid and token from CommonAppConfig.
 * The reply arrives in showUserGiftLogs, which writes the total count and total value into the two
 * text views. showGetGiftLog and showError leave the screen unchanged.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.bean.GetGiftLogBean;
import com.beltetix.common.bean.UserGiftLogBean;
import com.beltetix.common.mvp.contract.GiftInfo;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.GiftPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;
import com.beltetix.phonelive.fragment.GiveGiftFragment;

import java.util.List;

public class MyGiftActivity extends MvpActivity<GiftInfo.IView,GiftPresenter> implements GiftInfo.IView{

  private TextView titleView;
  private ImageView btn_back;
  private TextView tv_liwu;
  private TextView tv_jiazhi;


  @Override
  public int getLayoutResId() {
    return R.layout.activity_my_gift;
  }

  @Override
  public void init() {
    titleView=findViewById(R.id.titleView);
    btn_back=findViewById(R.id.btn_back);
    tv_liwu=findViewById(R.id.tv_liwu);
    tv_jiazhi=findViewById(R.id.tv_jiazhi);
    btn_back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleView.setText("礼物记录");
    // replace swaps out whatever fragment fl_layout holds, and commit only schedules the change,
    // so the fragment is attached after init returns.
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, GiveGiftFragment.newInstance("1")).commit();
    getPresenter().getUserGiftLogs(CommonAppConfig.getInstance().getUid(),CommonAppConfig.getInstance().getToken());
  }

  @Override
  public void checkPermissionsSuccessful(String... permissions) {

  }

  @Override
  public GiftPresenter createPresenter() {
    return new GiftPresenter(this,new ApiModel(this));
  }

  @Override
  public void release() {

  }

  @Override
  public void showError(String msg, String code) {

  }

  @Override
  public void showGetGiftLog(List<GetGiftLogBean> list) {

  }

  @Override
  public void showUserGiftLogs(UserGiftLogBean giftLogBean) {
    // Both totals are concatenated as numbers with fixed unit suffixes.
    tv_liwu.setText(giftLogBean.getGifNumCount()+"个");
    tv_jiazhi.setText(giftLogBean.getGifPriceCount()+"雷火币");
  }

  @Override
  public void showLoading(boolean isLoading) {
    loadingProgress(isLoading);
  }

  @Override
  public Context getContext() {
    return this;
  }
}
