/*
 * Shows the experts of one class type in a four-column grid, with an extra "more" cell at the end.
 * newInstance puts the class type and the tab list, as JSON, into the arguments, and init reads
 * them back. init then builds the adapter over the shared list and asks the presenter for experts.
 * The presenter answers through showExpertList, which refills that list and appends an empty bean
 * to stand for the "more" cell. A tap on the last cell opens the full expert list with the tabs; a
 * tap on any other cell opens that expert's info page.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.ExpertBean;
import com.beltetix.common.bean.ExpertTabBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.mvp.contract.IExpert;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IExpertPresenter;
import com.beltetix.common.utils.JsonUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.ExpertInfoActivity;
import com.beltetix.phonelive.activity.main.ExpertListActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class ExpertFragment extends MvpFragment<IExpert.IView, IExpertPresenter> implements IExpert.IView {


    private RecyclerView recyclerView;
    private BaseAdapter<ExpertBean> adapter;
    /**
     * The adapter is built over this same list instance, so showExpertList changes its contents in
     * place and then only notifies the adapter.
     */
    private List<ExpertBean> list = new ArrayList<>();
    private List<ExpertTabBean> tabList;
    private String class_type;

    public ExpertFragment() {
    }

    public static ExpertFragment newInstance(String class_type, List<ExpertTabBean> list) {
        ExpertFragment fragment = new ExpertFragment();
        Bundle args = new Bundle();
        args.putString("class_type", class_type);
        // The tab list travels as a JSON string in the Bundle, and init turns it back into a list
        // with a TypeToken.
        args.putString("listJson", JsonUtil.toString(list));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // Requires the arguments that newInstance sets; both the tab JSON and the class type are
        // read from them.
        tabList = JsonUtil.fromList(getArguments().getString("listJson"),
                new TypeToken<List<ExpertTabBean>>() {
                }.getType());
        class_type = getArguments().getString("class_type");
        recyclerView = mContentView.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseAdapter<ExpertBean>(R.layout.item_expert, list) {
            @Override
            protected void convertView(BaseViewHolder helper, ExpertBean item) {
                ImageView imgAvatar = helper.getView(R.id.imgExpert);
                // A row is drawn as an expert only when it has both a nickname and an avatar; any
                // other row, such as the bean appended in showExpertList, is drawn as the "more"
                // cell.
                if (item.getNickname() != null && item.getAvatar() != null) {
                    helper.setText(R.id.tvExpertName, item.getNickname());
                    // A recycled placeholder row brings its own scale type and background.
                    imgAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgAvatar.setBackground(null);
                    ImgLoader.displayAvatar(mContext, item.getAvatar(), imgAvatar);
                } else {
                    // This branch sets the image, scale type and background itself, so a holder
                    // reused from an expert row loses its cropped avatar look.
                    helper.setText(R.id.tvExpertName, getString(R.string.more));
                    imgAvatar.setImageResource(R.mipmap.more_icon);
                    imgAvatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imgAvatar.setBackground(getContext().getDrawable(R.drawable.shape_oval_bg_color_f5f5f5));
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // The request is sent after the adapter is attached, so a reply has a ready adapter to
        // notify.
        getPresenter().getExpertList(class_type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the appended "more" cell. With three experts the list has
                // four entries, so position 3 opens the list screen and positions 0 to 2 open info
                // pages.
                if (position == list.size() - 1) {
                    ExpertListActivity.forward(getActivity(), tabList);
                } else {
                    // The numeric user id is passed on as a string.
                    ExpertInfoActivity.forward(getActivity(), list.get(position).getAlias(), Integer.toString(list.get(position).getUser_id()));
                }



            }
        });

    }

    @Override
    public IExpertPresenter createPresenter() {
        // The presenter reports back to this fragment as its view and fetches through an ApiModel
        // tied to the host activity.
        return new IExpertPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    public void showExpertList(List<ExpertBean> expertBeans) {
        // Clearing before adding keeps exactly one "more" cell at the end, however many times the
        // list is refreshed.
        list.clear();
        list.addAll(expertBeans);
        //添加一个空bean，点击进入列表，不作为数据
        list.add(new ExpertBean());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain R.id.recyclerView, which init looks up.
        return R.layout.fragment_football_specialist;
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
    public void checkPermissionsSuccessful(String... permission) {

    }
}
