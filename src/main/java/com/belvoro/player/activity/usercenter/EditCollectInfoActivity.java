/*
 * A single-field edit screen. start packs a title, a type label and an initial value into a bundle
 * under string-resource keys and launches for a result. initIntent reads those values back,
 * initData shows them, and initTitleBar wires a confirm button to EditCollectSaveListener and a
 * clear button to the input. isValueNotEmpty gives package code a quick check of the current text.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.widget.TitleView;

public class EditCollectInfoActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.txt_value_tip)
    TextView txtValueTip;
    @BindView(R.id.img_clean_value)
    ImageView imgCleanValue;
    /**
     * 参数：标题、类型、值
     */
    private String title, type, data;

    @Override
    protected int getLayoutId() {
        return R.layout.act_single_edit;
    }

    @Override
    protected void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Keys are resolved from string resources, so they must match the ones start writes.
            title = bundle.getString(getString(R.string.intent_key_title));
            type = bundle.getString(getString(R.string.intent_key_type));
            data = bundle.getString(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initData() {
        titleView.setTitle(title);
        txtValueTip.setText(type);
        editValue.setText(data);
        // Puts the cursor after the prefilled text so typing appends to it.
        editValue.setSelection(editValue.length());
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.txtRight.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
        // Confirm is colored c_1C9E85 and handled by EditCollectSaveListener, which receives this
        // activity.
        titleView.setRightButton(getString(R.string.confirm), new EditCollectSaveListener(this));
        //绑定清空
        KeyboardUtils.bindClearButton(imgCleanValue, editValue);
    }

    /**
     * 值为空判断
     */
    final boolean isValueNotEmpty() {
        // Only null or zero-length text counts as empty, so a value of just spaces passes.
        return !TextUtils.isEmpty(editValue.getText());
    }

    //**********************************************************/
    //***************     启动器       *************************/
    //**********************************************************/

    public static void start(Context context, int requestCode, String title, String type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString(context.getString(R.string.intent_key_title), title);
        bundle.putString(context.getString(R.string.intent_key_type), type);
        bundle.putString(context.getString(R.string.intent_key_data), data);
        // The request code lets the caller receive this screen's result in its onActivityResult.
        IntentUtils.startActivity(context, EditCollectInfoActivity.class, bundle, requestCode);
    }
}
