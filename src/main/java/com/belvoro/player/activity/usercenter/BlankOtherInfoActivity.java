/*
 * Lets the user fill in sex, birthday, education, profession and hobbies, and sends them to the
 * private API. initData loads three option lists from string-array resources and pre-fills each
 * text view with its list's first entry. It then requests the current user detail through an
 * OtherInfoCallback. initTitleBar hands this activity to one listener object per field and to the
 * commit button's listener. submitInfo turns each shown label back into its 1-based position in
 * the matching list and posts the form through a SaveInfoCallback.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;

import java.util.Arrays;
import java.util.List;

public class BlankOtherInfoActivity extends BaseActivity{
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_birthday)
    TextView txtBirthday;
    @BindView(R.id.txt_edu)
    TextView txtEdu;
    @BindView(R.id.txt_profession)
    TextView txtProfession;
    @BindView(R.id.edit_habit)
    EditText editHabit;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * These picker fields have package visibility, so the listener classes in this package can
     * reach them; this file never creates them.
     */
    com.bigkoo.pickerview.view.OptionsPickerView<String> sexPicker;
    com.bigkoo.pickerview.view.OptionsPickerView<String> eduPicker;
    com.bigkoo.pickerview.view.OptionsPickerView<String> professionPicker;
    /**
     * Created on first use in showBirthdayPicker and reused after that.
     */
    private SuccessDialog birthdayPicker;

    /**
     * The order of each list is the order of the codes sent: submitInfo sends position + 1, so a
     * label equal to the third entry of eduOptions is sent as "educate" = 3.
     */
    List<String> sexOptions;
    List<String> eduOptions;
    List<String> professionOptions;
    @Override
    protected void initData() {
        // Arrays.asList returns a fixed-size list over the resource array, and get(0) throws if
        // the array is empty, so each of the three arrays needs at least one entry.
        sexOptions = Arrays.asList(getResources().getStringArray(R.array.male));
        txtSex.setText(sexOptions.get(0));
        eduOptions = Arrays.asList(getResources().getStringArray(R.array.edu));
        txtEdu.setText(eduOptions.get(0));
        professionOptions = Arrays.asList(getResources().getStringArray(R.array.profession));
        txtProfession.setText(professionOptions.get(0));

        // 获取基本信息
        loadUserInfo();
    }

    /**
     * Also attaches every form click handler, each built with this activity.
     */
    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        titleView.txtTitle.setVisibility(View.VISIBLE);
        txtSex.setOnClickListener(new BlankOtherInfoSexClickListener(this));
        txtEdu.setOnClickListener(new BlankOtherInfoEduClickListener(this));
        txtProfession.setOnClickListener(new BlankOtherInfoProfessionClickListener(this));
        txtBirthday.setOnClickListener(new BirthdayClickListener(this));
        btnCommit.setOnClickListener(new SaveInfoClickListener(this));
    }

    @Override
    protected void initIntent() {
    }

    /**
     * Opens the screen with an empty argument Bundle.
     */
    public static void start(Context context) {
        Bundle args = new Bundle();
        IntentUtils.startActivity(context, BlankOtherInfoActivity.class, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_blank_other_info;
    }
    /**
     * 检查表单提交的 字段组
     * @return 检查是否通过
     */
    final boolean checkRequiredFields() {
        // Checks sex, birthday, education and profession in that order and stops at the first
        // empty one, so only one message shows. The hobby field is never checked. Three of the
        // fields are pre-filled in initData, so an untouched form fails on birthday.
        if (TextUtils.isEmpty(txtSex.getText())) {
            showMessage("请输入性别");

            return false;
        }

        if (TextUtils.isEmpty(txtBirthday.getText())) {
            showMessage("请输入生日");

            return false;
        }

        if (TextUtils.isEmpty(txtEdu.getText())) {
            showMessage("请输入教育信息");

            return false;
        }

        if (TextUtils.isEmpty(txtProfession.getText())) {
            showMessage("请输入职业信息");

            return false;
        }

        return true;
    }

    /**
     * The request carries only the base private parameters of a fresh RequestModel;
     * OtherInfoCallback receives this activity twice, in both of its arguments.
     */
    private void loadUserInfo() {
        RequestModel model = new RequestModel();
        ApiServices.getPrivateApi().getUserDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new OtherInfoCallback(this, this));
    }

    /**
     * The dismiss listener is attached only when the dialog is created, so repeated opens do not
     * stack listeners.
     */
    final void showBirthdayPicker() {
        if (birthdayPicker == null) {
            birthdayPicker = new SuccessDialog(activity, 500);
            birthdayPicker.setOnDismissListener(new DismissFinishListener(this));
        }

        birthdayPicker.showDefault();
    }

    /**
     * Does not call checkRequiredFields itself.
     */
    final void submitInfo() {
        RequestModel model = new RequestModel();
        if (!TextUtils.isEmpty(txtSex.getText())) {
            // Linear search by exact text. If the label matches no entry, "sex" is left out of the
            // request; break keeps the first matching index.
            for(int i=0;i<sexOptions.size();i++){
                String item=sexOptions.get(i);
                if(item.equals(txtSex.getText().toString())){
                    model.put("sex",i+1);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(txtEdu.getText())) {
            for(int i=0;i<eduOptions.size();i++){
                String item=eduOptions.get(i);
                if(item.equals(txtEdu.getText().toString())){
                    model.put("educate",i+1);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(txtProfession.getText())) {
            for(int i=0;i<professionOptions.size();i++){
                String item=professionOptions.get(i);
                if(item.equals(txtProfession.getText().toString())){
                    model.put("profession",i+1);
                    break;
                }
            }
        }
        // Hobby and birthday go out as raw text, empty strings included.
        model.put("hobbit",editHabit.getText().toString());
        model.put("birth",txtBirthday.getText().toString());
        // The server reply is handled by SaveInfoCallback, which also receives this activity
        // twice.
        ApiServices.getPrivateApi().completeUserDetail(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SaveInfoCallback(this,this));
    }
}
