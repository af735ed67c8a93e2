/*
 * Profile editing screen that shows the avatar, nickname and signature passed in by the caller and
 * lets the user change each one. An avatar change starts with camera or album selection through
 * ProcessImageUtil. The picture is then decoded and Base64-encoded on a worker thread and handed
 * back to the main thread through the handler, which uploads it. The upload result feeds
 * changeAvatar, whose outcome may trigger the one-off "set_avatar" task before user-info events
 * are posted. The signature screen is started for request code 20, and signature and nickname
 * results both come back through onActivityResult.
 */
package com.beltetix.phonelive.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.CommonAppContext;
import com.beltetix.common.bean.ImgUpBean;
import com.beltetix.common.glide.ImgLoader;
import com.beltetix.common.interfaces.ImageResultCallback;
import com.beltetix.common.mvp.contract.IEditProfile;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IEditProfilePresenter;
import com.beltetix.common.utils.BitmapUtil;
import com.beltetix.common.utils.DialogUitl;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ProcessImageUtil;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.common.utils.WordUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

import java.io.File;

public class EditProfileActivity extends MvpActivity<IEditProfile.IView, IEditProfilePresenter> implements IEditProfile.IView {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.imgRight)
    ImageView imgRight;
    @BindView(R.id.layoutHeadBg)
    ConstraintLayout layoutHeadBg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.sign)
    TextView tvSign;

    @BindView(R.id.btn_sign)
    RelativeLayout btnSign;

    @BindView(R.id.layoutBg)
    LinearLayout layoutBg;
    @BindView(R.id.avatar)
    ImageView imgAvatar;


    /**
     * Created in init and released in onDestroy; its result callback is where the avatar pipeline
     * starts.
     */
    private ProcessImageUtil mImageUtil;
    /**
     * Data URI built by the worker thread in onSuccess and read on the main thread when message 2
     * arrives; it is assigned before that message is sent.
     */
    private String base64 = "";
    /**
     * Decoded picture written by the worker thread and shown on the main thread when message 1
     * arrives.
     */
    private Bitmap bitmap;
    /**
     * Handler bound to the thread that constructs the activity, so the view update and the upload
     * call leave the worker thread. Message 1 shows the decoded bitmap and message 2 uploads the
     * encoded string as an "avatar" image.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                imgAvatar.setImageBitmap(bitmap);
            } else if (msg.what == 2) {
                getPresenter().upImg(base64, "avatar");
            }
        }
    };

    /**
     * Starts the screen with the three extras that init reads back: "imgAvatar", "name" and
     * "signText".
     */
    public static void forward(Context context, String imgAvatar, String nickName, String signText) {
        Intent intent = new Intent(CommonAppContext.sInstance, EditProfileActivity.class);
        intent.putExtra("imgAvatar", imgAvatar);
        intent.putExtra("name", nickName);
        intent.putExtra("signText", signText);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setTitle(WordUtil.getString(R.string.edit_profile));

        layoutBg.setBackgroundColor(getResources().getColor(R.color.white));
        imgBack.setImageResource(R.mipmap.icon_back);
        tvTitle.setText(getString(R.string.compile_data));
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));

        // The image util must exist before its callback is set just below.
        mImageUtil = new ProcessImageUtil(this);
        //加载头像
        ImgLoader.displayAvatar(getContext(), getIntent().getStringExtra("imgAvatar"), imgAvatar);

        tvName.setText(getIntent().getStringExtra("name"));
        tvSign.setText(getIntent().getStringExtra("signText"));
        mImageUtil.setImageResultCallback(new ImageResultCallback() {

            @Override
            public void beforeCamera() {

            }

            @Override
            public void onSuccess(File file) {
                // Decoding and Base64 encoding run off the main thread, and their results return
                // only through handler messages.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // BitmapUtil.getBitmapOption(2) supplies the decode options; the result is
                        // null when the file can't be decoded.
                        bitmap = BitmapFactory.decodeFile(file.getPath(), BitmapUtil.getBitmapOption(2));
                        // Sent before the null check, so a failed decode still reaches the handler
                        // and sets the avatar view to null, while message 2 is skipped and nothing
                        // uploads.
                        handler.sendEmptyMessage(1);
                        if (bitmap != null) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // The prefix makes the encoded bytes a data URI, e.g.
                            // "data:image/jpg;base64,<encoded>", which is the form upImg receives.
                            stringBuffer.append("data:image/jpg;base64,");
                            stringBuffer.append(BitmapUtil.bitmapToBase64(bitmap));
                            base64 = stringBuffer.toString();
                            handler.sendEmptyMessage(2);
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * Single handler for the five clickable views; the view binding routes each view's debounced
     * click here, and the switch dispatches by id.
     */
    @OnClick({R.id.imgBack, R.id.layoutChangName, R.id.avatar, R.id.sign, R.id.ll_pass})
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.layoutChangName:
                // Passes the name currently shown as the starting value.
                EditNameActivity.forward(EditProfileActivity.this, tvName.getText().toString());
                break;
            case R.id.avatar:
                editAvatar();
                break;
            case R.id.sign:
                forwardSign();
                break;
            case R.id.ll_pass:
                startActivity(new Intent(getContext(), ModifyPwdActivity.class));
        }
    }

    /**
     * 修改头像
     */
    private void editAvatar() {
        // Each item's tag is its string resource id, so the camera entry is matched by
        // R.string.camera and any other choice opens the album.
        DialogUitl.showStringArrayDialog(getContext(), new Integer[]{
                R.string.camera,
                R.string.alumb,
        }, new DialogUitl.StringArrayDialogCallback() {
            @Override
            public void onItemClick(String text, int tag) {
                if (tag == R.string.camera) {
                    mImageUtil.getImageByCamera();
                } else {
                    mImageUtil.getImageByAlumb();
                }
            }
        });
    }

    /**
     * 修改个性签名
     */
    private void forwardSign() {
        // EditSignActivity starts for request code 20 and returns the saved text with result code
        // 30.
        EditSignActivity.forward(this, tvSign.getText().toString());
    }

    @Override
    public IEditProfilePresenter createPresenter() {
        return new IEditProfilePresenter(this, new ApiModel(this));
    }

    /**
     * Releases the image util before the superclass teardown; it is null only if init never ran.
     */
    @Override
    public void onDestroy() {
        if (mImageUtil != null) {
            mImageUtil.release();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean isOpen) {
        loadingProgress(isOpen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 is checked together with the result code, which tells the two results
        // apart: 30 carries "signText" and 40 carries "nickname". Any other pair, such as a
        // cancelled screen, leaves both views unchanged.
        if (requestCode == 20 && resultCode == 30) {
            //个性签名
            String signText = data.getStringExtra("signText");
            tvSign.setText(signText);
        } else if (requestCode == 20 && resultCode == 40) {
            //修改昵称
            String nickname = data.getStringExtra("nickname");
            tvName.setText(nickname);
        }
    }

    /**
     * Second step of the avatar change: the uploaded image's URL goes to the presenter, and its
     * outcome arrives in showChange.
     */
    @Override
    public void showUpImg(ImgUpBean bean) {
        getPresenter().changeAvatar(bean.getImage_url());
    }

    @Override
    public void showChange(boolean success) {
        if (success) {
            // The first successful change completes the "set_avatar" task, and the user-info event
            // is then posted from showTaskState instead of here, so it goes out once on either
            // path.
            if (!CommonAppConfig.getInstance().getTaskState("set_avatar")) {
                getPresenter().doSprogTask("set_avatar");
            } else {
                EventUtils.post("CHANGE_USER_INFO");
            }
            ToastUtil.show(R.string.change_succeed);
        } else {
            ToastUtil.show(R.string.change_failure);
        }
    }

    /**
     * Called after doSprogTask; "TASK_STATE_UPDATE" goes out only when the task finished, while
     * "CHANGE_USER_INFO" is posted in every case.
     */
    @Override
    public void showTaskState(boolean isFinish) {
        if (isFinish) {
            EventUtils.post("TASK_STATE_UPDATE");
        }
        EventUtils.post("CHANGE_USER_INFO");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void showError(String msg, String code) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public void checkPermissionsSuccessful(String... permissionString) {
    }




}
