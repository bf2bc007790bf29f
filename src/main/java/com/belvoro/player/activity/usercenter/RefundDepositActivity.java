/*
 * Lays out the deposit refund form. Its bound fields are the refund amount and description,
 * account, ID and card number inputs, a code input with its send button, a checkbox and a commit
 * button. Only the title back action and the commit handler are set up here;
 * RefundDepositClickListener gets the activity itself. initData is empty, so the amount and
 * description keep what the layout gives them.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class RefundDepositActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_refund_price)
    TextView txtRefundPrice;
    @BindView(R.id.txt_refund_des)
    TextView txtRefundDes;
    @BindView(R.id.edit_account_name)
    EditText editAccountName;
    @BindView(R.id.edit_id_no)
    EditText editIdNo;
    @BindView(R.id.edit_card_no)
    EditText editCardNo;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_post_code)
    SendValidateButton txtPostCode;
    @BindView(R.id.cbox)
    CheckBox cbox;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    public static void start(Context context) {
        IntentUtils.startActivity(context, RefundDepositActivity.class, new Bundle());
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_refund_depostit;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        btnCommit.setOnClickListener(new RefundDepositClickListener(this));
    }

}
