/*
 * Profile screen that fills its rows from the last logged-in user in the local database: nickname,
 * masked phone, avatar, email state and the QQ, WeChat and Weibo link states. It also wires each
 * row to its editor or binding flow. A new avatar goes through stages: the picker result stores
 * avatarPath and sets pendingAvatarUpload, and onResume then hands the image to the compressor.
 * uploadAvatarFile sends the file at avatarPath and, through AvatarUploadMapper and
 * AvatarUploadObserver, sets it as the avatar. The observer's event 2 reaches updateValue, which
 * sets pendingRefresh so that the next onResume reloads the data.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.http.HttpResultFunction;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ImageCompress;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.MaskUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity {
  /**
   * Path of the picked image, empty when the picker returned nothing; AvatarUploadMapper
   * overwrites it with the uploaded file's path, which AvatarUploadObserver then saves to the user
   * record.
   */
  String avatarPath;
  
  /**
   * Created in initTitleBar with this activity.
   */
  UMAuthListener authListener;
  
  @BindView(R.id.img_avatar)
  ImageView imgAvatar;
  
  @BindView(R.id.linear_nick)
  LinearItemView linearNick;
  
  @BindView(R.id.linear_phone)
  LinearItemView linearPhone;
  
  @BindView(R.id.linear_qq)
  LinearItemView linearQq;
  
  @BindView(R.id.linear_wechat)
  LinearItemView linearWechat;
  
  @BindView(R.id.linear_weibo)
  LinearItemView linearWeibo;
  
  @BindView(R.id.ll_address)
  LinearItemView llAddress;
  
  @BindView(R.id.ll_email)
  LinearItemView llEmail;
  
  @BindView(R.id.ll_other_info)
  LinearItemView llOtherInfo;
  
  /**
   * Set when a picked image arrives; onResume consumes and clears it, so compression starts once
   * the screen is back in front and runs once per pick.
   */
  private boolean pendingAvatarUpload = false;
  
  /**
   * Set by updateValue on event type 2; onResume reloads the data once and clears it.
   */
  private boolean pendingRefresh = false;
  
  @BindView(R.id.rl_avatar)
  RelativeLayout rlAvatar;
  
  @BindView(R.id.title_view)
  TitleView titleView;
  
  /**
   * A null or empty auth map sends nothing.
   */
  void bindThirdParty(SHARE_MEDIA platform, Map<String, String> authData) {
    if (ListUtils.isEmpty(authData))
      return; 
    // Every platform sends uid as openid: QQ sends accessToken as openkey with auth_type 2, WEIXIN
    // sends it as access_token with 1, and SINA as access_token with 3.
    RequestModel requestModel = new RequestModel();
    switch (platform) {
      case QQ:
        requestModel.put("openid", authData.get("uid"));
        requestModel.put("openkey", authData.get("accessToken"));
        requestModel.put("auth_type", 2);
        break;
      case WEIXIN:
        requestModel.put("openid", authData.get("uid"));
        requestModel.put("access_token", authData.get("accessToken"));
        requestModel.put("auth_type", 1);
        break;
      case SINA:
        requestModel.put("openid", authData.get("uid"));
        requestModel.put("access_token", authData.get("accessToken"));
        requestModel.put("auth_type", 3);
        break;
      // Other platforms add no fields, and the request below is still sent with only the base
      // parameters.
      default:
        break;
    } 
    // The result goes to ShareBindSubscriber along with the platform it was for.
    ApiServices.getPrivateApi().bindThirdPartyAccount(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new ShareBindSubscriber(this, this, platform));
  }
  
  /**
   * A bind state of 0 shows the link prompt in the c_26E4BF color and 1 shows the linked label in
   * c_99FFFFFF; any other value leaves the text view as it was.
   */
  void setBindText(TextView textView, int bindState) {
    if (bindState == 0) {
      textView.setText("去关联");
      textView.setTextColor(ContextCompat.getColor(this.activity, R.color.c_26E4BF));
    } else if (1 == bindState) {
      textView.setText("已关联");
      textView.setTextColor(ContextCompat.getColor(this.activity, R.color.c_99FFFFFF));
    } 
  }
  
  public static void start(Context context) {
    IntentUtils.startActivity(context, UserInfoActivity.class, new Bundle());
  }
  
  private void updateNick() {
    // Sends the nickname currently shown in the nick row; an empty field sends no request.
    if (TextUtils.isEmpty(this.linearNick.infoView.getText()))
      return; 
    RequestModel requestModel = new RequestModel();
    requestModel.put("nick", this.linearNick.infoView.getText().toString());
    ApiServices.getPrivateApi().updateNickname(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new UserInfoUpdateCallback(this, this));
  }
  
  private void uploadAvatar() {
    // With no picked path there is nothing to compress, so no callback is set and nothing starts.
    if (TextUtils.isEmpty(this.avatarPath))
      return; 
    // The callback is set before compress is called so that the result is delivered to a callback
    // bound to this activity.
    ImageCompress.getInstance().setCallback(new ImageCompressCallback(this));
    Map<String, String> hashMap = new HashMap<>();
    // The image is passed under the key file, so the compressed result is keyed by that name as
    // well.
    hashMap.put("file", this.avatarPath);
    ImageCompress.getInstance().compress(hashMap);
  }
  
  // Uploads the picked image, then links the returned file id to the account as avatar
  final void uploadAvatarFile() {
    if (TextUtils.isEmpty(this.avatarPath))
      return; 
    File file = new File(this.avatarPath);
    // The image goes up as one multipart part named file that carries the file's own name.
    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
    RequestModel requestModel = new RequestModel();
    requestModel.put("type", 5);
    requestModel.put("name", "file");
    Map hashMap = new HashMap<>();
    // The type and name fields pass through RequestModel's private parameters and each value is
    // wrapped as a form body, so they travel as multipart fields beside the file.
    for (Map.Entry entry : requestModel.getPriParams().entrySet())
      hashMap.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, entry.getValue().toString())); 
    // HttpResultFunction unwraps the upload response so that AvatarUploadMapper receives the
    // upload status and can send the avatar request with its fid. The schedulers are applied to
    // the whole chain, and AvatarUploadObserver handles the final status with this activity as
    // loading view.
    ApiServices.getPrivateApi().uploadFileStatusToUrl(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", hashMap, part).map(new HttpResultFunction()).flatMap(new AvatarUploadMapper(this)).compose(RxSchedulers.applySchedulers()).subscribe(new AvatarUploadObserver(this, this));
  }
  
  @Override
  protected void initData() {
    // Without a saved user nothing is filled, and the rows keep whatever text they already show.
    UserEntity userEntity = DatabaseManager.getLastLoginUser();
    if (userEntity != null) {
      int bindState;
      TextView textView;
      this.linearNick.infoView.setText(userEntity.getNick());
      this.linearPhone.infoView.setText(MaskUtils.maskPhone(userEntity.getPhone()));
      ImageLoader.displayAvatar(userEntity.getImage(), this.imgAvatar, this.activity);
      // An empty email shows the bind prompt in the accent color; any stored email shows the bound
      // label.
      if (TextUtils.isEmpty(userEntity.getEmail())) {
        this.llEmail.infoView.setText("去绑定");
        this.llEmail.infoView.setTextColor(ContextCompat.getColor(this.activity, R.color.c_26E4BF));
      } else {
        this.llEmail.infoView.setText("已绑定");
        this.llEmail.infoView.setTextColor(ContextCompat.getColor(this.activity, R.color.c_99FFFFFF));
      } 
      textView = this.linearQq.infoView;
      // Each link flag is unboxed with intValue(), so the saved user is expected to hold values
      // for all three platforms.
      bindState = userEntity.getQq().intValue();
      setBindText(textView, bindState);
      textView = this.linearWechat.infoView;
      bindState = userEntity.getWeixin().intValue();
      setBindText(textView, bindState);
      textView = this.linearWeibo.infoView;
      bindState = userEntity.getWeibo().intValue();
      setBindText(textView, bindState);
    } 
  }
  
  @Override
  protected int getLayoutId() {
    // Registers for bus events when the layout id is requested, so updateValue can receive them;
    // onDestroy unregisters.
    EventBus.getDefault().register(this);
    return R.layout.act_user_info;
  }
  
  @Override
  protected void initIntent() {}
  
  @Override
  protected void initTitleBar() {
    this.titleView.setDefaultStyle();
    this.titleView.extraView.setVisibility(View.VISIBLE);
    this.rlAvatar.setOnClickListener(new AvatarPickClickListener(this));
    this.linearNick.setOnClickListener(new NickEditClickListener(this));
    this.llAddress.setOnClickListener(new AddressClickListener(this));
    this.llOtherInfo.setOnClickListener(new OtherInfoClickListener(this));
    this.linearPhone.setOnClickListener(new UnbindPhoneClickListener(this));
    this.llEmail.setOnClickListener(new BindEmailClickListener(this));
    // Created before the Weibo, WeChat and QQ row listeners are attached.
    this.authListener = new UserInfoShareAuthListener(this);
    this.linearWeibo.setOnClickListener(new UserInfoSinaLoginClickListener(this));
    this.linearWechat.setOnClickListener(new UserInfoWeixinLoginClickListener(this));
    this.linearQq.setOnClickListener(new QqBindClickListener(this));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 15 is the avatar picker; other results belong to the share SDK
    if (requestCode == 15 && resultCode == -1) {
      // Boxing.getResult reads the picked media list from the returned intent.
      List<BaseMedia> list = Boxing.getResult(data);
      if (ListUtils.isEmpty(list)) {
        // An empty result clears the path and leaves the upload flag unset, so onResume uploads
        // nothing.
        this.avatarPath = "";
      } else {
        // The preview is drawn at once from the local path, while the upload waits for onResume
        // through pendingAvatarUpload.
        ImageLoader.displayAvatar(((BaseMedia)list.get(0)).getPath(), this.imgAvatar, this.activity);
        this.avatarPath = ((BaseMedia)list.get(0)).getPath();
        this.pendingAvatarUpload = true;
      } 
    } else {
      // The share SDK receives every result that is not a successful pick under code 15, including
      // cancelled pick results.
      UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    } 
  }
  
  @Override
  protected void onDestroy() {
    // Unregisters from the bus and releases the share SDK before the base class tears the activity
    // down.
    EventBus.getDefault().unregister(this);
    UMShareAPI.get(this.activity).release();
    super.onDestroy();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // The refresh runs before the avatar upload, and each flag is cleared right after its action
    // so that one set flag triggers one run.
    if (this.pendingRefresh) {
      initData();
      this.pendingRefresh = false;
    } 
    if (this.pendingAvatarUpload) {
      uploadAvatar();
      this.pendingAvatarUpload = false;
    } 
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateValue(Bundle event) {
    // Only event type 2, posted by AvatarUploadObserver, is acted on, and on the main thread; the
    // reload is deferred to onResume instead of running here.
    int eventType = EventFactory.getEventType(event);
    if (eventType == 2)
      this.pendingRefresh = true; 
  }
}
