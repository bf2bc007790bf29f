/*
 * Exposes methods that a WebView page can call through the JavaScript interface, and each returns
 * the string "1" on success or "0" on failure. Both callable methods do their work only when the
 * activity given to the constructor is a WebViewActivity. req_rent_pay saves a statistics event
 * through DatabaseManager and then opens RentPayActivity. req_share_third builds a share title
 * from the last logged-in user and a share URL from the activity's user model, then shows a
 * ShareDialog. The interface name is only stored and returned here.
 */
package com.belvoro.player.bridge;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.usercenter.RentPayActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.ShareDialog;

/**
 * JsBridge，H5和app交互数据
 */
public class JsBridge {
    /**
     * Used by the one-argument constructor when no interface name is given.
     */
    private static final String DEFAULT_NAME = "App";
    //客户端APP和H5页面交互代码中的interfaceName
    private String interfaceName;
    /**
     * Each callable method checks this with instanceof before doing anything, and it is held for
     * the bridge's whole lifetime.
     */
    private Activity activity;

    public JsBridge(Activity activity) {
        this(DEFAULT_NAME, activity);
    }

    public JsBridge(String interfaceName, Activity activity) {
        this.interfaceName = interfaceName;
        this.activity = activity;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

	/*
	 *注意：所有允许被调用的方法，都必须先添加   @JavascriptInterface注解，
	 *否则，H5发起的调用无法生效!!!!!!
	 */

    /**
     * 会员续费
     * 1为调用成功，0为调用失败
     */
    @JavascriptInterface
    public String req_rent_pay() {
        // Any other host activity gets "0", and no event is saved and no activity is started.
        if (activity instanceof WebViewActivity) {
            //埋点
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "12.1", "type", "5"));
            RentPayActivity.start(activity);
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * 通知第三方分享
     * 1为调用成功，0为调用失败
     *
     * @param channel 分享渠道
     */
    @JavascriptInterface
    public String req_share_third(String channel) {
        if (activity instanceof WebViewActivity) {
            // A null or empty channel returns "0" before any title, URL or dialog is built.
            if (TextUtils.isEmpty(channel)) {
                return "0";
            }
            try {
                int platform = NumberUtils.toInt(channel);
                LogUtils.d(platform);
                String content = "接受好友邀请，登录星河放映厅APP即可免费观看全部电影";
                String title = buildShareTitle();
                // If getUserModel returns null, shareUrl and statisticsParams stay empty strings
                // and the dialog is still shown.
                String shareUrl ="";
                UserCenterActivityModel model = ((WebViewActivity) activity).getUserModel();
                String statisticsParams = "";
                if (model != null) {
                    shareUrl = buildShareUrl(model);
                    // The statistics string carries the model's uuid under the key "aid", the same
                    // value that buildShareUrl puts in the link.
                    statisticsParams = StatisticsParams.buildParams(new String[]{
                            "scene_id", "13.1", "aid", model.getUuid()
                    });
                }
                ShareDialog shareDialog = ShareDialog.newInstance(title, content, "", shareUrl,
                        statisticsParams);
                shareDialog.display(((WebViewActivity) activity).getSupportFragmentManager());
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "0";
    }

    /**
     * 构造分享url
     */
    private String buildShareUrl(UserCenterActivityModel model) {
        // req_share_third, the only caller in this class, already checks for null before calling.
        if (model == null) {
            return "";
        }
        // Example: redirect R, uuid "u1", last user uid 7 gives "R?aid=u1&device=2&origin_uid=7".
        // With no logged-in user it gives "R?aid=u1&device=2&".
        StringBuilder shareUrlBuilder = new StringBuilder(model.getRedirect());
        shareUrlBuilder.append("?");
        if (!TextUtils.isEmpty(model.getUuid())) {
            shareUrlBuilder.append("aid=");
            shareUrlBuilder.append(model.getUuid());
            shareUrlBuilder.append("&");
        }
        shareUrlBuilder.append("device=");
        shareUrlBuilder.append(2);
        shareUrlBuilder.append("&");
        UserEntity userModel = DatabaseManager.getLastLoginUser();
        if (userModel != null) {
            shareUrlBuilder.append("origin_uid=");
            shareUrlBuilder.append(userModel.getUid());
        }
        return shareUrlBuilder.toString();
    }

    /**
     * 构造分享title
     */
    private String buildShareTitle() {
        // The title names the user's nick only when DatabaseManager returns a last-login user.
        UserEntity userModel = DatabaseManager.getLastLoginUser();
        if (userModel != null) {
            //已经登录的用户
            return "您的好友" + userModel.getNick() + "邀请您去星河放映厅一起免费看电影";
        } else {
            return "您的好友邀请您去星河放映厅一起免费看电影";
        }
    }


}
