/*
 * Runs the profile editing screen. initData fills in the nickname, masked phone, avatar and the
 * three linked-account rows from the last logged-in user. Tapping the avatar opens a single-image
 * picker with a square crop. onActivityResult stores the picked path and sets avatarChanged, and
 * the next onResume hands the image to ImageCompress. uploadAvatar sends the file at avatarPath as
 * a multipart form. Tapping an unlinked account row starts third-party authorization, and
 * bindThirdParty posts the returned uid and token.
 */
package com.belvoro.player.fragment.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;
import com.belvoro.player.activity.usercenter.NickEditActivity;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseDialogFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.HttpResultFunction;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.share.LeakInitializer;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户信息编辑
 */
public class UserInfoFragment extends BaseDialogFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.edit_nick)
    EditText editNick;
    @BindView(R.id.linear_nick)
    LinearItemView linearNick;
    @BindView(R.id.linear_phone)
    LinearItemView linearPhone;
    @BindView(R.id.linear_weibo)
    LinearItemView linearWeibo;
    @BindView(R.id.linear_qq)
    LinearItemView linearQq;
    @BindView(R.id.linear_wechat)
    LinearItemView linearWechat;

    /**
     * Set only when the picker returns at least one image, and cleared once onResume has started
     * compression, so each pick is compressed once.
     */
    private boolean avatarChanged = false;
    /**
     * Set to an empty string when the picker returns no media, which makes compressAvatar and
     * uploadAvatar return early.
     */
    String avatarPath;
    /**
     * Created in initViews and passed to every getPlatformInfo call, so one listener serves all
     * three platforms.
     */
    private UMAuthListener umAuthListener;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_info;
    }

    @Override
    protected void initViews() {
        titleView.setRightBtn(R.mipmap.alert_exit, new UserInfoClickListener(this));
        editNick.setOnEditorActionListener(new NickEditorActionListener(this));
        umAuthListener = new ShareAuthListener(this);
    }

    @Override
    protected void initData() {
        // With no stored user, every field keeps its layout default.
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        if (userEntity == null)
            return;
        editNick.setText(userEntity.getNick());
        linearNick.infoView.setText(userEntity.getNick());
        linearPhone.infoView.setText(MaskUtils.maskPhone(userEntity.getPhone()));
        ImageLoader.displayAvatar(userEntity.getImage(), imgAvatar, context);
        updateBindStatus(linearQq.infoView, userEntity.getQq());
        updateBindStatus(linearWechat.infoView, userEntity.getWeixin());
        updateBindStatus(linearWeibo.infoView, userEntity.getWeibo());
    }

    @Override
    protected void readArguments() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so the pick is compressed here. The flag is
        // cleared after the call so that a later resume does not compress the same file again.
        if (avatarChanged) {
            compressAvatar();
            avatarChanged = false;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the share library state held for this context before the fragment is torn down.
        UMShareAPI.get(context).release();
        super.onDestroy();
    }

    @OnClick(R.id.rl_avatar)
    public void onRlAvatarClicked() {
        // Single-image mode with a camera entry. The crop output is a file named by
        // System.currentTimeMillis with a .jpg suffix, placed in the picker's cache dir and
        // cropped to a 1:1 ratio.
        BoxingConfig singlePhotoConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        singlePhotoConfig.needCamera(R.drawable.ic_boxing_camera_white);
        String cachePath = com.bilibili.boxing.utils.BoxingFileHelper.getCacheDir(context);
        // An empty cache path shows the storage toast, and the picker does not open.
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(context, R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
        } else {
            final Uri destUri = new Uri.Builder()
                    .scheme("file")
                    .appendPath(cachePath)
                    .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                    .build();
            singlePhotoConfig.withCropOption(new BoxingCropOption(destUri).aspectRatio(1.0f, 1.0f));
            // Request code 15 is the one onActivityResult checks for.
            com.bilibili.boxing.Boxing.of(singlePhotoConfig)
                    .withIntent(context, BoxingActivity.class)
                    .start(this, 15);
        }
    }


    @OnClick(R.id.linear_nick)
    public void onLinearNickClicked() {
        // The request code 11 is not handled by this fragment's onActivityResult, which checks
        // only 15.
        NickEditActivity.start(context, 11);
    }

    @OnClick(R.id.linear_weibo)
    public void onLinearWeiboClicked() {
        // Authorization starts only when the flag is not 1, so a linked account is not linked
        // again from here. A stored user is required, because getLastLoginUser is dereferenced
        // directly.
        if (DatabaseManager.getLastLoginUser().getWeibo() != 1) {
            UMShareAPI.get(context).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, umAuthListener);
        }
    }

    @OnClick(R.id.linear_qq)
    public void onLinearQqClicked() {
        if (DatabaseManager.getLastLoginUser().getQq() != 1) {
            UMShareAPI.get(context).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, umAuthListener);
        }
    }

    @OnClick(R.id.linear_wechat)
    public void onLinearWechatClicked() {
        if (DatabaseManager.getLastLoginUser().getWeixin() != 1) {
            UMShareAPI.get(context).setShareConfig(LeakInitializer.getShareConfig());
            UMShareAPI.get(context).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
        }
    }

    /**
     * 第三方账号绑定
     */
    void bindThirdParty(SHARE_MEDIA platform, Map<String, String> data) {
        // An empty result map sends no request.
        if (ListUtils.isEmpty(data))
            return;

        RequestModel model = new RequestModel();
        // WeChat sends the token as access_token with auth_type 1. QQ sends it as openkey with
        // auth_type 2. Weibo sends it as access_token with auth_type 3.
        switch (platform) {
            case WEIXIN: {
                model.put("openid", data.get("uid"));
                model.put("access_token", data.get("accessToken"));
                model.put("auth_type", 1);
            }
            break;
            case QQ: {
                model.put("openid", data.get("uid"));
                model.put("openkey", data.get("accessToken"));
                model.put("auth_type", 2);
            }
            break;
            case SINA: {
                model.put("openid", data.get("uid"));
                model.put("access_token", data.get("accessToken"));
                model.put("auth_type", 3);
            }
            break;
        }
        // A platform other than the three cases reaches this call with no openid, token or
        // auth_type set. The platform is passed on to BindAccountSubscriber along with the
        // response.
        ApiServices.getPrivateApi()
                .bindThirdPartyAccount(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BindAccountSubscriber(this, this, platform));
    }

    /**
     * 更新绑定的状态
     */
    void updateBindStatus(TextView infoTextView, int status) {
        // Only 0 and 1 change the row; any other status leaves its text and color as they were.
        if (status == 0) {
            infoTextView.setText("去关联");
            infoTextView.setTextColor(ContextCompat.getColor(context,R.color.c_26E4BF));
        } else if (1 == status) {
            infoTextView.setText("已关联");
            infoTextView.setTextColor(ContextCompat.getColor(context,R.color.c_99FFFFFF));
        }
    }

    /**
     * 用户修改昵称
     */
    void updateNick() {
        // Empty text sends nothing, but whitespace-only text is sent as typed, because
        // TextUtils.isEmpty checks length only.
        if (TextUtils.isEmpty(editNick.getText()))
            return;

        RequestModel model = new RequestModel();
        model.put("nick", editNick.getText().toString());
        ApiServices.getPrivateApi()
                .updateNickname(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UpdateNickObserver(this, this));
    }

    /**
     * 图片压缩
     */
    private void compressAvatar() {
        // The callback is set on the shared ImageCompress instance before compress is called, and
        // it replaces any earlier callback.
        if (TextUtils.isEmpty(avatarPath))
            return;
        ImageCompress.getInstance().setCallback(new AvatarCompressCallback(this));
        Map<String, String> pathMap = new HashMap<>();
        pathMap.put("file", this.avatarPath);
        ImageCompress.getInstance().compress(pathMap);
    }

    /**
     * 更新头像
     */
    void uploadAvatar() {
        if (TextUtils.isEmpty(avatarPath))
            return;

        // The image goes as a form part named file, using the file's own name.
        File imgFile = new File(avatarPath);
        RequestBody imgBody = RequestBody.create(MultipartBody.FORM, imgFile);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", imgFile.getName(), imgBody);

        RequestModel model = new RequestModel();
        // Each private param becomes a text form body from its toString, for example type becomes
        // the text 5.
        model.put("type", 5);
        model.put("name", "file");

        Map<String, RequestBody> bodyMap = new HashMap<>();
        Map<String, ?> paramMap = model.getPriParams();
        for (Map.Entry<String, ?> entry : paramMap.entrySet()) {
            // Every param value must be non-null, since toString is called on it.
            RequestBody tempBody = RequestBody.create(MultipartBody.FORM, entry.getValue().toString());
            bodyMap.put(entry.getKey(), tempBody);
        }
        // The upload result passes through HttpResultFunction, then AvatarUploadFunction flat-maps
        // it into the next observable. UserInfoUpdateSubscriber handles the final result on the
        // schedulers from RxSchedulers.
        ApiServices.getPrivateApi()
                .uploadFileStatusToUrl(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", bodyMap, imgPart)
                .map(new HttpResultFunction()).flatMap(new AvatarUploadFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new UserInfoUpdateSubscriber(this, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 15 is handled; a cancel leaves avatarPath and the flag
        // unchanged.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            List<BaseMedia> resultList = com.bilibili.boxing.Boxing.getResult(data);
            // An empty result clears avatarPath without setting the flag. Otherwise the first
            // item's path is shown at once and kept for compression on the next onResume.
            if (ListUtils.isEmpty(resultList)) {
                avatarPath = "";
            } else {
                ImageLoader.displayAvatar(resultList.get(0).getPath(), imgAvatar, context);
                avatarPath = resultList.get(0).getPath();
                avatarChanged = true;
            }
        }
    }
}
