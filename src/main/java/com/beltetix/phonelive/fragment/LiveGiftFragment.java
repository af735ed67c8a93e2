/*
 * Shows the gift contribution ranking of one live room, split into a day list and a week list. The
 * presenter fetches both lists for roomId in one GiftListBean. showGiftList caches that response
 * and renders the list that type selects. The radio group changes type and re-renders from the
 * cache without a new request. addGiftList is the one place that refills the list given to the
 * adapter and toggles the empty-state view, and each time the fragment becomes visible the rows
 * are cleared and the ranking is requested again.
 */
package com.beltetix.phonelive.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.live.GiftListBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveGift;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveGiftPresenter;
import com.beltetix.common.utils.DialogUitl;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

/*直播间送礼物列表*/
public class LiveGiftFragment extends MvpFragment<ILiveGift.IView, ILiveGiftPresenter> implements ILiveGift.IView {
    private String roomId;
    private List<GiftListBean.GiftBean> list = new ArrayList<>();
    private Dialog dialog;
    private BaseAdapter<GiftListBean.GiftBean> adapter;//礼物贡献列表
    private LinearLayout lineNotData;
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    public static final String DAY="day";
    public static final String WEEK="Week";
    /**
     * Selected ranking, only ever DAY or WEEK. It starts at DAY, so the first response shows
     * today's list, and it is kept even while no response has arrived yet.
     */
    private String type=DAY;
    /**
     * Last response from the presenter. It is null until the first showGiftList call, which is why
     * the radio listener checks it before re-rendering.
     */
    private GiftListBean giftListBean;
    @Override
    public ILiveGiftPresenter createPresenter() {
        return new ILiveGiftPresenter(this, new ApiModel(getActivity()));
    }
    public static LiveGiftFragment newInstance(String roomId) {
        LiveGiftFragment fragment = new LiveGiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Precondition: the fragment was made through newInstance. Otherwise getArguments() is
        // null and this line throws.
        roomId = getArguments().getString("roomId");
        lineNotData = (LinearLayout) getView().findViewById(R.id.lineNotData);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        radioGroup = (RadioGroup) getView().findViewById(R.id.radioGroup);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseAdapter<GiftListBean.GiftBean>(R.layout.item_live_gift_list, list) {
            @Override
            protected void convertView(BaseViewHolder holder, GiftListBean.GiftBean giftBean) {
                TextView tvListNumber = holder.getView(R.id.tvListNumber);
                ImageView imgBadge = holder.getView(R.id.imgBadge);
                ImageView imgAvatar = holder.getView(R.id.imgAvatar);
                // Badge choice by row position: 0, 1 and 2 get the three medal images, and every
                // later row shows its 1-based rank as text, so position 3 reads "4".
                int position = holder.getAdapterPosition();
                int badgeSrc = -1;
                if (position == 0) {
                    badgeSrc = R.mipmap.list_1;
                } else if (position == 1) {
                    badgeSrc = R.mipmap.list_2;
                } else if (position == 2) {
                    badgeSrc = R.mipmap.list_3;
                }
                // Both branches set the visibility of both views because rows are recycled, and a
                // row that showed a badge may be reused for a numbered rank.
                if (badgeSrc != -1) {
                    tvListNumber.setVisibility(View.GONE);
                    imgBadge.setVisibility(View.VISIBLE);
                    imgBadge.setImageResource(badgeSrc);
                } else {
                    imgBadge.setVisibility(View.GONE);
                    tvListNumber.setVisibility(View.VISIBLE);
                    tvListNumber.setText(Integer.toString(position + 1));
                }
                holder.setText(R.id.tvName, giftBean.getNick_name());
                holder.setText(R.id.tvContributeNumber, giftBean.getTotalcoin());
                ImgLoader.displayAvatar(getActivity(), giftBean.getAvatar(), imgAvatar);
                Glide.with(getActivity()).load(giftBean.getUser_level_thumb()).into((ImageView) holder.getView(R.id.imgLevel));
            }
        };
        recyclerView.setAdapter(adapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching tabs only re-renders the cached response. If none has arrived, the new
                // type is remembered and applied later by showGiftList.
                if (R.id.rbDayLiveList == checkedId) {
                    type=DAY;
                    if(giftListBean!=null){
                        addGiftList(giftListBean.getToday());
                    }

                } else if (R.id.rbMonthLiveList == checkedId) {
                    type=WEEK;
                    if(giftListBean!=null){
                        addGiftList(giftListBean.getWeek());
                    }
                }
            }
        });
        // Requests the ranking through the base class's loadOnceHttpData hook, and the response
        // comes back in showGiftList.
        loadOnceHttpData(new BaseFragment.OnceHttpListener() {
            @Override
            public void onGotoHttp() {
                getPresenter().getGiftList(roomId);
            }
        }, 1);
        dialog = DialogUitl.loadingDialog(getActivity());


    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Clears the shown rows before the new request so the previous ranking is not left on
        // screen while it loads.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getPresenter().getGiftList(roomId);
    }

    /**
     * Replaces the rows with giftBeanList. A null or empty list leaves no rows and shows
     * lineNotData. The adapter is notified in both cases so that cleared rows disappear.
     */
    private void addGiftList(List<GiftListBean.GiftBean> giftBeanList){
        list.clear();
        if(giftBeanList==null||giftBeanList.size()==0){
            lineNotData.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        lineNotData.setVisibility(View.GONE);
        list.addAll(giftBeanList);
        adapter.notifyDataSetChanged();

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_live_gift;
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void release() {

    }

    @Override
    public void showGiftList(GiftListBean giftListBean) {
        // Ends the refresh state of refreshLayout, a base-class field set in init, before the rows
        // are replaced.
        refreshLayout.finishRefresh(400);
        // Cached so that a later tab switch can render the other list without another request.
        this.giftListBean=giftListBean;
        if(type.equals(DAY)){
            addGiftList(giftListBean.getToday());
            return;
        }
        if(type.equals(WEEK)){
            addGiftList(giftListBean.getWeek());
            return;
        }
    }


}
