/*
 * Member task screen with six profile tasks: avatar, details, email, address, WeChat and QQ. Each
 * task has an action button whose look and clickability follow a state string. Mission state is
 * fetched on every resume and delivered to MemberTaskLoadCallback, and refreshTaskStates repaints
 * all six buttons from missionInfo. receiveReward claims one task's reward by type through
 * MemberTaskBindCallback.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CheckMissionModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.TitleView;

/**
 * 任务页面
 */
public class MemberTaskActivity extends BaseActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.txt_tip_set_avatar)
    TextView txtTipSetAvatar;
    @BindView(R.id.txt_set_avatar)
    TextView txtSetAvatar;
    @BindView(R.id.txt_tip_blank_info)
    TextView txtTipBlankInfo;
    @BindView(R.id.txt_blank_info)
    TextView txtBlankInfo;
    @BindView(R.id.txt_tip_set_email)
    TextView txtTipSetEmail;
    @BindView(R.id.txt_set_email)
    TextView txtSetEmail;
    @BindView(R.id.txt_tip_set_address)
    TextView txtTipSetAddress;
    @BindView(R.id.txt_set_address)
    TextView txtSetAddress;
    @BindView(R.id.txt_tip_set_wechat)
    TextView txtTipSetWechat;
    @BindView(R.id.txt_set_wechat)
    TextView txtSetWechat;
    @BindView(R.id.txt_tip_set_qq)
    TextView txtTipSetQq;
    @BindView(R.id.txt_set_qq)
    TextView txtSetQq;
    /**
     * Latest mission state. It is null until something sets it, and refreshTaskStates does nothing
     * while it is null.
     */
    CheckMissionModel missionInfo;

    public static void start(Context context) {
        IntentUtils.startActivity(context, MemberTaskActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_member_task;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, and not only at setup, refreshes the states each time the user
        // returns to this screen.
        loadMissionInfo();
    }

    @Override
    protected void initData() {
        // Each button starts unclickable; setTaskState sets clickability again once a state is
        // known.
        txtSetAvatar.setClickable(false);
        txtBlankInfo.setClickable(false);
        txtSetEmail.setClickable(false);
        txtSetAddress.setClickable(false);
        txtSetWechat.setClickable(false);
        txtSetQq.setClickable(false);
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        txtSetAvatar.setOnClickListener(new MemberTaskAvatarListener(this));
        txtBlankInfo.setOnClickListener(new MemberTaskDetailListener(this));
        txtSetEmail.setOnClickListener(new MemberTaskEmailListener(this));
        txtSetAddress.setOnClickListener(new MemberTaskAddressListener(this));
        txtSetWechat.setOnClickListener(new MemberTaskWeixinListener(this));
        txtSetQq.setOnClickListener(new MemberTaskQqListener(this));
    }

    private void loadMissionInfo() {
        RequestModel requestModel = new RequestModel();
        ApiServices.getPrivateApi().checkMission(requestModel.getPriParams())
                .compose(RxSchedulers.applySchedulers()).subscribe(new MemberTaskLoadCallback(this, this));
    }



    /**
     * 领取奖励
     */
    void receiveReward(final int type) {
        RequestModel requestModel = new RequestModel();
        // type chooses which task's reward is claimed, and it is also passed to the callback.
        requestModel.put("type", type);
        ApiServices.getPrivateApi().receiveMissionReward(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new MemberTaskBindCallback(this, this, type));
    }

    /**
     * 设置按钮显示样式
     */
    final void setTaskState(TextView view, String state) {
        // "0" shows a "去完成" button to go and do the task, "1" shows a "领取时长" claim button, and "2"
        // shows a right-aligned "已领取" label that cannot be clicked. Any other value, null
        // included, leaves the view as it was.
        if ("0".equals(state)) {
            view.setBackgroundResource(R.drawable.btn_1c9e85_radius_10);
            view.setText("去完成");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_1C9E85));
            view.setClickable(true);
        } else if ("1".equals(state)) {
            view.setBackgroundResource(R.drawable.bg_438d7f_solid_radius);
            view.setText("领取时长");
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_E5EAEE));

        } else if ("2".equals(state)) {
            // Resource id 0 removes the background.
            view.setBackgroundResource(0);
            view.setText("已领取");
            view.setGravity(Gravity.RIGHT);
            view.setClickable(false);
            view.setTextColor(ContextCompat.getColor(activity, R.color.c_66323232));
        }
    }

    /**
     * 更新界面显示
     */
    final void refreshTaskStates() {
        // Returns quietly when no mission state has arrived yet.
        if (null == missionInfo) {
            return;
        }
        setTaskState(txtSetAvatar, missionInfo.getBindAvatar());
        setTaskState(txtBlankInfo, missionInfo.getBindDetail());
        setTaskState(txtSetEmail, missionInfo.getBindEmail());
        setTaskState(txtSetAddress, missionInfo.getBindAddress());
        setTaskState(txtSetWechat, missionInfo.getBindWeixin());
        setTaskState(txtSetQq, missionInfo.getBindQq());
    }


}
