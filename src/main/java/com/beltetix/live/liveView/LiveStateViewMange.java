/*
 * Builds the placeholder views for network failure, load failure and loading by inflating a fresh
 * layout with no parent on each call. Only the network view wires a click back to a listener the
 * caller supplies.
 */
package com.beltetix.live.liveView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beltetix.live.R;

public class LiveStateViewMange {

    public  View LiveNetworkWeaError(Context context , final onLiveStateViewClickListener listener) { //网络无法连接
        View view = LayoutInflater.from(context).inflate(R.layout.layout_network_wea, null);
        view.findViewById(R.id.tvRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view's id, which is the refresh button's id, on to the
                // listener.
                listener.OnclickListener(v.getId());
            }
        });
        return view;
    }

    public View LiveLoadError(Context context){ //直播加载失败
       return LayoutInflater.from(context).inflate(R.layout.layout_load_error,null);
    }

    public View LiveLoadIng(Context context){ //加载中
        return LayoutInflater.from(context).inflate(R.layout.layout_load_ing,null);
    }

    public interface onLiveStateViewClickListener{
        void OnclickListener(int id);
    }
}
