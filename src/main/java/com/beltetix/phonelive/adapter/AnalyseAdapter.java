/*
 * Fills each row of a list with one analysis entry: a colour-tagged title, the expert's name,
 * stats, slogan and avatar, plus a nested list with one line per match. convertView writes every
 * field onto the recycled holder and builds a fresh inner adapter over the item's match list. One
 * constructor starts with no data and a header view above the rows, and the other takes the data
 * list directly.
 */
package com.beltetix.phonelive.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.AnalyseDataBean;
import com.beltetix.common.bean.SchemeDetailsBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.common.views.NoTouchRecyclerView;
import com.beltetix.phonelive.R;

import java.util.List;

public class AnalyseAdapter extends BaseAdapter<AnalyseDataBean> {

    /**
     * No data list is passed here, so rows only appear once data is given to the adapter later.
     */
    public AnalyseAdapter(View header) {
        super(R.layout.item_analyse);
        addHeaderView(header);
    }

    public AnalyseAdapter(List<AnalyseDataBean> data) {
        super(R.layout.item_analyse, data);
    }

    @Override
    protected void convertView(BaseViewHolder holder, AnalyseDataBean item) {
        StringBuilder sbTitle = new StringBuilder();

        // More than one match gives the multi-match tag; zero or one gives the single-match tag.
        if (item.getMatchList().size()>1){
            sbTitle.append("[多场]  ");
        }else{
            sbTitle.append("[单场]  ");
        }
        sbTitle.append(item.getTitle());

        Spannable spanContent = new SpannableString(sbTitle.toString());

        // Colours characters 0 to 4, which is exactly the bracketed four-character tag; the two
        // spaces after it and the title text keep the default colour.
        spanContent.setSpan(
                new ForegroundColorSpan(mContext.getColor(R.color.color_269eff)),
                0, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tvCompetitionTitle, spanContent);
        holder.setText(R.id.tvPubDate, item.getPublish_time());
        holder.setText(R.id.tvName, item.getExpert().getNickname());
        holder.setText(R.id.tvWinHint, item.getExpert().getBest_win());
        // The hit rate is multiplied by 100 and then truncated, not rounded, so 0.756 displays as
        // 75.
        holder.setText(R.id.tvRate,Integer.toString((int) (item.getExpert().getHit_rate()* 100.00)));
        holder.setText(R.id.tvAnalyseInfo, item.getExpert().getSlogan());
        // Fills the winning_count string resource with the expert's max_win value.
        holder.setText(R.id.tvWinState, String.format(String.format(WordUtil.getString(R.string.winning_count), item.getExpert().getMax_win())));
        ImageView avatar =holder.getView(R.id.imgPhoto);
        ImgLoader.displayAvatar(mContext,item.getExpert().getAvatar() , avatar);

        // A new layout manager and adapter are created on every bind, so a recycled row always
        // shows this item's matches and not those of its previous item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NoTouchRecyclerView recyclerView=holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BaseAdapter<SchemeDetailsBean.MatchListDTO>(R.layout.item_competition_info,item.getMatchList()) {

            @Override
            protected void convertView(BaseViewHolder holder, SchemeDetailsBean.MatchListDTO item) {
                holder.setText(R.id.tvMatchType,item.getCategory_name());
                // Joins match time, league, then home vs guest with no spaces around vs; for
                // example, 20:00 Premier League | AvsB.
                holder.setText(R.id.tvDescribe,item.getMatch_time()+" "+item.getLeague_name()+" | "+item.getHome_name()+"vs"+ item.getGuest_name());

            }
        });
    }
}
