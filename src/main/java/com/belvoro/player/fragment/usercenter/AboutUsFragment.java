/*
 * Shows the about-us screen. initData first fills the rows from a cached AboutUsConfig and then
 * starts fetchAboutUsConfig, so the screen has content before the network replies.
 * showAboutUsConfig is the one place that turns a config into row visibility and text. The click
 * handlers later read that text back from each row's infoView. The row fields are injected by the
 * generated binding, so binding has to run before initData or any click handler touches them.
 */
package com.belvoro.player.fragment.usercenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.AboutUsConfig;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.service.AppUpgradeService;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.widget.AppStoreDialog;
import com.belvoro.player.widget.LinearItemView;

/**
 * 关于我们
 *
 */
public class AboutUsFragment extends BaseFragment2 {
	@BindView(R.id.ll_custom_phone) LinearItemView llCustomPhone;
	@BindView(R.id.ll_wechat_office) LinearItemView llWechatOffice;
	@BindView(R.id.ll_wechat) LinearItemView llWechat;
	@BindView(R.id.ll_intro) LinearItemView llIntro;
	@BindView(R.id.ll_check_update) LinearItemView llCheckUpdate;
	@BindView(R.id.ll_email) LinearItemView llEmail;
	@BindView(R.id.ll_good_comment) LinearItemView llGoodComment;

	@Override
	protected int getLayoutId() {
		return R.layout.frag_about_us;
	}

	@Override
	protected void readArguments() {

	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
		llCheckUpdate.titleView.setText("版本 v1.2.3");

		// Reads the last stored config from CacheDoubleUtils under a fixed key. If nothing comes
		// back, showAboutUsConfig receives null and returns at once, so the layout keeps its
		// default content.
		AboutUsConfig aboutUsConfig = com.blankj.utilcode.util.CacheDoubleUtils.getInstance().getParcelable("m=belvoro&c=account&a=aboutUs", AboutUsConfig.CREATOR);
		showAboutUsConfig(aboutUsConfig);

		// The request runs asynchronously after the cached values are shown, so its result, once
		// handled by AboutUsConfigObserver, arrives on top of them.
		fetchAboutUsConfig();
	}

	private void fetchAboutUsConfig() {
		RequestModel api = new RequestModel();
		ApiServices.getPrivateApi().getAboutUs(api.getPriParams())
		.compose(RxSchedulers.applySchedulers())
            .subscribe(new AboutUsConfigObserver(this, this, false, true));
	}

	@OnClick(R.id.ll_check_update)
	public void onLlCheckUpdateClicked() {
		//更新检测
		Intent intent = new Intent(context, AppUpgradeService.class);
		// Start-type 1 is passed to AppUpgradeService as an extra. What that value selects is
		// decided inside the service.
		intent.putExtra("extra_service_start_type", 1);
		context.startService(intent);
	}

	@OnClick(R.id.ll_custom_phone)
	public void onLlCustomPhoneClicked() {
		// The dial intent uses the number currently shown in the row. If no activity can handle
		// it, startActivity throws, the error is only printed, and the tap has no visible effect.
		try {
			//呼叫客服
			startActivity(com.blankj.utilcode.util.IntentUtils.getDialIntent(llCustomPhone.infoView.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.ll_email)
	public void onLlEmailClicked() {
		try {
			//发邮件给客服
			Uri uri = Uri.parse("mailto:" + llEmail.infoView.getText());
			Intent data = new Intent(Intent.ACTION_SENDTO, uri);
			data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(data, "分享到"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@OnClick(R.id.ll_good_comment)
	public void onLlGoodCommentClicked() {
		//打开应用市场给个好评
		AppStoreDialog.show(getActivity());
	}

	@OnClick(R.id.ll_intro)
	public void onLlIntroClicked() {
		//应用介绍,跳转到h5
		String sharedBaseUrl = new PreferenceStore().withName("appConfigStore")
				.getString("share_base_wap_url_save");
		// The stored base URL is joined to the relative path by plain concatenation, so it must
		// end with a slash for the page to resolve under it.
		WebViewActivity.start(context, sharedBaseUrl + "common/terms.html");
	}

	@OnClick(R.id.ll_wechat)
	public void onLlWechatClicked() {
		//复制到切切板
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// getSystemService may return null. In that case nothing is copied and no message appears.
		if (cm != null) {
			ClipData data = ClipData.newPlainText("text", llWechat.infoView.getText());
			cm.setPrimaryClip(data);
			showMessage("已复制到剪切版,请到微信中搜索关注");
		}
	}

	@OnClick(R.id.ll_wechat_office)
	public void onLlWechatOfficeClicked() {
		//复制微信公众号到切切板
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// Same copy pattern as onLlWechatClicked, but it copies the llWechatOffice row text.
		if (cm != null) {
			ClipData data = ClipData.newPlainText("text", llWechatOffice.infoView.getText());
			cm.setPrimaryClip(data);
			showMessage("已复制到剪切版,请到微信中搜索关注");
		}
	}

	/**
	 * Each of the four values follows one rule. A null or empty value hides its row with GONE, so
	 * the row takes no space; otherwise the row is made visible and its infoView shows the value.
	 * Showing the row again in the else branch matters because this can run more than once: a row
	 * hidden by an earlier config must reappear when a later one has a value.
	 */
	void showAboutUsConfig(AboutUsConfig aboutUsConfig) {
		// A null config leaves every row as it was.
		if (aboutUsConfig == null) { return; }

		//官方微信公众号
		if (TextUtils.isEmpty(aboutUsConfig.getOfficalWechat())) {
			llWechatOffice.setVisibility(View.GONE);
		} else {
			llWechatOffice.setVisibility(View.VISIBLE);
			llWechatOffice.infoView.setText(aboutUsConfig.getOfficalWechat());
		}

		//客服电话
		if (TextUtils.isEmpty(aboutUsConfig.getHotline())) {
			llCustomPhone.setVisibility(View.GONE);
		} else {
			llCustomPhone.setVisibility(View.VISIBLE);
			llCustomPhone.infoView.setText(aboutUsConfig.getHotline());
		}

		//客服邮箱
		if (TextUtils.isEmpty(aboutUsConfig.getCustomerServiceEmail())) {
			llEmail.setVisibility(View.GONE);
		} else {
			llEmail.setVisibility(View.VISIBLE);
			llEmail.infoView.setText(aboutUsConfig.getCustomerServiceEmail());
		}

		//客服微信公众号
		if (TextUtils.isEmpty(aboutUsConfig.getWechatPublicAccount())) {
			// llWechat shows the public-account value, while llWechatOffice shows the
			// official-wechat value. Each copy handler copies from its own row.
			llWechat.setVisibility(View.GONE);
		} else {
			llWechat.setVisibility(View.VISIBLE);
			llWechat.infoView.setText(aboutUsConfig.getWechatPublicAccount());
		}
	}
}
