/*
 * Single text-field screen with three modes chosen by the type argument: editing a nickname,
 * entering a phone number or entering an email. newInstance() stores the type and initial text in
 * the arguments, and readArguments() reads them back. initListeners() then sets the title, right
 * button, text watcher, hint and input rules for the chosen mode. initData() moves the cursor to
 * the end and opens the keyboard after a delay, and submitNickname() sends the text to the
 * nickname API with SingleEditSaveCallback handling the result.
 */
package com.belvoro.player.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

public class SingleEditTextFragment extends BaseFragment2 {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    /**
     * Values for the type argument; a type matching none of them gets no mode setup in
     * initListeners().
     */
    public static final int TYPE_EDIT = 0;
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_EMAIL = 2;
    private int type;
    /**
     * Initial text from the arguments, null when absent; only edit and email modes put it in the
     * field.
     */
    private String data;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_single_edit;
    }

    boolean hasText() {
        // True when the field holds at least one character.
        return !TextUtils.isEmpty(editValue.getText());
    }

    final void submitNickname() {
        // An empty field sends nothing, so a blank nickname never reaches the API.
        if (TextUtils.isEmpty(editValue.getText())) {
            return;
        }
        RequestModel requestModel = new RequestModel();
        requestModel.put("nick", editValue.getText().toString());
        ApiServices.getPrivateApi().updateNickname(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SingleEditSaveCallback(this, this));
    }

    @Override
    protected void initData() {
        // The cursor goes after any prefilled text, and ShowKeyboardRunnable runs 300 ms later.
        editValue.setSelection(editValue.length());
        editValue.postDelayed(new ShowKeyboardRunnable(this), 300);
    }

    @Override
    protected void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys are the same string resources newInstance() writes; without a type key,
            // type falls back to TYPE_EDIT.
            type = bundle.getInt(getString(R.string.intent_key_type), TYPE_EDIT);
            data = bundle.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initListeners() {
        titleView.setLeftBtnImg(new SingleEditBackListener(this));
        titleView.leftImage.setVisibility(View.VISIBLE);
        titleView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_99FFFFFF));
        KeyboardUtils.bindClearButton(imgCleanValue, editValue);

        if (type == TYPE_EDIT) {
            titleView.setTitle(R.string.edit_info_title);
            titleView.setRightButton(getString(R.string.confirm), new SingleEditTextClickListener(this));
            // The watcher is added before setText(), so it also sees the initial text.
            editValue.addTextChangedListener(new NicknameTextWatcher(this));
            editValue.setHint("限15字以内");
            InputFilter[] filters = {new InputFilter.LengthFilter(15)};
            // Because setText() runs after this filter, initial text longer than 15 characters is
            // cut to 15.
            editValue.setFilters(filters);
            editValue.setText(data);
        } else if (type == TYPE_PHONE) {
            // Phone mode never fills the field from data, so it starts empty.
            titleView.setTitle(R.string.str_bind_phone);
            titleView.setRightButton(getString(R.string.next), new PhoneEditClickListener(this));
            editValue.addTextChangedListener(new PhoneTextWatcher(this));
            editValue.setHint(R.string.input_phone_new);
            editValue.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (type == TYPE_EMAIL) {
            titleView.setTitle(R.string.bind_email);
            titleView.setRightButton(getString(R.string.next), new EmailEditClickListener(this));
            editValue.addTextChangedListener(new EmailTextWatcher(this));
            editValue.setHint(R.string.input_email_tip);
            editValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            editValue.setText(data);
        }
    }

    public static SingleEditTextFragment newInstance(int type, String data) {
        Bundle bundle = new Bundle();
        // App.getInstance() supplies the key strings because the new fragment has no context yet.
        bundle.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        bundle.putString(App.getInstance().getString(R.string.intent_key_data), data);
        SingleEditTextFragment fragment = new SingleEditTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
