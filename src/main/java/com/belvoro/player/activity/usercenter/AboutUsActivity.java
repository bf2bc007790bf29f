package com.belvoro.player.activity.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AppStoreDialog;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;

/**
 * 关于我们: the activity twin of AboutUsFragment; its four debounced rows come to onViewClicked.
 */
public class AboutUsActivity extends BaseActivity {
    TitleView titleView;
    LinearItemView llCustomPhone;
    LinearItemView llEmail;
    LinearItemView llCheckUpdate;
    LinearItemView llGoodComment;

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
    }

    @Override
    protected void initData() {
        llCheckUpdate.titleView.setText("版本 v1.2.3");
        showConfig(com.blankj.utilcode.util.CacheDoubleUtils.getInstance().getParcelable("m=belvoro&c=account&a=aboutUs", AboutUsConfig.CREATOR));
        ApiServices.getPrivateApi().getAboutUs(new RequestModel().getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new AboutUsConfigObserver(this, this, false, true));
    }

    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_check_update:
                    startService(new Intent(this, AppUpgradeService.class).putExtra("extra_service_start_type", 1));
                    break;
                case R.id.ll_custom_phone:
                    startActivity(com.blankj.utilcode.util.IntentUtils.getDialIntent(llCustomPhone.infoView.getText().toString()));
                    break;
                case R.id.ll_email:
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + llEmail.infoView.getText())), "分享到"));
                    break;
                case R.id.ll_good_comment:
                    AppStoreDialog.show(this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showConfig(AboutUsConfig config) {
        if (config == null) {
            return;
        }
        showRow(llCustomPhone, config.getHotline());
        showRow(llEmail, config.getCustomerServiceEmail());
    }

    private void showRow(LinearItemView row, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        row.infoView.setText(value);
    }
}
