/*
 * Builds the monthly membership purchase screen. initData shows the last logged-in user's profile
 * and membership line, sets up a three-column plan grid and requests the plan list. The list
 * arrives in applyRentList, which selects the first plan and calls requestPay to ask the server
 * for that plan's price. The pay button then hands the selected plan's id and any coupon to
 * PayWayView, whose result callback is attached in initListeners. rentModel is the plan shared by
 * all these steps, and it stays null until a list with at least one entry arrives.
 */
package com.belvoro.player.fragment.usercenter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RentAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseFragment2;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.TitleView;

/**
 * 包月创建订单页面
 */
public class RentPayFragment extends BaseFragment2 {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.img_symbol)
    ImageView imgSymbol;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_monthly_rent)
    TextView txtMonthlyRent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pay_way_view)
    PayWayView payWayView;
    @BindView(R.id.btn_pay)
    Button btnPay;

    RentAdapter adapter;
    /**
     * Currently selected plan; onBtnPayClicked, requestPay and the success dialog all read it, and
     * the first two return early while it is null.
     */
    RentModel rentModel;
    double price;
    private boolean useCoupon = false;
    /**
     * Read by both onBtnPayClicked and requestPay, and each of them ignores it unless its cid is
     * non-empty.
     */
    private CouponsModel coupon;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_rent_pay;
    }

    @Override
    protected void readArguments() {
    }

    @Override
    protected void initListeners() {
        // Both helpers are given this fragment so they can act on it when a grid item is touched
        // or a payment finishes.
        recyclerView.addOnItemTouchListener(new RentItemClickAdapter(this));
        payWayView.setPayResultCallBack(new RentPayResultCallback(this));
    }

    @Override
    protected void initData() {
        // The header is filled from the local database, so it shows before any network response
        // arrives.
        showMemberInfo();
        adapter = new RentAdapter(context);
        // The 15 dp spacing is converted to pixels for the screen density, for example 45 px at
        // density 3.0.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration().setSpanCount(3).setIncludeEdge(true).
                setHorizontalSpacing(DensityUtils.dp2px(context, 15.0F)));
        recyclerView.setAdapter(adapter);
        // The adapter must already exist here, because applyRentList clears, fills and selects in
        // it when the response arrives.
        loadPayInfo();
    }

    @OnClick(R.id.btn_pay)
    public void onBtnPayClicked() {
        // A tap that KeyboardUtils.isFastClick reports as too quick is ignored, as is any tap made
        // before a plan is selected.
        if (KeyboardUtils.isFastClick())
            return;
        if (rentModel == null)
            return;
        // A coupon without a cid counts as no coupon, and in that case an empty string is sent as
        // its id.
        boolean isUseCoupon = coupon != null && !TextUtils.isEmpty(coupon.getCid());
        String couponId = isUseCoupon ? coupon.getCid() : "";
        payWayView.pay(rentModel.getRid(), isUseCoupon, couponId);
    }

    /**
     * Does nothing when no user is stored, so the header keeps its layout defaults.
     */
    void showMemberInfo() {
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user == null)
            return;
        //是否已开通过会员
        boolean isOpenMember = user.getState() != null &&
                (user.getState() == 3 || user.getState() == 4 || user.getState() == 5);
        // A null state counts as not a member, so the badge is hidden.
        imgSymbol.setVisibility(isOpenMember ? View.VISIBLE : View.GONE);
        txtName.setText(user.getNick());
        ImageLoader.display(user.getImage(), imgPortrait, context);

        SpannableStringBuilder sBuilder = new SpannableStringBuilder();
        // With continuePay equal to 1, the line is the formatted expiry followed by the renew
        // text. Otherwise state 2 shows str_member plus hasexpire with no date, and any other
        // state shows the date followed by str_member_ship.
        if (user.getContinuePay() != null && user.getContinuePay() == 1) {
            //自动续费
            sBuilder.append(NumberUtils.formatDate(user.getRentExp()));
            sBuilder.append("自动续费");
        } else {
            // Integer.valueOf(2).equals avoids unboxing, so a null state is treated like any state
            // other than 2 instead of throwing.
            if (!Integer.valueOf(2).equals(user.getState()))
                sBuilder.append(NumberUtils.formatDate(user.getRentExp()));
            sBuilder.append(Integer.valueOf(2).equals(user.getState()) ?
                    getString(com.belvoro.player.R.string.str_member) :
                    getString(com.belvoro.player.R.string.str_member_ship));
            //会员已过期
            if (Integer.valueOf(2).equals(user.getState()))
                sBuilder.append(getString(R.string.hasexpire));
        }
        txtMonthlyRent.setText(sBuilder);
    }

    /**
     * Does nothing before a plan is selected. The request carries rid and type 2. use_coupon is 0
     * when useCoupon is set and 1 otherwise, and cid is added only in the first case and only for
     * a coupon with a non-empty cid.
     */
    void requestPay() {
        if (rentModel == null)
            return;

        RequestModel model = new RequestModel();
        model.put("rid", rentModel.getRid());
        model.put("type", 2);

        if (useCoupon) {
            model.put("use_coupon", 0);
            if (coupon != null && !TextUtils.isEmpty(coupon.getCid())) {
                model.put("cid", coupon.getCid());
            }
        } else {
            model.put("use_coupon", 1);
        }
        // Called only after the last put, so no field is added to the model after encryption.
        model.encryptParam();
        // The response goes to RentCouponPriceObserver, which receives this fragment in both
        // constructor slots.
        ApiServices.getPrivateApi().getCouponPrice(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentCouponPriceObserver(this, this));
    }

    /**
     * Fetches the plan list with type 2, the same type requestPay sends, and RentListObserver
     * receives the response.
     */
    void loadPayInfo() {
        RequestModel model = new RequestModel();
        model.put("type", 2);
        ApiServices.getPrivateApi()
                .getRentList(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentListObserver(this, this));
    }

    /**
     * A null model leaves the grid and the current selection untouched.
     */
    void applyRentList(RentListModel rentListModel) {
        if (rentListModel == null)
            return;
        //包月列表数据
        adapter.clear();
        // The selection is cleared before the refill. With three plans, position 0 is selected and
        // its price is requested. With an empty list, rentModel stays null, so no plan from an
        // older list can still be paid for.
        rentModel = null;
        adapter.addData(rentListModel.getDiscontinueList());
        //默认选择第一个包月方案
        if (ListUtils.isNotEmpty(adapter.getData())) {
            adapter.setSelectedPosition(0);
            rentModel = adapter.getData().get(0);
            requestPay();
        }
    }

    /**
     * Shows a non-cancelable dialog that closes only through its confirm button, whose listener is
     * given the dialog. It requires rentModel to be set, since rentModel is read without a null
     * check.
     */
    void showPaySuccessDialog() {
        View contentView = View.inflate(context, R.layout.dialog_rent_pay_succ, null);
        AlertDialog alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(contentView).create();

        Button btnCommit = contentView.findViewById(R.id.btn_commit);
        TextView txtMouth = contentView.findViewById(R.id.txt_mouth);
        TextView txtDay = contentView.findViewById(R.id.txt_day);

        btnCommit.setOnClickListener(new RentConfirmClickListener(this, alertDialog));
        SpannableStringBuilder builder = new SpannableStringBuilder("您的会员已续费：");
        // index marks where the duration starts, here after the 8 prefix characters, so only the
        // appended text is colored.
        int index = builder.length();
        builder.append(rentModel.getDurStr());
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.c_1C9E85)), index,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtMouth.setText(builder);
        // Remaining days are the stored rentDays plus the plan's durDay; for example, 10 stored
        // days and a 30-day plan show 40. The line stays unset when no user or no rentDays is
        // stored.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null && user.getRentDays() != null)
            txtDay.setText("会员剩余天数：" + (user.getRentDays() + rentModel.getDurDay()) + getString(R.string.day));
        alertDialog.show();
    }
}
