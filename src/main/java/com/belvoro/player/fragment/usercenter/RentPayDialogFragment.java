/*
 * A monthly-rent payment dialog. It shows the logged-in user's name, avatar, VIP mark and
 * membership text, loads rent plans into a three-column grid and hands payment to PayWayView.
 * loadRentList goes through RentListCallback and dispatchRentList to handleRentList, which fills
 * the adapter, preselects the first plan and calls submitRentOrder for its price via
 * RentPayPriceCallback. The pay button sends the selected plan's rid and coupon choice to
 * payWayView.pay. selectedRent is shared by these paths and by PlanClickListener.
 */
package com.belvoro.player.fragment.usercenter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.GridSpacingItemDecoration;
import com.belvoro.player.adapter.RentAdapter;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.BaseDialogFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentListModel;
import com.belvoro.player.model.RentModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ClickUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.PayWayView;
import com.belvoro.player.widget.SuccessDialog;
import com.belvoro.player.widget.TitleView;

/**
 * <p>包月支付</p>
 */
public class RentPayDialogFragment extends BaseDialogFragment {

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
     * Null until plans load; the pay button and submitRentOrder do nothing while it is null.
     */
    RentModel selectedRent;
    private CouponsModel selectedCoupon;
    private SuccessDialog payPopup;
    private boolean useCoupon = false;
    double amount;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_rent_pay;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initData() {
        showUserInfo();
        adapter = new RentAdapter(context);
        // Three columns with edge spacing included and 15dp horizontal spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration()
                .setSpanCount(3)
                .setIncludeEdge(true)
                .setHorizontalSpacing(DensityUtils.dp2px(context, 15.0F)));
        recyclerView.setAdapter(adapter);
        loadRentList();
    }


    @Override
    protected void initViews() {
        titleView.setRightBtn(R.mipmap.alert_exit, new ExitClickListener(this));
        recyclerView.addOnItemTouchListener(new PlanClickListener(this));
        payWayView.setPayResultCallBack(new PayResultCallback(this));
    }

    @OnClick({R.id.btn_pay})
    public void onViewClicked() {
        // Drops repeated taps in quick succession.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (selectedRent == null) return;

        // A coupon counts only when one is selected and has a non-empty cid, and otherwise an
        // empty id is sent. This local shadows the useCoupon field, and submitRentOrder reads the
        // field.
        boolean useCoupon = selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid());
        String couponId = useCoupon ? selectedCoupon.getCid() : "";
        payWayView.pay(selectedRent.getRid(), useCoupon, couponId);
    }


    final void submitRentOrder() {
        if (selectedRent == null) return;

        RequestModel data = new RequestModel();
        data.put("rid", selectedRent.getRid());
        data.put("type", 2);

        if (useCoupon) {
            data.put("use_coupon", 0);
            if (selectedCoupon != null && !TextUtils.isEmpty(selectedCoupon.getCid())) {
                data.put("cid", selectedCoupon.getCid());
            }
        } else {
            data.put("use_coupon", 1);
        }

        // Runs after all fields are put and before getPriParams reads them.
        data.encryptParam();

        ApiServices.getPrivateApi()
                .getCouponPrice(data.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentPayPriceCallback(this, this));

    }

    private void loadRentList() {
        RequestModel data = new RequestModel();
        data.put("type", 2);

        ApiServices.getPrivateApi()
                .getRentList(data.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new RentListCallback(this, this));
    }

    static void dispatchRentList(RentPayDialogFragment fragment, RentListModel list) {
        fragment.handleRentList(list);
    }

    private void handleRentList(RentListModel list) {
        // A null response keeps the current plans and selection.
        if (list == null) return;

        // Clearing first means an old plan cannot stay selected; if the new list is empty,
        // selectedRent stays null and no price is requested.
        this.adapter.clear();
        selectedRent = null;

        this.adapter.addData(list.getDiscontinueList());

        if (ListUtils.isNotEmpty(this.adapter.getData())) {
            this.adapter.setSelectedPosition(0);
            selectedRent = this.adapter.getData().get(0);
            
            // The preselected first plan gets its price requested at once, without a user tap.
            submitRentOrder();
        }
    }

    private void showUserInfo() {
        UserEntity userModel = DatabaseManager.getLastLoginUser();
        // With no logged-in user the header views keep their layout defaults.
        if (userModel != null) {
            // VIP means state 3, 4 or 5; a null state counts as not VIP.
            boolean isVip = userModel.getState() != null && (userModel.getState() == 3 || userModel.getState() == 4 || userModel.getState() == 5);
            imgSymbol.setVisibility(isVip ? View.VISIBLE : View.GONE);
            txtName.setText(userModel.getNick());
            ImageLoader.displayAvatar(userModel.getImage(), imgPortrait, context);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // continuePay of 1 shows the expiry date with auto-renew text. Otherwise a non-null
            // state other than 2 shows the expiry date with the membership text, and a null state
            // or 2 shows the member-expired text.
            if (userModel.getContinuePay() != null && userModel.getContinuePay() == 1) {
                builder.append(NumberUtils.formatDate(userModel.getRentExp()));
                builder.append("自动续费");
            } else if (userModel.getState() != null && userModel.getState().intValue() != 2) {
                builder.append(NumberUtils.formatDate(userModel.getRentExp()));
                builder.append(getString(R.string.str_member_ship));
            } else {
                builder.append(getString(R.string.str_member));
                builder.append(getString(R.string.hasexpire));
            }
            txtMonthlyRent.setText(builder);
        }
    }

    final void showPayWayPopup() {
        // Created lazily once and reused, so its dismiss listener is attached only once.
        if (payPopup == null) {
            payPopup = new SuccessDialog(context, 500);
            payPopup.setOnDismissListener(new RentPayDismissListener(this));
        }
        payPopup.showDefault();
    }
}
