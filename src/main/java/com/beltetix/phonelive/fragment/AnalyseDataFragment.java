/*
 * Shows a vertical list of analysis rows in a RecyclerView inside an MVP fragment. init fills the
 * backing list with six empty LiveAnalyseDataBean entries. It then wraps the list in an adapter
 * that inflates item_analyse_data for each row and attaches that adapter to the recycler bound
 * from the layout.
 */
package com.beltetix.phonelive.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.live.LiveAnalyseDataBean;
import com.beltetix.common.mvp.contract.IAnalyse;
import com.beltetix.common.mvp.presenter.IAnalysePresenter;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class AnalyseDataFragment extends MvpFragment<IAnalyse.IView, IAnalysePresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list passed to the adapter when it is built, so entries added here before that point
     * become rows.
     */
    private List<LiveAnalyseDataBean> list =new ArrayList<>();
    private BaseAdapter<LiveAnalyseDataBean>adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_analyse_data;
    }

    @Override
    protected void init() {
        // Six default-constructed beans produce six rows, and each row has only the bean's default
        // field values.
        list.add(new LiveAnalyseDataBean());
        list.add(new LiveAnalyseDataBean());
        list.add(new LiveAnalyseDataBean());
        list.add(new LiveAnalyseDataBean());
        list.add(new LiveAnalyseDataBean());
        list.add(new LiveAnalyseDataBean());
        adapter =new BaseAdapter<LiveAnalyseDataBean>(R.layout.item_analyse_data,list) {
            @Override
            protected void convertView(BaseViewHolder helper, LiveAnalyseDataBean item) {

            }
        };
        // The recycler lays out no rows until a layout manager is set; LinearLayoutManager stacks
        // them in a vertical column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public IAnalysePresenter createPresenter() {
        return null;
    }

}
