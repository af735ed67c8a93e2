/*
 * Lists the guessing matches of a live room and drives betting on them. The list is requested once
 * through the presenter when the fragment first loads lazily, and each row is drawn from the match
 * status combined with a bet record saved locally with LitePal under the user id and guess id.
 * Tapping a side stores that match's title, id, limits, side and participant count in fields and
 * then asks the presenter for the user's balance. showPropertyInfo opens GuessAnteDialog with
 * those fields, and its callback sends the bet. showAnteResult then saves the local record and
 * redraws the list so the row shows the placed bet.
 */
package com.beltetix.phonelive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.base.BaseAdapter;
import com.beltetix.common.bean.GuessAnteBean;
import com.beltetix.common.bean.GuessingBean;
import com.beltetix.common.bean.UserPropertyInfo;
import com.beltetix.common.dialog.AlertDialog;
import com.beltetix.common.mvp.contract.IGuessing;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IGuessingPresenter;
import com.beltetix.common.utils.ALog;
import com.beltetix.common.utils.DateFormatUtil;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.activity.main.LoginActivity;
import com.beltetix.phonelive.base.MvpFragment;

import java.util.List;

import org.litepal.LitePal;

public class GuessingFragment extends MvpFragment<IGuessing.IView, IGuessingPresenter> implements IGuessing.IView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutNotLive)
    LinearLayout layoutNotLive;
    private BaseAdapter<GuessingBean> adapter;
    private String roomId;
    private String stream;
    private AlertDialog myDialog;
    private GuessAnteDialog dialog;
    /**
     * option, guessId, nop, anteMin, anteMax and checkTitle hold the match tapped last. They carry
     * it across the balance request and the bet request, so a newer tap replaces them before the
     * bet is sent.
     */
    private String option;
    private String checkTitle;
    private int anteBall;
    private int anteMin;
    private int anteMax;
    private int guessId;
    private String nop;
    /**
     * Guards against asking for the list twice, and nothing in this class sets it back to false.
     */
    private boolean isOpenGuessing = false;

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
    }

    public static GuessingFragment newInstance(String roomId, String stream) {
        GuessingFragment guessingFragment = new GuessingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("stream", stream);
        guessingFragment.setArguments(bundle);
        return guessingFragment;
    }

    @Override
    protected void onLazyLoadOnce() {
        super.onLazyLoadOnce();
        // roomId and stream are read from the arguments in init(), which has to run before this
        // request.
        getGuessingList(roomId, stream);
    }

    @Override
    public IGuessingPresenter createPresenter() {
        return new IGuessingPresenter(this, new ApiModel(getActivity()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_guessing;
    }

    @Override
    protected void init() {
        roomId = getArguments().getString("roomId");
        stream = getArguments().getString("stream");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A change duration of zero makes notifyItemChanged redraw a refreshed row without the
        // change animation.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        adapter = new BaseAdapter<GuessingBean>(R.layout.item_guessing) {
            @Override
            protected void convertView(BaseViewHolder helper, GuessingBean item) {
                helper.setText(R.id.tvTitle, item.getTitle());
                ProgressBar progressBar = helper.getView(R.id.progressBar);
                helper.setText(R.id.tvPeopleNumber, item.getA_nop() + item.getB_nop() + "人参加");
                TextView tvDate = helper.getView(R.id.tvDate);
                ImageView imgAWind = helper.getView(R.id.imgAWind);
                ImageView imgBWind = helper.getView(R.id.imgBWind);
                imgAWind.setVisibility(View.GONE);
                imgBWind.setVisibility(View.GONE);
                // Each rate is the A side's share of the total balls. With A = 30 and B = 10 the
                // bar shows 30 / 40 * 100 = 75, and the three branches above it handle a zero on
                // either side without dividing.
                if (item.getA_ball() == 0 && item.getB_ball() == 0) {
                    progressBar.setProgress(50);
                } else if (item.getA_ball() == 0 && item.getB_ball() > 0) {
                    progressBar.setProgress(0);
                } else if (item.getA_ball() > 0 && item.getB_ball() == 0) {
                    progressBar.setProgress(100);
                } else {
                    progressBar.setProgress((int) (((float) item.getA_ball() / ((float) item.getA_ball() + (float) item.getB_ball()) * 100)));
                }
                TextView tvAAnte = helper.getView(R.id.tvAAnte);
                TextView tvBAnte = helper.getView(R.id.tvBAnte);
                helper.setText(R.id.tvAItemTip, item.getA_desc());
                helper.setText(R.id.tvBItemTip, item.getB_desc());
                helper.setText(R.id.tvALeiBall, item.getA_ball() + mContext.getString(R.string.lei_ball));
                helper.setText(R.id.tvBLeiBall, item.getB_ball() + mContext.getString(R.string.lei_ball));
                helper.setText(R.id.tvAWinMoM, String.format(mContext.getString(R.string.guess_win), item.getA_odds()));
                helper.setText(R.id.tvBWinMoM, String.format(mContext.getString(R.string.guess_win), item.getB_odds()));
                GuessAnteBean guessAnteBean = null;
                // Looks up this user's saved bet on this match, and the first match found decides
                // how the bet buttons are drawn.
                List<GuessAnteBean> savedBets = LitePal.where("uid=? and guessId=?",
                        CommonAppConfig.getInstance().getUid(), item.getId().toString())
                        .find(GuessAnteBean.class);
                if (savedBets.size() > 0) {
                    guessAnteBean = savedBets.get(0);
                }
                String countdown = DateFormatUtil.countdown(item.getCreated_at(), item.getSeal_mins());
                // 未结束 并且 没有下注时间
                if(item.getStatus()==1 && countdown.equals("")){
                    // Writes the closed status into the bean itself, so the refresh in
                    // showGuessingList still counts this item as unsettled and keeps updating it.
                    item.setStatus(2);
                }
                if (item.getStatus()==1 && !countdown.equals("")) {

                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(DateFormatUtil.countdown(item.getCreated_at(), item.getSeal_mins()));
                    tvDate.setTextColor(mContext.getResources().getColor(R.color.color_269eff));
                    if (guessAnteBean != null) {
                        // If a bet was already placed, the bet amount replaces the countdown text
                        // and only the chosen side's button is shown, disabled.
                        tvDate.setText(Integer.toString(guessAnteBean.getBallNumber()));
                        tvDate.setTextColor(mContext.getResources().getColor(R.color.color_269eff));
                        if (guessAnteBean.getTakeSide() == 0) {
                            tvAAnte.setEnabled(false);
                            tvAAnte.setText(getString(R.string.yet_ante));
                            tvAAnte.setVisibility(View.VISIBLE);
                            tvAAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));
                            tvBAnte.setVisibility(View.GONE);
                        } else {
                            tvBAnte.setText(getString(R.string.yet_ante));
                            tvBAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));
                            tvBAnte.setEnabled(false);
                            tvAAnte.setVisibility(View.GONE);
                            tvBAnte.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvAAnte.setEnabled(true);
                        tvBAnte.setEnabled(true);
                        tvAAnte.setText(getString(R.string.ante));
                        tvBAnte.setText(getString(R.string.ante));
                        tvAAnte.setTextColor(mContext.getResources().getColor(R.color.color_3f77f2));
                        tvBAnte.setTextColor(mContext.getResources().getColor(R.color.color_e54e4c));
                        tvAAnte.setVisibility(View.VISIBLE);
                        tvBAnte.setVisibility(View.VISIBLE);
                        // Click listeners are added only while the match is open and the user has
                        // not bet, so only these rows reach onItemChildClick.
                        helper.addOnClickListener(R.id.tvAAnte);
                        helper.addOnClickListener(R.id.tvBAnte);
                    }
                } else if (item.getStatus()==2) {
                    ALog.i("item.getStatus()","停止下注");
                    tvDate.setVisibility(View.VISIBLE);
                    if (guessAnteBean != null) {
                        ALog.i("item.getStatus()","停止下注有下注");
                        tvDate.setText(Integer.toString(guessAnteBean.getBallNumber()));
                        tvDate.setTextColor(mContext.getResources().getColor(R.color.color_269eff));
                        if (guessAnteBean.getTakeSide() == 0) {
                            tvAAnte.setEnabled(false);
                            tvAAnte.setText(getString(R.string.yet_ante));
                            tvBAnte.setVisibility(View.INVISIBLE);
                            tvAAnte.setVisibility(View.VISIBLE);
                            tvAAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));
                        } else {
                            tvBAnte.setVisibility(View.VISIBLE);
                            tvBAnte.setEnabled(false);
                            tvBAnte.setText(getString(R.string.yet_ante));
                            tvBAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));

                            tvAAnte.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ALog.i("item.getStatus()","有下注");
                        tvDate.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                        // A closed match with no bet shows a zeroed clock and hides both buttons.
                        tvDate.setText("00:00:00");
                        tvAAnte.setVisibility(View.GONE);
                        tvBAnte.setVisibility(View.GONE);
                    }
                }  else {
                    if (guessAnteBean != null) {
                        tvDate.setVisibility(View.VISIBLE);
                        String betSide = guessAnteBean.getTakeSide() == 0 ? "a" : "b";
                        ALog.i("guessAnteBeanSS", betSide);
                        // Any status other than 1 or 2 is treated as settled, and the winner mark
                        // appears on whichever side getWin names.
                        if (item.getWin().equals("a")) {
                            imgAWind.setVisibility(View.VISIBLE);
                        }
                        if (item.getWin().equals("b")) {
                            imgBWind.setVisibility(View.VISIBLE);
                        }
                        boolean isWind = item.getWin().equals(betSide) ? true : false;
                        if (guessAnteBean.getTakeSide() == 0) {
                            tvAAnte.setEnabled(false);
                            tvBAnte.setVisibility(View.INVISIBLE);
                            tvAAnte.setVisibility(View.VISIBLE);
                            tvAAnte.setText(mContext.getString(R.string.yet_ante));
                            tvAAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));

                        } else {
                            tvBAnte.setEnabled(false);
                            tvAAnte.setVisibility(View.INVISIBLE);
                            tvBAnte.setVisibility(View.VISIBLE);
                            tvBAnte.setText(mContext.getString(R.string.yet_ante));
                            tvBAnte.setTextColor(mContext.getResources().getColor(R.color.white_50));
                        }
                        if (isWind) {
                            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_33b747));
                            double odds = Double.parseDouble(betSide.equals("a") ? item.getA_odds():item.getB_odds());
                            // Worked example: a bet of 100 on side a at odds "1.95" wins and shows
                            // "+195.0", since a double is joined to the string. A loss shows
                            // "-100".
                            tvDate.setText("+"+ guessAnteBean.getBallNumber()*odds);
                        } else {
                            tvDate.setText("-" + guessAnteBean.getBallNumber());
                            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_e8514f));
                        }
                    }else{
                        // A settled match with no saved bet hides the date and both buttons.
                        tvDate.setVisibility(View.INVISIBLE);
                        tvAAnte.setVisibility(View.INVISIBLE);
                        tvBAnte.setVisibility(View.INVISIBLE);
                    }
                }
            }
        };

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A user status of 10 gets a login prompt instead of betting; the prompt is built
                // once and reused.
                if (CommonAppConfig.getInstance().getUserStatus() == 10) {
                    if (myDialog == null) {
                        myDialog = new AlertDialog(getActivity()).builder();
                        myDialog.setGone()
                                .setTitle(getString(R.string.dialog_tip))
                                .setMsg(getString(R.string.login_hint))
                                .setNegativeButton(getString(R.string.cancel), null)
                                .setPositiveButton(getString(R.string.login_immediately_login),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                LoginActivity.forward(getContext());
                                                // Finishes the hosting activity after opening the
                                                // login page.
                                                getActivity().finish();
                                            }
                                        });
                    }
                    myDialog.show();
                    return;
                }
                GuessingBean guessingBean = (GuessingBean) adapter.getData().get(position);
                checkTitle = guessingBean.getTitle();
                guessId = guessingBean.getId();
                // The limits arrive as strings and are truncated toward zero, so "10.5" becomes
                // 10.
                double min = Double.parseDouble(guessingBean.getMin_betting());
                double max = Double.parseDouble(guessingBean.getMax_betting());
                anteMin = (int) min;
                anteMax = (int) max;
                guessId = guessingBean.getId();
                // The tapped view decides the side and which side's participant count is sent with
                // the bet.
                if (view.getId() == R.id.tvAAnte) {
                    option = "a";
                    nop = guessingBean.getA_nop().toString();
                }
                if (view.getId() == R.id.tvBAnte) {
                    option = "b";
                    nop = guessingBean.getB_nop().toString();
                }
                // The betting dialog opens only when the presenter answers through
                // showPropertyInfo.
                getPresenter().getUserPropertyInfo();
            }
        });
    }

    public void getGuessingList(String roomId, String stream) {

        // Requests nothing when the stream is null or empty, and makes at most one request per
        // fragment instance.
        if (stream != null && !stream.equals("")) {
            if(isOpenGuessing){
                return;
            }
            isOpenGuessing = true;
            getPresenter().getGuessingList(roomId, stream);
        }
    }

    @Override
    public void showGuessingList(List<GuessingBean> guessingList, boolean isUpdate) {
        // A non-update call, or an update whose size has changed, replaces the whole list and
        // re-checks the empty view.
        if (!isUpdate) {
            adapter.getData().clear();
            adapter.getData().addAll(guessingList);
            adapter.notifyDataSetChanged();
            isShowNotData();
            return;
        }
        if (adapter.getData().size() != guessingList.size()) {
            adapter.getData().clear();
            adapter.getData().addAll(guessingList);
            adapter.notifyDataSetChanged();
            isShowNotData();
        } else {
            // same size: refresh only the items not yet settled (open, or closed for betting)
            for (int i = 0; i < guessingList.size(); i++) {
                // The status is read from the rows already shown, which convertView may have
                // changed from 1 to 2. Settled rows keep their old data, and changed rows are
                // refreshed one by one by index.
                if (getListViewData().get(i).getStatus()==1 || getListViewData().get(i).getStatus()==2) {
                    adapter.getData().get(i).clones(guessingList.get(i));
                    adapter.notifyItemChanged(i);
                }
            }

        }
    }

    private void isShowNotData() {
        // The empty layout is shown only when the list holds no items.
        if (adapter.getData().size() == 0) {
            layoutNotLive.setVisibility(View.VISIBLE);
        } else {
            layoutNotLive.setVisibility(View.GONE);
        }
    }

    @Override
    public List<GuessingBean> getListViewData() {
        return adapter.getData();
    }

    @Override
    public void checkPermissionsSuccessful(String... permissions) {

    }

    @Override
    public void showError(String msg, String code) {

    }

    @Override
    public void showPropertyInfo(UserPropertyInfo userPropertyInfo) {
        // The dialog and its callback are made once. The callback reads option, guessId and nop
        // when it fires, so it sends the match tapped last, and setUserPropertyInfo runs only on
        // first creation.
        if (dialog == null) {
            dialog = new GuessAnteDialog();
            dialog.setUserPropertyInfo(userPropertyInfo);
            dialog.setAnteListener(new GuessAnteDialog.onAnteListener() {
                @Override
                public void OnclickAnteListener(int ball) {
                    anteBall = ball;
                    getPresenter().ante(option, Integer.toString(guessId), Integer.toString(anteBall), nop);

                }
            });
        }
        // The balance arrives as a string and is truncated to an int, so "99.9" becomes 99.
        double ball = Double.parseDouble(userPropertyInfo.getBall());
        dialog.setCondition((int) ball, userPropertyInfo.getCoin(), checkTitle, anteMin, anteMax);
        // setCondition has to run before show(), because the dialog fills its views from these
        // values when it is created.
        dialog.show(getChildFragmentManager(), "tag");
    }

    @Override
    public void showAnteResult(String option) {
        // The option passed in decides the side: "a" stores 0 and "b" stores 1, and any other
        // value leaves the bean's default.
        GuessAnteBean guessAnteBean = new GuessAnteBean();
        guessAnteBean.setUid(CommonAppConfig.getInstance().getUid());
        guessAnteBean.setBallNumber(anteBall);
        guessAnteBean.setGuessId(guessId);
        if (option.equals("a")) {
            guessAnteBean.setTakeSide(0);
        }
        if (option.equals("b")) {
            guessAnteBean.setTakeSide(1);
        }

        // Posts a task-update event only while the "quiz" task is not yet marked done.
        if (!CommonAppConfig.getInstance().getTaskState("quiz")) {
            EventUtils.post("TASK_UPDATE", "quiz");
        }

        ToastUtil.show(R.string.ante_succeed);

        dialog.dismiss();
        // Saving before the full refresh lets convertView find this record and draw the row as
        // already bet.
        guessAnteBean.save();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void release() {

    }

}
