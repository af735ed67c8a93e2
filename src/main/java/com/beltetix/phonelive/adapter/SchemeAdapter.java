package com.beltetix.phonelive.adapter;

import android.view.View;

import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.phonelive.activity.main.SchemeDetailsActivity;

import java.util.List;

/**
 * An expert's schemes, drawn like AnalyseAdapter. A tap opens the scheme's details, for the
 * user_id set here or else the scheme's own.
 */
public class SchemeAdapter extends AnalyseAdapter {
    private String user_id;

    {
        setOnItemClickListener((adapter, view, position) -> {
            AnalyseDataBean bean = getData().get(position);
            SchemeDetailsActivity.forward(view.getContext(), bean.getArticle_id(), bean.getAlias(), user_id != null ? user_id : bean.getUser_id());
        });
    }

    public SchemeAdapter(List<AnalyseDataBean> data) {
        super(data);
    }

    public SchemeAdapter(View headView) {
        super(headView);
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
