/*
 * Drives paying for a membership plan. initData shows the last logged-in user and requests the
 * type-2 rent list, and handleRentList fills the horizontal plan list and selects its first entry.
 * requestPay then asks the server to price that plan under the current coupon choice. A coupon
 * picker result (request code 21) updates useCoupon_i and couponsModel and prices the plan again.
 * payWithCoupon places an order with the chosen coupon, and showPaySuccessDialog reports the
 * renewal. Every network reply and click goes to a separate listener class that is handed this
 * activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RentAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.IntentUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.manager.ActivityStack;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

public class RentPayActivity extends BaseActivity {
    /** @en title view */
    @BindView(R.id.title_view)          TitleView titleView;
    /** @en pay btn */
    @BindView(R.id.btn_pay)             Button btnPay;
    /** @en recycler view */
    @BindView(R.id.recycler_view)       RecyclerView recyclerView;
    /** @en linear item view */
    @BindView(R.id.ll_coupons)          LinearItemView llCoupons;
    /** @en pay way view */
    @BindView(R.id.pay_way_view)        PayWayView payWayView;

    /**
     * Avatar and nickname of the last logged-in user, filled in initData when such a user exists.
     */
    @BindView(R.id.img_portrait)        ImageView imgPortrait;
    @BindView(R.id.txt_name)            TextView txtName;
    @BindView(R.id.txt_monthly_rent)    TextView txtMonthlyRent;

    /** @en rent adapter */
    RentAdapter adapter_i;

    /**
     * Plan being paid for; null until the rent list arrives, and while null requestPay and
     * payWithCoupon return without a request.
     */
    RentModel rentModel;
    /** @en coupons m */
    CouponsModel couponsModel;

    double amount;

    /**
     * Starts true, so the first price request is sent as a coupon request with no cid.
     */
    boolean useCoupon_i = true;

    int selectedIndex = 0;

    public static void start(Context from_i){
        // Passes an empty Bundle, which is why initIntent has nothing to read.
        IntentUtils.startActivity(from_i, RentPayActivity.class,new Bundle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rent_pay;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initData() {
        // With no stored user, the name and portrait keep their layout defaults.
        UserEntity user_i = DatabaseManager.getLastLoginUser();
        if(user_i!=null){
            txtName.setText(user_i.getNick());
            ImageLoader.display(user_i.getImage(),imgPortrait,activity);
        }
        adapter_i = new RentAdapter(activity);
        // Plans scroll horizontally with ten dp between items.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setOrientation(RecyclerView.HORIZONTAL).setHorizontalSpacing(DensityUtils.dp2px(activity,10.0F)));
        recyclerView.setAdapter(adapter_i);
        loadRentInfo();
    }

    @Override
    protected void initTitleBar() {
        // The left button gets its own listener instead of the default back handling used on the
        // other screens.
        titleView.setLeftBtnImg(new RentPayBackClickListener(this));
        titleView.setRightBtn(R.mipmap.ic_nav_record, new RentRecordClickListener(this));
        recyclerView.addOnItemTouchListener(new RentPayItemListener(this));
        llCoupons.setOnClickListener(new RentPayCouponClickListener(this));
        payWayView.setPayResultCallBack(new RentPayResultListener(this));
        btnPay.setOnClickListener(new RentPayConfirmClickListener(this));
    }

    /** @en load rent info */
    private void loadRentInfo(){
        RequestModel model_i=new RequestModel();
        model_i.put("type",2);
        ApiServices.getPrivateApi().getRentList(model_i.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new RentPayListCallback(RentPayActivity.this,RentPayActivity.this));
    }

    /** @en handle rent model list */
    void handleRentList(RentListModel listModel){
        // A null reply leaves the current list and selection unchanged.
        if(listModel==null){
            return;
        }
        // Only the discontinue list of the reply is shown.
        adapter_i.setData(listModel.getDiscontinueList());
        // An empty list leaves rentModel as it was and sends no price request.
        if(ListUtils.isNotEmpty(adapter_i.getData())){
            rentModel = adapter_i.getData().get(0);
            requestPay();
        }
    }

    /** @en request pay info */
    final void requestPay(){
        if(rentModel == null){
            return;
        }
        RequestModel model_i = new RequestModel();
        model_i.put("rid",rentModel.getRid());
        model_i.put("type",2);
        // The server flag is the opposite of the field: use_coupon 0 is sent when a coupon is in
        // use and 1 when it is not.
        if(useCoupon_i){
            model_i.put("use_coupon",0);
            // The cid is added only for a chosen coupon with a non-empty id, so the first request
            // after load sends use_coupon 0 alone.
            if(couponsModel!=null&&!TextUtils.isEmpty(couponsModel.getCid())){
                model_i.put("cid",couponsModel.getCid());
            }
        }else{
            model_i.put("use_coupon",1);
        }
        model_i.encryptParam();
        ApiServices.getPrivateApi().getCouponPrice(model_i.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new RentCouponPriceCallback(RentPayActivity.this,RentPayActivity.this));
    }

    /** @en pay with coupons */
    final void payWithCoupon(){
        // An order needs both a plan rid and a coupon cid; without either, nothing is sent.
        if(rentModel == null || TextUtils.isEmpty(rentModel.getRid())){
            return;
        }
        if(couponsModel==null || TextUtils.isEmpty(couponsModel.getCid())){
            return;
        }
        RequestModel re_i=new RequestModel();
        re_i.put("rid",rentModel.getRid());
        re_i.put("cid",couponsModel.getCid());
        re_i.put("type",2);
        re_i.encryptParam();
        ApiServices.getPrivateApi().getNoPayOrder(re_i.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new RentPayStatusCallback(RentPayActivity.this,RentPayActivity.this));
    }

    /** @en show pay success dialog */
    final void showPaySuccessDialog(){
        // The dialog cannot be cancelled, so only the commit button, through
        // RentPayDismissListener, closes it.
        View view_i = View.inflate(activity, R.layout.dialog_rent_pay_succ,null);
        AlertDialog.Builder builder_i = new AlertDialog.Builder(activity).setCancelable(false).setView(view_i);
        final AlertDialog dialog_i = builder_i.create();
        Button btnCommit = view_i.findViewById(R.id.btn_commit);
        TextView txtMouth = view_i.findViewById(R.id.txt_mouth);
        TextView txtDay = view_i.findViewById(R.id.txt_day);
        btnCommit.setOnClickListener(new RentPayDismissListener(this,dialog_i));
        SpannableStringBuilder sp_i = new SpannableStringBuilder("您的会员已续费：");
        // Marks where the duration text begins after the 8-character prefix, so the colour span
        // covers only the appended duration, from index 8 to the end.
        int index = sp_i.length();
        // rentModel is dereferenced without a check, so this dialog may only be shown once a plan
        // is selected.
        sp_i.append(rentModel.getDurStr());
        sp_i.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.c_1C9E85)),index,sp_i.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMouth.setText(sp_i);
        UserEntity user_i = DatabaseManager.getLastLoginUser();
        // Remaining days are shown as the stored rent days plus the plan's days. The stored user
        // record is not changed here.
        if(user_i!=null&&user_i.getRentDays()!=null){
            txtDay.setText("会员剩余天数："+(user_i.getRentDays()+rentModel.getDurDay())+getString(R.string.day));
        }
        dialog_i.show();
    }

    @Override
    public void onBackPressed() {
        // Launches the home screen first when it is not in the activity stack, so going back does
        // not leave the app with no home screen.
        if (!ActivityStack.getInstance().hasActivity(HomeActivity.class)) {
            HomeActivity.launch(activity);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 21 is handled; any other result keeps the current
        // coupon choice.
        if(requestCode==21&&resultCode==RESULT_OK){
            Bundle bundle = data.getExtras();
            if(bundle!=null){
                // A missing boolean reads as false, which clears the coupon.
                useCoupon_i  = bundle.getBoolean(getString(R.string.intent_key_boolean));
                if(useCoupon_i){
                    couponsModel = bundle.getParcelable(getString(R.string.intent_key_id));
                }else{
                    couponsModel=null;
                }
                // Prices the plan again so the shown amount matches the new coupon choice.
                requestPay();
            }
        }
    }
}
