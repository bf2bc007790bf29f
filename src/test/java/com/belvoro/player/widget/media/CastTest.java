/*
 * Plays a video in VideoPlayerActivity as a signed-in user, then drives the player's cast controls
 * and reads the results back from LocalRenderer: transport URI, state, volume and position.
 * playing() prepares a member or a non-member, opens the player and gets past the Wi-Fi tip, so
 * each test starts from running playback. Time moves mostly by idling the paused main looper. The
 * position poll runs on its own timer thread and also needs a real sleep.
 */
package com.belvoro.player.widget.media;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.startedActivity;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;

import org.fourthline.cling.standin.LocalRenderer;
import org.fourthline.cling.support.model.TransportState;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * Casting the playing video to the DLNA renderer from the player's cast button, controlling
 * it from the cast panel and the volume keys, and returning to the phone; non-members get the
 * membership tip instead of the device list.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    @BeforeClass
    public static void runBoundServices() {
        // Robolectric creates and binds the manifest's services (ClingUpnpService) only when asked.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Before
    public void resetRenderer() {
        LocalRenderer.reset();
    }

    private static CustomerPlayer playing(boolean member) throws Exception {
        // Members and non-members sign in with different numbers, so one test's membership never
        // carries into the other.
        String uid = signIn(member ? "13800000131" : "13800000132");
        if (member) {
            ApiServer.setMember(uid, true);
            UserEntity user = DatabaseManager.getLastLoginUser();
            // The stored last user also gets state 3, the value setMember gives a member on the
            // server.
            user.setState(3);
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        VideoPlayerActivity.launch(RuntimeEnvironment.getApplication(), "101", "10101", "星际迷航者");
        VideoPlayerActivity activity = startedActivity(VideoPlayerActivity.class);
        CustomerPlayer player = activity.findViewById(R.id.video_player);
        waitFor(player::isWifiTipShowing);
        player.findViewById(R.id.btn_play_continue).performClick();
        waitFor(() -> player.getCurrentState() == CustomerPlayer.CURRENT_STATE_PLAYING);
        return player;
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within millis of fake time. Other threads are
        // not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void castPauseSeekAndExitBackToThePhone() throws Exception {
        CustomerPlayer player = playing(true);
        player.findViewById(R.id.cast).performClick();
        idle(300);
        RecyclerView list = player.castPopup.getContentView().findViewById(R.id.recycler_view);
        // The list is measured and laid out by hand at 600x800, so its rows exist as children to
        // count and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        assertEquals(1, list.getChildCount());
        assertEquals(LocalRenderer.FRIENDLY_NAME, ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        idle(1200);
        LocalRenderer renderer = LocalRenderer.get();
        // The renderer gets the same URL the local player is using.
        assertEquals(player.getGSYVideoManager().getUrl(), renderer.getTransportURI());
        assertEquals(TransportState.PLAYING, renderer.getTransportState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_cast).getVisibility());
        assertEquals(LocalRenderer.FRIENDLY_NAME, text(player, R.id.txt_cast_device_name));
        assertEquals("正在播放中...", text(player, R.id.txt_cast_status));

        // Two seconds after it plays the panel reads the renderer's volume; the keys step it by 5.
        idle(2100);
        VideoPlayerActivity activity = (VideoPlayerActivity) player.getContext();
        // One volume-up press leaves the renderer at 55, so the volume read after two seconds was
        // 50.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        idle(100);
        assertEquals(55, renderer.getVolume());

        // The same button toggles, and with the renderer playing it pauses.
        player.findViewById(R.id.cast_img_start).performClick();
        idle(1100);
        assertEquals(TransportState.PAUSED_PLAYBACK, renderer.getTransportState());
        assertEquals("暂停播放...", text(player, R.id.txt_cast_status));

        int half = player.getDuration() / 2;
        player.castSeekBar.setProgress(50);
        // onStopTrackingTouch is called by hand, as the end of a drag would call it, and the seek
        // is checked only after that.
        player.onStopTrackingTouch(player.castSeekBar);
        idle(100);
        // The seek goes out in whole seconds, so a half of 62,700 ms is expected at the renderer
        // as 62,000.
        assertEquals(half / 1000 * 1000, renderer.getPosition());
        // The panel polls the renderer's position every 300 ms on a timer thread.
        Thread.sleep(400);
        // The real sleep lets the timer thread post its update, and idling then runs that update
        // on the main thread.
        idle(50);
        assertEquals(com.shuyu.gsyvideoplayer.utils.CommonUtil.stringForTime(half / 1000 * 1000), text(player, R.id.cast_current));

        // "Change device" lists the renderers again.
        player.findViewById(R.id.btn_cast_change).performClick();
        assertTrue(player.castPopup.isShowing());
        assertEquals(1, player.castAdapter.getItemCount());
        player.castPopup.dismiss();

        player.findViewById(R.id.btn_cast_exit).performClick();
        idle(100);
        assertEquals(TransportState.STOPPED, renderer.getTransportState());
        assertEquals(View.GONE, player.findViewById(R.id.rl_cast).getVisibility());
        // Exiting stops the renderer and resumes local playback at or after the cast position, not
        // from the start.
        assertEquals(CustomerPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertTrue(player.getGSYVideoManager().isPlaying());
        assertTrue(player.getCurrentPositionWhenPlaying() >= half / 1000 * 1000);
    }

    @Test
    public void aNonMemberGetsTheMembershipTipInsteadOfDevices() throws Exception {
        CustomerPlayer player = playing(false);
        player.findViewById(R.id.cast).performClick();
        idle(300);
        VideoPlayerActivity activity = (VideoPlayerActivity) player.getContext();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_error_tips).getVisibility());
        assertEquals("开通会员", text(activity.getWindow().getDecorView(), R.id.btn_error_confirm));
        // No device popup is ever created for a non-member, and the renderer never receives a URI.
        assertNull(player.castPopup);
        assertEquals(null, LocalRenderer.get().getTransportURI());
    }
}
