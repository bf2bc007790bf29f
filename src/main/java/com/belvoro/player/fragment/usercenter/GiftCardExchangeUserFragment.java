/*
 * Lets a logged-in user redeem a gift card. The fragment loads a captcha image for the current
 * user, checks that both the card number and the captcha code were typed, and then posts them to
 * the private exchange API. initData builds captchaUrl and loads the image. A tap on the image
 * reloads from that same URL, so initData must have run first. The Next button validates the input
 * and sends the request only when both fields are filled; a separate subscriber handles the
 * response.
 */
package com.belvoro.player.fragment.usercenter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvoro.player.R;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.SuccessDialog;

/**
 * 礼品卡兑换
 */

public class GiftCardExchangeUserFragment extends BaseFragment2 {
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;

    /**
     * Built afresh in initData (which runs again when the view is re-created) with the user id
     * appended; if no user is logged in the URL ends with an empty uid.
     */
    private String captchaUrl;
    /**
     * Created on the first showLoading call and reused after that, so repeated calls show the same
     * dialog instead of stacking new ones.
     */
    private SuccessDialog loadingDialog3;

    /**
     * 显示加载框
     */
    final void showLoading() {
        if (loadingDialog3 == null) {
            loadingDialog3 = new SuccessDialog(context, 500);
        }
        loadingDialog3.showDefault();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_gift_card_exchange_user;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initListeners() {
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editInput);
    }

    @Override
    protected void initData() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        captchaUrl = UrlConfig.getApiUrl() + "index.php?m=belvoro&c=account&a=sendImageCode&uid=";
        if (user != null) {
            captchaUrl = captchaUrl.concat(user.getUid());
        }
        // The disk cache is off and the memory cache is skipped, so each load asks the server for
        // a captcha rather than reusing a stored image. The placeholder fills the view while the
        // image loads.
        ImageLoader.load(captchaUrl, context).placeholder(R.drawable.bg_white_gray_selector).signature(new TimestampCacheKeyGenerator(this)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgCode);
    }

    protected boolean checkInput() {
        // The card number is checked before the code, so when both fields are empty only the
        // card-number tip appears.
        if (TextUtils.isEmpty(editInput.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.gift_card_input_tip), txtErrorTip);
            return false;
        } else if (TextUtils.isEmpty(editCode.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.gift_card_code_input_tip), txtErrorTip);
            return false;
        } else {
            return true;
        }
    }

    protected void submitExchange() {
        RequestModel model = new RequestModel();
        model.put("extype", 2);
        // Values are sent as typed, without trimming. checkInput rejects only zero-length text, so
        // a field holding spaces passes and is sent as is.
        model.put("cardno", editInput.getText().toString());
        model.put("code", editCode.getText().toString());

        ApiServices.getPrivateApi().exchangeGiftCard(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new GiftCardExchangeSubscriber(this, this, true, false));
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        editInput.clearFocus();
        if (checkInput()) {
            submitExchange();
        }
    }

    @OnClick(R.id.img_code)
    public void onImgCodeClicked() {
        // This is the same request as in initData, with a new signature object. With both caches
        // still off, each tap fetches the image from captchaUrl again.
        ImageLoader.load(captchaUrl, context).placeholder(R.drawable.bg_white_gray_selector).signature(new TimestampKeyGenerator(this)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgCode);
    }
}
