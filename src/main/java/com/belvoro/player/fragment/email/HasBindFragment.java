/*
 * Screen shown when an email is already bound. It shows the last logged-in user's email in masked
 * form, and it attaches a back handler and a confirm-button handler.
 */
package com.belvoro.player.fragment.email;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.widget.TitleView;

public class HasBindFragment extends BaseFragment2 {
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_email)
    TextView txtEmail;

    public static HasBindFragment newInstance() {
        Bundle b = new Bundle();
        HasBindFragment frag = new HasBindFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_email_has_bind;
    }

    @Override
    protected void readArguments() {
    }

    @Override
    protected void initData() {
        UserEntity entity = DatabaseManager.getLastLoginUser();
        if (entity != null) {
            // The email is shown only after MaskUtils has masked it; without a last-login user the
            // text view keeps its layout text.
            this.txtEmail.setText(MaskUtils.maskEmail(entity.getEmail()));
        }
    }

    @Override
    protected void initListeners() {
        this.titleView.setLeftBtnImg(new HasBindBackListener(this));
        // The confirm button gets the HasBindPhoneListener handler.
        this.btnConfirm.setOnClickListener(new HasBindPhoneListener(this));
    }
}
