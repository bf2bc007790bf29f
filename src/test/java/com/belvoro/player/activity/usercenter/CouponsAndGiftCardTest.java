/*
 * Exercises the coupon list and gift card form against the server, with a fresh signed-in user per
 * test. loggedInNewUser creates that user and noUserLeft deletes it locally, so no user carries
 * into the next test. Screens are built from the intents earlier screens queued, and single
 * fragments are hosted in a bare FragmentActivity. Results are polled with await, which retries
 * until its lambda returns non-null; count and errorTip follow that contract by returning null
 * until the expected state is reached.
 */
package com.belvoro.player.activity.usercenter;

import static com.belvoro.player.activity.PlayTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.PlayTestSupport;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.CouponsFragment;
import com.belvoro.player.fragment.usercenter.GiftCardExchangeUserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.ApiServer;

/**
 * My coupons open the coupon tabs, which list the usable and the expired coupons apart; a
 * gift card with a wrong image code is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsAndGiftCardTest {

    /**
     * Set per test by loggedInNewUser; the gift card test reads the image code the server issued
     * for this uid.
     */
    private String uid;

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    @Before
    public void loggedInNewUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        uid = PlayTestSupport.signIn("13900139024");
    }

    @After
    public void noUserLeft() {
        // Removes every local user row, this test's included, so the next @Before starts with
        // none.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
    }

    @Test
    public void couponTabsListUsableAndExpiredCoupons() throws Exception {
        // A plain Activity serves only as the launch context; its shadow records the intent that
        // start queued.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GiftCardExchangeUserActivity.start(from);
        GiftCardExchangeUserActivity gift = Robolectric.buildActivity(GiftCardExchangeUserActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The "more" link turning visible is awaited as the sign that loading finished; the list
        // then holds 2 items.
        await(() -> gift.linearMore.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(2, gift.recyclerView.getAdapter().getItemCount());

        gift.linearMore.performClick();
        CouponsActivity tabs = Robolectric.buildActivity(CouponsActivity.class,
                shadowOf(gift).getNextStartedActivity()).setup().get();
        assertEquals("可使用", tabs.tablayout.getTabAt(0).getText().toString());
        assertEquals("已过期", tabs.tablayout.getTabAt(2).getText().toString());
        // Selecting tab 2 makes the pager create the expired page, so its fragment has a view to
        // count.
        tabs.viewPager.setCurrentItem(2);
        // The all page must hold exactly 2 coupons and the expired page 1; count returns null
        // until those exact numbers appear.
        assertEquals(2, await(() -> count(tabs.allFragment, 2)).intValue());
        assertEquals(1, await(() -> count(tabs.expiredFragment, 1)).intValue());
        RecyclerView expired = tabs.expiredFragment.getView().findViewById(R.id.recycler_view);
        // Runs pending main-looper work so the list lays out and position 0 has a view.
        ShadowLooper.idleMainLooper();
        TextView name = expired.getLayoutManager().findViewByPosition(0).findViewById(R.id.txt_title);
        assertEquals("过期体验券", name.getText().toString());

        // A coupon page whose view goes (as off-screen tabs lose theirs) is built anew when shown again.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Committed with commitNow so the page has a view before it is replaced.
        CouponsFragment all = CouponsFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, all).commitNow();
        // Replacing the page on the back stack destroys its view; popping brings it back, and the
        // count must again reach 2.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(2, await(() -> count(all, 2)).intValue());
    }

    @Test
    public void giftCardIsCheckedAgainstTheImageCodeShown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new GiftCardExchangeUserFragment()).commitNow();
        // Waits for the image code the server issued for this user when the form loaded.
        String shown = await(() -> ApiServer.imageCode(uid));
        // The submitted code always differs from the shown one: "1111" when the shown code is
        // "0000", otherwise "0000".
        submit(host, "GC20240001", "0000".equals(shown) ? "1111" : "0000");
        assertEquals("图形验证码错误", errorTip(host));

        // Shown again (back from another page), the form loads a new image code for the same user.
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        host.getSupportFragmentManager().popBackStackImmediate();
        // After the pop the form has requested a new code; submitting it with the same card now
        // fails on the card, which shows that the image check passed.
        String again = await(() -> ApiServer.imageCode(uid));
        submit(host, "GC20240001", again);
        assertEquals("卡号无效或已被使用", errorTip(host));
    }

    /**
     * Clears the error tip before tapping, so errorTip cannot return a message left by an earlier
     * submit.
     */
    private static void submit(FragmentActivity host, String card, String code) {
        ((EditText) host.findViewById(R.id.edit_input)).setText(card);
        ((EditText) host.findViewById(R.id.edit_code)).setText(code);
        ((TextView) host.findViewById(R.id.txt_error_tip)).setText("");
        host.findViewById(R.id.btn_next).performClick();
    }

    /**
     * Returns the tip text once it is visible and non-empty; null meanwhile keeps await polling.
     */
    private static String errorTip(FragmentActivity host) throws Exception {
        TextView tip = host.findViewById(R.id.txt_error_tip);
        return await(() -> tip.getVisibility() == View.VISIBLE && tip.getText().length() > 0 ? tip.getText().toString() : null);
    }

    /**
     * Returns the item count only when it equals expected, otherwise null, including before the
     * page or its view exists; a missing adapter counts as 0.
     */
    private static Integer count(CouponsFragment page, int expected) {
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        return n == expected ? n : null;
    }
}
