/*
 * Follows an unread system message from the server through the app. The splash screen starts home,
 * the mine tab shows the unread badge, and opening the messages reads them. A second start must
 * not bring the badge back. The message centre is then built on its own to check its two tabs and
 * that clearing removes system messages from both the list and the server.
 */
package com.belvoro.player.fragment.message;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.InitActivity;
import com.belvoro.player.activity.usercenter.MessageCenterActivity;
import com.belvoro.player.fragment.UserCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

/**
 * An unread system message shows the badge of the mine tab after the start; opening the
 * messages lists and reads it, and the badge is gone, also on the next start. The message centre
 * shows the system and recommended lists in its tabs and clears the system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The app's start for a logged-in user: the splash refreshes the user and opens home's mine tab. */
    private static HomeActivity startOnMineTab() throws Exception {
        // Drains intents the application has already recorded, so the wait below reacts only to
        // the screen the splash starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens asked for earlier are passed over.
        }
        // The splash is set up and left to start the next screen. waitFor ends once any started
        // activity is recorded, and the home activity is then taken from it.
        Robolectric.buildActivity(InitActivity.class).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HomeActivity home = startedActivity(HomeActivity.class);
        home.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void unreadBadgeGoesOnceTheMessagesAreOpenedAndTheCentreListsAndClears() throws Exception {
        String uid = signIn("13800000021");
        ApiServer.addMessage(uid, 2, "系统通知", "欢迎使用");

        // The count is read before the app starts, because opening the messages drops it to zero
        // on the server.
        int unread = ApiServer.unread(uid, 2);
        HomeActivity home = startOnMineTab();
        TextView badge = home.findViewById(R.id.txt_unread_message);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(unread), badge.getText().toString());
        home.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, badge.getVisibility());
        // The system message fragment sits in the container of the mine tab's child fragment
        // manager.
        SystemMsgFragment opened = (SystemMsgFragment) home.getSupportFragmentManager().findFragmentByTag(UserCenterFragment.class.getName())
                .getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = opened.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == unread);
        assertEquals(0, ApiServer.unread(uid, 2));

        // A fresh start from the splash must still show no badge, now that the server holds no
        // unread messages.
        HomeActivity again = startOnMineTab();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.txt_unread_message).getVisibility());

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        TabLayout tabs = centre.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("推荐消息", tabs.getTabAt(1).getText().toString());
        // Fragment order in the manager follows the tabs: index 0 is the system list, index 1 the
        // recommended one.
        SystemMsgFragment system = (SystemMsgFragment) centre.getSupportFragmentManager().getFragments().get(0);
        RecyclerView recommended = centre.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        RecyclerView systemList = system.getView().findViewById(R.id.recycler_view);
        waitFor(() -> systemList.getAdapter().getItemCount() == unread);
        // Clearing takes the title bar's right button, then the confirm button of the dialog it
        // opens.
        system.titleView.rightBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> systemList.getAdapter().getItemCount() == 0);
        assertFalse(ApiServer.messages(uid).toString().contains("欢迎使用"));
    }
}
