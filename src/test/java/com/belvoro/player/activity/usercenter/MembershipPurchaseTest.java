/*
 * Walks the rental purchase flow against the local ApiServer. The pay screen loads three plans and
 * prices them asynchronously, so each step waits for the pay button's label rather than reading it
 * at once. A plan is switched with real touch events through tap. A coupon comes back from the
 * picker by handing the picker's result intent to the pay screen. Both payment ways end unpaid,
 * which leaves two unpaid orders on the server and two rows, newest first, on the records screen.
 * Separate tests check the pay-way screen's arithmetic for a discount coupon and the plan choice
 * inside the rent fragment and the rent dialog.
 */
package com.belvoro.player.activity.usercenter;

import static com.belvoro.player.activity.PlayTestSupport.await;
import static com.belvoro.player.activity.PlayTestSupport.latestToastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.belvoro.player.R;
import com.belvoro.player.activity.PlayTestSupport;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.usercenter.RentPayDialogFragment;
import com.belvoro.player.fragment.usercenter.RentPayFragment;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * The plans come from the server, the first is chosen and priced with the best coupon; another
 * plan and a picked coupon are priced as the server computes; Alipay ends unpaid, WeChat cannot
 * pay without its app; the records list the unpaid orders. The pay-way screen shows a 折 coupon's
 * amount off; the Mine tab's rent page and the rent dialog over the player price the plan tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipPurchaseTest {

    /**
     * Set before each test by the sign-in and used to query this user's orders and membership on
     * the server.
     */
    private String uid;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void loggedInNewUser() {
        // Granting these up front lets the screens go on without opening a permission request
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        uid = PlayTestSupport.signIn("13900139023");
    }

    @After
    public void noUserLeft() {
        // Each test signs in the same phone again, so clearing the stored users keeps one test's
        // login from leaking into the next.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    @Test
    public void plansCouponsPaymentsAndRecords() throws Exception {
        // A plain activity serves only as the caller, so the intent built by RentPayActivity.start
        // can be captured and used to build the real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RentPayActivity.start(from);
        RentPayActivity pay = Robolectric.buildActivity(RentPayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        // Plan 1 (15.00) with the new-user coupon (5 off), which the server picks by itself.
        await(() -> pay.btnPay.getText().toString().equals("去支付10.00") ? true : null);
        // The plan count and chosen rid are checked only after the first price appears, because
        // the plan list loads together with it.
        assertEquals(3, pay.adapter_i.getItemCount());
        assertEquals("1", pay.rentModel.getRid());
        assertEquals("-5.00元", pay.llCoupons.infoView.getText().toString());

        // The season plan (45.00): its 8折 coupon takes most off, 9.00.
        tap(pay.recyclerView, 1);
        // The wait looks for the new label, so the earlier 10.00 label cannot satisfy it; the
        // arithmetic is 45.00 × 0.8 = 36.00.
        await(() -> pay.btnPay.getText().toString().equals("去支付36.00") ? true : null);

        // Picking the 5-off coupon in the picker prices the plan again with it.
        pay.llCoupons.performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        RentCouponsActivity coupons = Robolectric.buildActivity(RentCouponsActivity.class, pick).setup().get();
        // Two coupons apply to the season plan, and row 0 is picked. The picker must finish at
        // once with its result.
        await(() -> coupons.adapter_i.getItemCount() == 2 ? true : null);
        tap(coupons.recyclerView, 0);
        assertTrue(coupons.isFinishing());
        // Separately built activities do not pass results to each other here, so the picker's
        // result code and intent are delivered to the pay screen by hand. 45.00 − 5 gives the
        // 40.00 awaited next.
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        await(() -> pay.btnPay.getText().toString().equals("去支付40.00") ? true : null);

        // Alipay (stand-in) answers unpaid: the screen says the payment was cancelled.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        pay.payWayView.findViewById(R.id.relative_alipay).performClick();
        pay.btnPay.performClick();
        // await keeps polling while the lambda returns null, so returning true ends the wait only
        // once this toast is the latest one.
        await(() -> "取消支付".equals(latestToastText()) ? true : null);

        // WeChat is not installed: the WeChat pay reports an error and nothing is paid.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pay.payWayView.findViewById(R.id.relative_wechat).performClick();
        pay.btnPay.performClick();
        await(() -> "支付失败".equals(latestToastText()) ? true : null);
        // The orders are read only after the second toast, so both order creations have reached
        // the server. Neither is paid, so the user is still not a member.
        JSONArray orders = ApiServer.orders(uid);
        assertEquals(2, orders.size());
        assertEquals(0, orders.getJSONObject(0).getIntValue("paid"));
        assertEquals(0, orders.getJSONObject(1).getIntValue("paid"));
        assertTrue(!ApiServer.isMember(uid));

        // The records list both unpaid orders, the latest (WeChat, 40.00) first.
        pay.titleView.rightBtn.performClick();
        // The right title button opens the records screen, which is built from the intent the pay
        // screen started.
        RentRecordActivity records = Robolectric.buildActivity(RentRecordActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        await(() -> records.adapter.getItemCount() == 2 ? true : null);
        // Idling lets the list lay out its rows, so findViewByPosition returns the first row
        // rather than null.
        ShadowLooper.idleMainLooper();
        View first = records.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("40.00", ((TextView) first.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("微信支付", ((TextView) first.findViewById(R.id.txt_pay_way)).getText().toString());
    }

    @Test
    public void payWayScreenTakesWhatAZheCouponLeavesOff() {
        // The plan and coupon are built in memory and passed through start, so this screen prices
        // from them without calling the server.
        RentModel season = new RentModel();
        season.setRid("2");
        season.setPrice("45.00");
        season.setDuration("3");
        CouponsModel coupon = new CouponsModel();
        coupon.setCid("c1");
        coupon.setType(2);
        coupon.setDiscount("8");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RentPayWayActivity.start(from, season, coupon, "36.00");
        RentPayWayActivity way = Robolectric.buildActivity(RentPayWayActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("45.00元", way.txtAmount.getText().toString());
        // 45.00 × 8 / 10 = 36.00, so 9 comes off. This label has no decimals, unlike the amounts
        // around it.
        assertEquals("-9元", way.txtCoupons.getText().toString());
        assertEquals("36.00元", way.txtCoun.getText().toString());
    }

    @Test
    public void rentPageOfTheMineTabAndDialogOverThePlayerPriceTheChosenPlan() throws Exception {
        // commitNow attaches the fragment synchronously, so its views exist before choosePlan
        // searches the content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new RentPayFragment()).commitNow();
        choosePlan(host.findViewById(android.R.id.content), 1, "去支付15.00", "去支付45.00");

        RentPayDialogFragment dialog = new RentPayDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "RentPayDialogFragment");
        // Idling lets the dialog create its view, so dialog.getView() is not null in choosePlan.
        ShadowLooper.idleMainLooper();
        // In the dialog, position 2 moves the price from the default 15.00 to 158.00.
        choosePlan(dialog.getView(), 2, "去支付15.00", "去支付158.00");
    }

    /**
     * Waits for the default first plan's label before tapping, so the tap does not land on a list
     * that is still filling. It then waits for the tapped plan's label.
     */
    private static void choosePlan(View page, int plan, String first, String chosen) throws Exception {
        TextView btnPay = page.findViewById(R.id.btn_pay);
        await(() -> btnPay.getText().toString().equals(first) ? true : null);
        tap(page.findViewById(R.id.recycler_view), plan);
        await(() -> btnPay.getText().toString().equals(chosen) ? true : null);
    }

    /**
     * Idles first so the list is laid out. It then sends a down and an up event 20 ms apart at the
     * centre of the row, so the row is clicked through the RecyclerView's own touch handling. The
     * row at the position must be laid out, or findViewByPosition returns null.
     */
    private static void tap(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }
}
