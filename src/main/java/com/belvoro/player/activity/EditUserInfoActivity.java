/*
 * Edits the user's nickname. initViews finds the fields, and initData opens the keyboard on the
 * nickname field after a short delay. The save button's listener leads to submitNick, and
 * SaveUserInfoCallback receives the server reply.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class EditUserInfoActivity extends BaseActivity {

    private TitleView titleView;
    /**
     * Package-visible, unlike the other views, so code in this package can read it.
     */
    EditText nickEdit;
    private Button saveButton;


    final void submitNick() {
        // An empty nickname returns without any request or message. Whitespace-only text is sent
        // as typed, since nothing trims it.
        if (TextUtils.isEmpty(nickEdit.getText().toString())) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("nick", nickEdit.getText().toString());
        ApiServices.getPrivateApi()
                .updateNickname(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SaveUserInfoCallback(this, this));
    }

    @Override
    protected void initViews() {
        titleView = (TitleView) findViewById(R.id.title_view);
        nickEdit = (EditText) findViewById(R.id.edit_nick);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {
        // Posted with a 300 ms delay instead of running here, so the keyboard request happens
        // after setup returns.
        nickEdit.postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        saveButton.setOnClickListener(new EditUserInfoClickListener(this));
    }

    public static void launch(Context context) {
        Bundle bundle = new Bundle();
        IntentUtils.startActivity(context, EditUserInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_user_info;
    }
}
