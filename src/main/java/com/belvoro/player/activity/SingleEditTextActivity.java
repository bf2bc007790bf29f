/*
 * Screen with one text field and a confirm button in the title bar. initIntent reads the title,
 * the starting text and the mode; initData fills the field and moves the cursor to its end.
 * checkInput rejects empty text, and updateNick sends the text through the private API, with
 * SingleEditTextCallback built on this activity as the subscriber. The confirm tap goes to
 * SingleEditTextClickListener, which is constructed with this activity.
 */
package com.belvoro.player.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * Edits one text value. As the nickname editor (the default) it saves the nickname on the server;
 * otherwise the text goes back to the caller as the result. Extras: intent_key_title,
 * intent_key_data (the value shown first), intent_key_boolean (false = return the text).
 */
public class SingleEditTextActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.edit_value)
    EditText editValue;

    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;

    /**
     * Stays true unless the intent says otherwise, and also chooses which empty-input message
     * checkInput shows.
     */
    boolean isUpdateNick = true;

    private String title;

    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_edit;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(getString(R.string.intent_key_title));
            data = bundle.getString(getString(R.string.intent_key_data));
            // A missing boolean extra keeps nickname mode, because the default passed is true.
            isUpdateNick = bundle.getBoolean(getString(R.string.intent_key_boolean), true);
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        // A missing or empty title extra falls back to the generic edit title.
        titleView.setTitle(TextUtils.isEmpty(title) ? getString(R.string.edit_info_title) : title);
        titleView.setRightButton(getString(R.string.confirm), new SingleEditTextClickListener(this));
        KeyboardUtils.bindClearButton(imgCleanValue, editValue);
    }

    @Override
    protected void initData() {
        editValue.setText(data);
        // Puts the cursor after the last character; with null data the field is empty and the
        // selection is 0.
        editValue.setSelection(editValue.length());
    }

    final boolean checkInput() {
        // Only an empty field fails, so text of spaces alone passes.
        if (TextUtils.isEmpty(editValue.getText())) {
            showMessage(isUpdateNick ? "昵称不能为空" : "内容不能为空");
            return false;
        }
        return true;
    }

    final void updateNick() {
        RequestModel requestModel = new RequestModel();
        // The nickname is sent under the key nick exactly as typed, without trimming.
        requestModel.put("nick", editValue.getText().toString());
        ApiServices.getPrivateApi().updateNickname(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SingleEditTextCallback(this, this));
    }
}
