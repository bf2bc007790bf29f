/*
 * Change-password screen: it finds its title bar and the old and new password fields by id. It
 * puts a confirm button in the title bar, whose click goes to EditPwdClickListener with this
 * activity. It reads no intent data and loads nothing at start.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.TitleView;

public class EditPwdActivity extends BaseActivity {

    private TitleView titleView;
    private EditText oldPwdEdit;
    private EditText newPwdEdit;

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        oldPwdEdit = (EditText) findViewById(R.id.edit_pwd_old);
        newPwdEdit = (EditText) findViewById(R.id.edit_pwd_new);
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.setRightButton(getString(R.string.confirm), new EditPwdClickListener(this));
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Starts with an empty bundle, since initIntent reads nothing.
     */
    public static void launch(Context context) {
        Bundle bundle = new Bundle();
        IntentUtils.startActivity(context, EditPwdActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_pwd;
    }
}
