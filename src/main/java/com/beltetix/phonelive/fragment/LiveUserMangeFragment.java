/*
 * Manages the members of one live room: a paged list with the online total, where each row carries
 * speak and kick switches. Taps on the switches go to the presenter, which reports back through
 * showUserState so that the row's permission is flipped locally. showTotal and stopRefresh update
 * the header and the refresh state. Paging is driven by the adapter opened on the presenter with
 * setCondition, and both onLazyLoadOnce and the once-load hook in init request a page.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.LiveOnlineUserBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.ILiveUserMange;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.ILiveUserMangePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.BaseFragment;
import com.beltetix.phonelive.base.MvpFragment;

/*直播间成员*/
public class LiveUserMangeFragment extends MvpFragment<ILiveUserMange.IView, ILiveUserMangePresenter> implements ILiveUserMange.IView{
    /**
     * Bound by LiveUserMangeFragment_ViewBinding, so these fields must stay non-private.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvOnlineNumber)
    TextView tvOnlineNumber;
    private BaseAdapter<LiveOnlineUserBean.ListDTO> adapter;
    private String roomId;
    public static LiveUserMangeFragment newInstance(String roomId) {
        LiveUserMangeFragment fragment = new LiveUserMangeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_liveusermange;
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }
    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // Requests the adapter's current page with its page size, since the paging state lives in
        // the adapter.
        getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    protected void init() {
        // refreshLayout is a base-class field. It has to be set here because stopRefresh calls
        // finishRefresh on it.
        refreshLayout=getView().findViewById(R.id.refreshLayout);
        // Kept as a String: setSpeak takes it as is, while kickSwitch parses it, so it must hold a
        // decimal integer or a kick tap throws NumberFormatException.
        roomId=getArguments().getString("roomId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new BaseAdapter<LiveOnlineUserBean.ListDTO>(R.layout.item_liveuser_manage) {
            @Override
            protected void convertView(BaseViewHolder holder, LiveOnlineUserBean.ListDTO item) {
                holder.setText(R.id.tvName,item.getNick_name());
                holder.setText(R.id.tvid,"ID:"+item.getId());
                ImgLoader.displayAvatar(getActivity(),item.getAvatar(), (ImageView) holder.getView(R.id.imgAvatar));
                ImageView imgBannedState= holder.getView(R.id.imgBannedState);
                ImageView imgkick= holder.getView(R.id.imgkick);
                // Rows whose manager permission is "allow" show no switches. The manager, speak
                // and kick values are read with equals, so each must be non-null.
                if(item.get__paermission().getManager().equals("allow")){
                    imgBannedState.setVisibility(View.GONE);
                    imgkick.setVisibility(View.GONE);
                }else{
                    imgBannedState.setVisibility(View.VISIBLE);
                    imgkick.setVisibility(View.VISIBLE);
                }
                // Each icon is picked from the current value: "disabled" gives the open icon and
                // any other value gives the closed one, for speak and kick alike.
                if(item.get__paermission().getSpeak().equals("disabled")){
                    imgBannedState.setImageResource(R.mipmap.speak_open);
                }else{
                    imgBannedState.setImageResource(R.mipmap.speak_close);
                }
                if(item.get__paermission().getKick().equals("disabled")){
                    imgkick.setImageResource(R.mipmap.kick_open);
                }else{
                    imgkick.setImageResource(R.mipmap.kick_close);
                }
                // Registers both icons as child views so that their taps reach the
                // OnItemChildClickListener below rather than acting as a row click.
                holder.addOnClickListener(R.id.imgBannedState);
                holder.addOnClickListener(R.id.imgkick);
            }

        };
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both checks run against the tapped view id, so only the matching presenter call
                // is made, and the row itself is not changed until showUserState.
                LiveOnlineUserBean.ListDTO listDTO=(LiveOnlineUserBean.ListDTO)adapter.getData().get(position);
                if (view.getId() == R.id.imgBannedState) {
                    //发言权限
                    getPresenter().setSpeak(roomId,listDTO.getId().toString());
                }
                // kickSwitch receives roomId parsed to an int together with the raw id, while
                // setSpeak receives both values as strings.
                if (view.getId() == R.id.imgkick) {
                    //踢出权限
                    getPresenter().kickSwitch(Integer.parseInt(roomId),listDTO.getId());
                }

            }
        });
        adapter.openLoadAndRefresh(getPresenter(), true);
        getPresenter().setCondition(roomId,adapter);
        recyclerView.setAdapter(adapter);
        // On the once-load hook the rows are cleared and paging is reset to page 1 before the
        // request, so the result starts a fresh list instead of appending.
        loadOnceHttpData(new BaseFragment.OnceHttpListener() {
            @Override
            public void onGotoHttp() {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                adapter.setCurrent(1);
                getPresenter().getListData(adapter.getCurrent(),adapter.getPageSize());
            }
        },1);
    }
    @Override
    public void release() {

    }

    @Override
    public ILiveUserMangePresenter createPresenter() {
        return new ILiveUserMangePresenter(this,new ApiModel(getActivity()));
    }

    @Override
    public void showTotal(int total) {
        // Wraps the count in parentheses, so a total of 12 shows "(12)".
        tvOnlineNumber.setText("("+total+")");
    }

    @Override
    public void showUserState(int type, int userId) {
        // Type 0 flips the speak permission and type 1 flips the kick permission of the row of
        // userId, the user the reply is for. Only "allow" becomes "disabled"; any other value
        // becomes "allow". The local change mirrors the server change without a refetch. A row
        // gone with a refresh meanwhile is left to the new list.
        int checkPosition=-1;
        // The scan runs to the end, so if userId occurs twice, the last matching row is the one
        // changed.
        for(int i=0;i<adapter.getData().size();i++){
            if(adapter.getData().get(i).getId()==userId) checkPosition=i;
        }
        if(checkPosition<0) return;
        if(type==0){
            //发言权限
            if(adapter.getData().get(checkPosition).get__paermission().getSpeak().equals("allow")){
                adapter.getData().get(checkPosition).get__paermission().setSpeak("disabled");
            }else{
                adapter.getData().get(checkPosition).get__paermission().setSpeak("allow");
            }
        }
        if(type==1){
            //踢出权限
            if(adapter.getData().get(checkPosition).get__paermission().getKick().equals("allow")){
                adapter.getData().get(checkPosition).get__paermission().setKick("disabled");
            }else{
                adapter.getData().get(checkPosition).get__paermission().setKick("allow");
            }
        }
        // Only the changed row is rebound, which redraws its icons from the new permission values.
        adapter.notifyItemChanged(checkPosition);

    }

    @Override
    public void stopRefresh() {
        refreshLayout.finishRefresh(400);
    }
}
