/*
 * Gift card redemption screen where the user types a card number and the text of an image captcha.
 * The captcha is loaded for the last logged-in user, and a horizontal row of coupons is fetched
 * when the screen starts. Package-visible fields and methods are reached by separate listener and
 * callback classes that are built in initTitleBar and in the request methods and given this
 * activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CouponsHorizonAdapter;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.config.ApiConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;

import java.util.List;

/**
 * 礼品卡兑换页面
 */
public class GiftCardExchangeUserActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.edit_input)
    EditText editInput;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.linear_more)
    LinearItemView linearMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Captcha address. initData appends the uid of the last logged-in user, so with no user the
     * address ends in an empty "uid=".
     */
    String imageCodeUrl = ApiConfig.getBaseUrl() + "index.php?m=belvoro&c=account&a=sendImageCode&uid=";
    private CouponsHorizonAdapter adapter;
    private SuccessDialog successDialog;

    public static void start(Context context) {
        IntentUtils.startActivity(context, GiftCardExchangeUserActivity.class, new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_exchange_user;
    }

    @Override
    protected void initData() {
        UserEntity entity = DatabaseManager.getLastLoginUser();
        if (null != entity) {
            // concat returns a new string, so the result is stored back into the field.
            imageCodeUrl = imageCodeUrl.concat(entity.getUid());
        }
        // Skipping both the disk cache and the memory cache makes each load fetch a fresh captcha
        // image instead of showing a stored one.
        ImageLoader.load(imageCodeUrl, activity).placeholder(R.drawable.bg_white_gray_selector)
                .signature(new GiftCardGlideKeyUpdater(this))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgCode);
        // Puts 10dp of spacing between items in the horizontal coupon row.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setOrientation(RecyclerView.HORIZONTAL)
                .setHorizontalSpacing(DensityUtils.dp2px(activity, 10.0F)));
        adapter = new CouponsHorizonAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The adapter is created before loadCoupons starts its request, because showCoupons adds
        // results to it.
        loadCoupons();
    }

    @Override
    protected void initIntent() {

    }


    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        imgCode.setOnClickListener(new GiftCardAvatarClickListener(this));
        btnNext.setOnClickListener(new GiftCardClearFocusClickListener(this));
        KeyboardUtils.hideErrorTipOnInput(txtErrorTip, editInput);
        linearMore.setOnClickListener(new GiftCardCouponsClickListener(this));
    }


    /**
     * Checks the card number first and then the captcha, showing the tip for the first empty field
     * only. Text made only of spaces passes, because TextUtils.isEmpty tests length alone.
     */
    protected boolean checkInput() {
        if (TextUtils.isEmpty(editInput.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.gift_card_input_tip), txtErrorTip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            KeyboardUtils.showErrorTip(getString(R.string.gift_card_code_input_tip), txtErrorTip);
            return false;
        }

        return true;
    }

    /**
     * 提交兑换
     */
    protected void submitExchange() {
        // Sends the card number and captcha exactly as typed, without trimming, along with the
        // fixed extype of 2.
        RequestModel requestModel = new RequestModel();
        requestModel.put("extype", 2);
        requestModel.put("cardno", editInput.getText().toString());
        requestModel.put("code", editCode.getText().toString());
        // The result goes to GiftCardExchangeCallback on the schedulers from RxSchedulers; its two
        // flags are the reverse of those passed for the coupon request.
        ApiServices.getPrivateApi().exchangeGiftCard(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new GiftCardExchangeCallback(this, this, true, false));
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        RequestModel requestModel = new RequestModel();
        // The only filter sent is type 0.
        requestModel.put("type", 0);
        ApiServices.getPrivateApi().getCoupons(requestModel.getPriParams()).compose(RxSchedulers.applySchedulers())
                .subscribe(new GiftCardCouponsCallback(this, this, false, true));
    }

    /**
     * 显示优惠券，如果列表为空则不显示
     */
    final void showCoupons(List<CouponsModel> coupons) {
        // An empty list hides both the "more" row and the coupon row.
        if (ListUtils.isEmpty(coupons)) {
            linearMore.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearMore.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Clearing before adding replaces the data, so a reload does not duplicate coupons.
            adapter.clear();
            adapter.addData(coupons);
        }
    }

    /**
     * 显示提示框
     */
    final void startCountdown() {
        // The dialog is built once and reused, and its dismiss listener is attached only when it
        // is created.
        if (null == successDialog) {
            successDialog = new SuccessDialog(activity, 500);
            successDialog.setOnDismissListener(new GiftCardExchangeDismissListener(this));
        }
        successDialog.showDefault();
    }

}
