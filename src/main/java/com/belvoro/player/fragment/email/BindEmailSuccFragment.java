/*
 * Confirmation screen shown after an email is bound or changed. newInstance stores an action type
 * in the arguments, and readArguments reads it back. initData switches the title and tip to the
 * edit-success text when the type is 1, and initListeners attaches the back and close handlers.
 */
package com.belvoro.player.fragment.email;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.widget.TitleView;

public class BindEmailSuccFragment extends BaseFragment2 {
    /**
     * 0 when no argument is present; 1 selects the edit-success text.
     */
    private int actionType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_info_tip)
    TextView txtInfoTip;

    public static BindEmailSuccFragment newInstance(int type) {
        Bundle b = new Bundle();
        // Uses the application instance to resolve the key, because the new fragment has no
        // context yet.
        b.putInt(App.getInstance().getString(R.string.intent_key_type), type);
        BindEmailSuccFragment frag = new BindEmailSuccFragment();
        frag.setArguments(b);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_email_succ;
    }

    @Override
    protected void initData() {
        // Any other type, including the default 0, keeps the title and tip from the layout.
        if (this.actionType == 1) {
            this.titleView.setTitle(R.string.title_edit_succ);
            this.txtInfoTip.setText(R.string.edit_succ_tip);
        }
    }

    @Override
    protected void initListeners() {
        this.titleView.setLeftBtnImg(new BindEmailSuccBackListener(this));
        this.btnConfirm.setOnClickListener(new BindEmailSuccCloseListener(this));
    }

    @Override
    protected void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // Falls back to 0 when the key is absent.
            this.actionType = b.getInt(getString(R.string.intent_key_type), 0);
        }
    }
}
