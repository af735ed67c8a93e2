/*
 * Lets the user change the nickname. init fills the box with the current name from the intent and
 * shows the confirm label. A name that is not blank after trimming goes to the presenter. When the
 * presenter reports success, showName either asks it to complete the task, whose answer comes back
 * in showTaskState, or calls showTaskState(false) directly. showTaskState broadcasts the change
 * and hands the name back to the caller.
 */
package com.beltetix.phonelive.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetix.common.CommonAppConfig;
import com.beltetix.common.mvp.contract.IEditName;
import com.beltetix.common.mvp.model.ApiModel;
import com.beltetix.common.mvp.presenter.IEditNamePresenter;
import com.beltetix.common.utils.EventUtils;
import com.beltetix.common.utils.ToastUtil;
import com.beltetix.phonelive.R;
import com.beltetix.phonelive.base.MvpActivity;

/**
 * Edits the nickname on EditSignActivity's layout (its box takes 20 characters). On success it returns
 * result code 40 with "nickname"; the first change also completes the "set_nickname" task.
 */
public class EditNameActivity extends MvpActivity<IEditName.IView, IEditNamePresenter> implements IEditName.IView {
    private EditText mEditName;

    @Override
    public IEditNamePresenter createPresenter() {
        return new IEditNamePresenter(this, new ApiModel(this));
    }

    /**
     * Request code 20 is the code EditProfileActivity checks in onActivityResult.
     */
    public static void forward(Activity activity, String name) {
        Intent intent = new Intent(activity, EditNameActivity.class);
        intent.putExtra("nickname", name);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.titleView)).setText(R.string.change_name);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        mEditName = findViewById(R.id.editSign);
        mEditName.setHint(R.string.name_hint);
        // When the extra is missing, setText gets null and the box starts empty.
        mEditName.setText(getIntent().getStringExtra("nickname"));
        // Puts the cursor after the current name, ready for editing.
        mEditName.setSelection(mEditName.length());
        View tvRight = findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            // The text is trimmed, so a name of only spaces counts as empty: a toast shows and no
            // request is made.
            String name = mEditName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.show(R.string.name_empty);
                return;
            }
            getPresenter().changeName(name);
        });
    }

    /**
     * While the task is open it is completed first, and showTaskState closes the page.
     */
    @Override
    public void showName() {
        ToastUtil.show(R.string.change_succeed);
        if (!CommonAppConfig.getInstance().getTaskState("set_nickname")) {
            getPresenter().doSprogTask("set_nickname");
        } else {
            showTaskState(false);
        }
    }

    @Override
    public void showTaskState(boolean success) {
        // TASK_STATE_UPDATE is posted only when the task call succeeded; CHANGE_USER_INFO is
        // posted in either case.
        if (success) {
            EventUtils.post("TASK_STATE_UPDATE");
        }
        EventUtils.post("CHANGE_USER_INFO");
        // The launching intent is reused, so the new name replaces the old one under the same
        // "nickname" key it came in with.
        Intent intent = getIntent();
        // The name is read from the box again and trimmed, just as it was when sent to the
        // presenter.
        intent.putExtra("nickname", mEditName.getText().toString().trim());
        setResult(40, intent);
        finish();
    }

    @Override
    public void showLoading(boolean show) {
        loadingProgress(show);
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
    public void checkPermissionsSuccessful(String... permission) {
    }
}
