/*
 * Shows a user's profile header (avatar, nickname, id, level badge and experience progress) from
 * an InfoBean passed in the launching intent. Below the header, two GiveGiftFragment pages sit
 * behind a tab bar. The screen has no presenter. init must read the extra before it calls
 * showBaseInfo, because showBaseInfo reads every value from mInfoBean.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.beltetix.common.base.BasePresenter;
import com.beltetix.common.base.IBase;
import com.beltetix.common.bean.BaseInfoBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.help.TabLayoutHelp;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;
import com.beltetix.phonelive.fragment.GiveGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性
 */
public class PropertyActivity extends MvpActivity implements View.OnClickListener {

    private ImageView iv_back;
    private List<Fragment> list = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private RoundedImageView avatar;
    private TextView name;
    private TextView id_val;
    private ProgressBar pb;
    private ImageView iv_vip;
    private ImageView iv_jingyan;
    private TextView tv_jingyan;

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter and loads nothing over the network; all data comes from
        // the intent.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_property;
    }

    @Override
    public void init() {
        avatar = (RoundedImageView) findViewById(R.id.avatar);
        name = (TextView) findViewById(R.id.name);
        id_val = (TextView) findViewById(R.id.id_val);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        pb = (ProgressBar) findViewById(R.id.pb);
        iv_jingyan = (ImageView) findViewById(R.id.iv_jingyan);
        iv_vip = (ImageView) findViewById(R.id.iv_vip);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_jingyan = (TextView) findViewById(R.id.tv_jingyan);
        iv_back.setOnClickListener(this);
        // The launching intent must carry a serializable BaseInfoBean.InfoBean under the key
        // "InfoBean", because showBaseInfo dereferences it right away.
        mInfoBean = (BaseInfoBean.InfoBean) getIntent().getSerializableExtra("InfoBean");
        showBaseInfo();
        // The fragments are created with the arguments "1" and "0", and their order must match the
        // order of the tab titles given to TabLayoutHelp below.
        list.add(GiveGiftFragment.newInstance("1"));
        list.add(GiveGiftFragment.newInstance("0"));
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens EditProfileActivity with request code 20.
                startActivityForResult(new Intent(PropertyActivity.this,EditProfileActivity.class),20);
            }
        });
        new TabLayoutHelp(this,tabLayout,new String[] {getString(R.string.has_been_presented_gift),
                getString(R.string.paid_in_gift)}).bingViewPage(viewPager, getSupportFragmentManager(),
                list);
    }
    /**
     * Set in init from the intent extra and read only by showBaseInfo.
     */
    private BaseInfoBean.InfoBean mInfoBean;
    private void showBaseInfo() {
        ImgLoader.displayAvatar(getBaseContext(),mInfoBean.getAvatar(),avatar);
        name.setText(mInfoBean.getUser_nicename());
        id_val.setText(mInfoBean.getId());
        // Level strings "0" through "7" pick the same badge image for both the VIP and experience
        // icons; level "3", for example, gives img_vip3. Any other value leaves both views with
        // whatever image the layout sets.
        if (mInfoBean.getLevel().equals("0")) {
            iv_vip.setImageResource(R.mipmap.img_vip0);
            iv_jingyan.setImageResource(R.mipmap.img_vip0);
        } else if (mInfoBean.getLevel().equals("1")) {
            iv_vip.setImageResource(R.mipmap.img_vip1);
            iv_jingyan.setImageResource(R.mipmap.img_vip1);
        } else if (mInfoBean.getLevel().equals("2")) {
            iv_vip.setImageResource(R.mipmap.img_vip2);
            iv_jingyan.setImageResource(R.mipmap.img_vip2);
        } else if (mInfoBean.getLevel().equals("3")) {
            iv_vip.setImageResource(R.mipmap.img_vip3);
            iv_jingyan.setImageResource(R.mipmap.img_vip3);
        } else if (mInfoBean.getLevel().equals("4")) {
            iv_vip.setImageResource(R.mipmap.img_vip4);
            iv_jingyan.setImageResource(R.mipmap.img_vip4);
        } else if (mInfoBean.getLevel().equals("5")) {
            iv_vip.setImageResource(R.mipmap.img_vip5);
            iv_jingyan.setImageResource(R.mipmap.img_vip5);
        } else if (mInfoBean.getLevel().equals("6")) {
            iv_vip.setImageResource(R.mipmap.img_vip6);
            iv_jingyan.setImageResource(R.mipmap.img_vip6);
        } else if (mInfoBean.getLevel().equals("7")) {
            iv_vip.setImageResource(R.mipmap.img_vip7);
            iv_jingyan.setImageResource(R.mipmap.img_vip7);
        }
        // The bean's value is used directly as the bar's progress, without scaling.
        pb.setProgress(mInfoBean.getBaifen());
        // Fills the server's remaining-experience value into a fixed sentence meaning "needs X
        // more experience to level up".
        tv_jingyan.setText("晋升还需要"+mInfoBean.getCha()+"经验");
    }

    @Override
    public void setPresenter(IBase.IPresenter presenter) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener; the avatar has its own.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

}
