/*
 * Shows a paged list of entries, each with an avatar, a nickname and a room number built from the
 * entry's uid. init sets up the RecyclerView and the row adapter, hands the adapter to the
 * presenter for loading and refreshing, and requests the first page with the adapter's current
 * page and page size. When the presenter has nothing to show it calls showNotData, which reveals
 * the empty-state layout. forward is the entry point other screens use to open the list.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.ExpandBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IMyExpandList;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IMyExpandListPresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

public class MyExpandListActivity extends MvpActivity<IMyExpandList.IView, IMyExpandListPresenter> implements IMyExpandList.IView {

  @BindView(R.id.titleView)
  TextView titleView;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private BaseAdapter<ExpandBean.ListDTO> adapter;

  @BindView(R.id.layoutNotData)
  LinearLayout layoutNotData;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_my_expandlist;
  }

  public static void forward(Context context) {

    context.startActivity(new Intent(context, MyExpandListActivity.class));
  }

  @Override
  public void init() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

    recyclerView.setLayoutManager(linearLayoutManager);

    titleView.setText(R.string.my_expand);

    // convertView fills one row from one ExpandBean.ListDTO each time a row is bound.
    adapter = new BaseAdapter<ExpandBean.ListDTO>(R.layout.item_expand) {
      @Override
      protected void convertView(BaseViewHolder holder, ExpandBean.ListDTO item) {
        ImgLoader.displayAvatar(mContext, item.getAvatar(), holder.getView(R.id.imgAvatar));

        holder.setText(R.id.tv_name, item.getNick_name());

        // The uid is turned into text and placed into the room_number format string.
        holder.setText(R.id.tvRoomId,
                String.format(mContext.getString(R.string.room_number), item.getUid().toString()));

      }
    };

    recyclerView.setAdapter(adapter);
    // The adapter and presenter are linked both ways before the first page is requested, using the
    // adapter's own page counter and size.
    adapter.openLoadAndRefresh(getPresenter(), true);
    getPresenter().setAdapter(adapter);
    getPresenter().getListData(adapter.getCurrent(), adapter.getPageSize());


  }

  @Override
  public void release() {

  }

  @Override
  public void checkPermissionsSuccessful(String... permissions) {

  }

  @Override
  public void showLoading(boolean isLoading) {
    loadingProgress(isLoading);
  }

  @Override
  public IMyExpandListPresenter createPresenter() {
    return new IMyExpandListPresenter(this,new ApiModel(this));
  }

  @Override
  public void showError(String msg, String code) {

  }

  @OnClick(R.id.btn_back)
  public void onClick() {
    finish();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showNotData() {
    // This only makes the empty layout visible. Nothing in this class hides it again.
    layoutNotData.setVisibility(View.VISIBLE);
  }


}
