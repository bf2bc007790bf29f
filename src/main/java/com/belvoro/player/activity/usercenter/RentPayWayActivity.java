/*
 * Confirms a membership payment. It shows the plan's duration and price, the coupon deduction and
 * the amount due, then pays through the payment-method view. start packs the plan, a
 * coupon-enabled flag, the coupon and the amount text into a Bundle, and initIntent reads them
 * back with the same string-resource keys. initData only renders those values and computes the
 * deduction, while payment outcomes go to RentPayWayResultListener. showPaySuccessDialog shows the
 * renewal summary.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayWayActivity extends BaseActivity {

    @BindView(R.id.title_view)      TitleView titleView;
    @BindView(R.id.pay_way_view)    PayWayView payWayView;
    @BindView(R.id.btn_pay)         Button btnPay;
    @BindView(R.id.txt_dur)         TextView txtDur;
    @BindView(R.id.txt_amount)      TextView txtAmount;
    @BindView(R.id.txt_coupons)     TextView txtCoupons;
    @BindView(R.id.txt_coun)        TextView txtCoun;

    /**
     * Null when the activity was started without extras, and then initData leaves every text
     * unset.
     */
    RentModel rentModel;
    /**
     * True only when start received a coupon with a non-empty cid.
     */
    boolean useCoupon_i;
    CouponsModel coupon;
    /**
     * Amount due as worked out by the caller; it is only formatted here, not recomputed.
     */
    private String countText;

    public static void start(Context from_i, RentModel rentModel_i, CouponsModel coupon, String countText){
        // Without a plan, nothing is launched.
        if(rentModel_i==null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(from_i.getString(R.string.intent_key_parcelable),rentModel_i);
        // A coupon without a cid is still stored below, but it turns off the deduction display.
        boolean couponsEnable = coupon!=null&& !TextUtils.isEmpty(coupon.getCid());
        bundle.putBoolean(from_i.getString(R.string.intent_key_boolean),couponsEnable);
        if(coupon!=null){
            // The single coupon goes under the intent_key_parcelable_array_list key, and
            // initIntent reads it from that same key.
            bundle.putParcelable(from_i.getString(R.string.intent_key_parcelable_array_list),coupon);
        }
        bundle.putString(from_i.getString(R.string.intent_key_string),countText);
        IntentUtils.startActivity(from_i, RentPayWayActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_pay_way;
    }

    @Override
    protected void initIntent() {
        Bundle bundle_i = getIntent().getExtras();
        if(bundle_i!=null){
           rentModel = bundle_i.getParcelable(getString(R.string.intent_key_parcelable));
           // Defaults to false when the extra is missing, so no deduction is shown.
           useCoupon_i=bundle_i.getBoolean(getString(R.string.intent_key_boolean));
           coupon = bundle_i.getParcelable(getString(R.string.intent_key_parcelable_array_list));
           countText = bundle_i.getString(getString(R.string.intent_key_string));
        }
    }

    @Override
    protected void initTitleBar() {
        titleView.setDefaultBack();
        payWayView.setPayResultCallBack(new RentPayWayResultListener(this));
        btnPay.setOnClickListener(new RentPayWayConfirmListener(this));
    }

    @Override
    protected void initData() {
        if(rentModel!=null){
            txtDur.setText(rentModel.getDurStr());
            txtAmount.setText(NumberUtils.formatPrice(rentModel.getPrice()).concat(getString(R.string.unit_yuan)));
            // When launched through start, a true flag means coupon is non-null, so the type
            // checks below cannot hit a null coupon.
            if(useCoupon_i){
                // type 1: fixed amount off; type 2: discount given in tenths of the price (折)
                double coupDiscount = 0.0;
                // Any type other than 1 or 2 leaves the deduction at 0.
                if(coupon.getType()==1){
                    coupDiscount = NumberUtils.toDouble(coupon.getDiscount());
                }else if(coupon.getType() == 2){
                    // For example, a discount of 8 (8折) on price 50 takes 50 - 8/10*50 = 10 off.
                    coupDiscount = (1 - NumberUtils.toDouble(coupon.getDiscount())/10.0) * NumberUtils.toDouble(rentModel.getPrice());
                }
                // The deduction is negated so it reads as money taken off; for example, 10 off is
                // shown as -10 followed by the yuan unit.
                txtCoupons.setText(NumberUtils.formatDecimal(0-coupDiscount).concat(getString(R.string.unit_yuan)));
            }else{
                // Without a coupon, a zero deduction is shown instead of leaving the field blank.
                txtCoupons.setText(NumberUtils.formatDecimal(0.0).concat(getString(R.string.unit_yuan)));
            }
            // The amount due comes from countText rather than from price minus deduction, so the
            // two values can differ.
            txtCoun.setText(NumberUtils.formatPrice(countText).concat(getString(R.string.unit_yuan)));
        }
    }

    /**
     * Shows the same non-cancellable renewal dialog as RentPayActivity. It needs a non-null
     * rentModel, and only RentPayWayDialogListener closes it.
     */
    final void showPaySuccessDialog(){
        View view_i = View.inflate(activity, R.layout.dialog_rent_pay_succ,null);
        AlertDialog.Builder builder_i = new AlertDialog.Builder(activity).setCancelable(false).setView(view_i);
        final AlertDialog dialog_i = builder_i.create();
        Button btnCommit = view_i.findViewById(R.id.btn_commit);
        TextView txtMouth = view_i.findViewById(R.id.txt_mouth);
        TextView txtDay = view_i.findViewById(R.id.txt_day);
        btnCommit.setOnClickListener(new RentPayWayDialogListener(this,dialog_i));
        SpannableStringBuilder sp_i = new SpannableStringBuilder("您的会员已续费：");
        // The index is 8, the length of the prefix, so the colour span covers just the duration
        // text appended after it.
        int index = sp_i.length();
        sp_i.append(rentModel.getDurStr());
        sp_i.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_1C9E85)),index,sp_i.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMouth.setText(sp_i);
        UserEntity user_i = DatabaseManager.getLastLoginUser();
        // The remaining-day line is set only when a user with stored rent days exists, as the
        // stored days plus the plan's days.
        if(user_i!=null&&user_i.getRentDays()!=null){
            txtDay.setText("会员剩余天数："+(user_i.getRentDays()+rentModel.getDurDay())+getString(R.string.day));
        }
        dialog_i.show();
    }
}
