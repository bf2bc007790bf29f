/*
 * The first test follows the feedback flow from the mine tab. It opens the records page and then
 * the commit page. A short text must not reach the server. A longer text with two photos picked
 * from the image picker must be sent, and the records must then show it. Test pictures are written
 * to the public Pictures folder first so the picker has something to list. The picker result is
 * handed back to the home activity by hand, because Robolectric does not run started activities.
 * The second test recreates the record screen and feeds it a feedback result; it passes if nothing
 * throws.
 */
package com.belvoro.player.fragment.usercenter;

import static com.belvoro.player.activity.PlayTestSupport.signIn;
import static com.belvoro.player.activity.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.activity.usercenter.FeedbackActivity;
import com.belvoro.player.activity.usercenter.FeedbackRecordActivity;
import com.belvoro.player.fragment.UserCenterFragment;
import com.bilibili.boxing_impl.ui.BoxingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * From my feedback records, a text shorter than ten characters is refused before any request;
 * a longer one with two photos picked is sent after each photo is uploaded (type 6) and shows in
 * the records; the record screen also shows the help.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Used to read started activities and grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches the view tree depth first and returns the first view that is an instance of type.
     * When text is given, that view's text must also match exactly; when text is null, any view of
     * the type matches. A non-null text casts the match to TextView, so it must only be used with
     * TextView types. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // The loop runs only while the current view is a ViewGroup; a leaf view skips it and falls
        // through to the null return.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackWithTwoPhotosReachesTheServerAndTheRecordsAndAShortOneIsRefused() throws Exception {
        // Signs a test user in and returns its uid, which keys the server-side feedback lookup.
        String uid = signIn("13800000022");
        // Two 64 by 64 PNG files are written to the shared Pictures folder, so the picker's grid
        // lists exactly these two images.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The picker reads the pictures only if this media permission has been granted.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mine tab keeps its current page in its own child fragment manager under
        // R.id.container.
        FragmentManager mine = home.getSupportFragmentManager()
                .findFragmentByTag(UserCenterFragment.class.getName()).getChildFragmentManager();
        // The bottom bar of the records page replaces the container with the commit page.
        mine.findFragmentById(R.id.container).getView().findViewById(R.id.ll_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedBackCommitFragment commit = (FeedBackCommitFragment) mine.findFragmentById(R.id.container);

        // A three-character text is below the ten-character minimum, so submitting must produce no
        // feedback request at all.
        commit.editInput.setText("太短了");
        commit.btnCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ApiServer.hits("belvoro/account/feedBack"));

        // The add tile opens the picker; two pictures are chosen and returned.
        commit.addPhoto.performItemClick(null, 0, 0);
        // The start is peeked rather than taken, so the same intent can be used as the request
        // when the result is delivered later.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        Activity picker = Robolectric.buildActivity(BoxingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        // Grid positions 1 and 2 are tapped to select both pictures.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 2, 2);
        // The confirm button's label is the boxing_ok string formatted with 2 and 4, the same pair
        // the commit page later shows as "2/4".
        find(picker.getWindow().getDecorView(), TextView.class, app.getString(R.string.boxing_ok, 2, 4)).performClick();
        // The picker's result intent is delivered to the home activity against the original pick
        // request, as the system would do on return.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/4", commit.txtImgCount.getText().toString());

        commit.editInput.setText("播放时偶尔会卡顿，希望能优化");
        commit.editPhone.setText("13800000022");
        commit.btnCommit.performClick();
        // Each photo is uploaded before the feedback is sent, so one feedback record carries two
        // file ids.
        waitFor(() -> ApiServer.feedback(uid).size() == 1);
        JSONObject sent = ApiServer.feedback(uid).getJSONObject(0);
        assertEquals("播放时偶尔会卡顿，希望能优化", sent.getString("content"));
        assertEquals(2, sent.getJSONArray("fids").size());
        assertEquals(6, ApiServer.uploads().getJSONObject(0).getIntValue("type"));

        // The success dialog closes by itself and the records come back with the text and both photos.
        waitFor(() -> !(mine.findFragmentById(R.id.container) instanceof FeedBackCommitFragment));
        // The records page is back in the container; its list must reach three items, which are
        // the text and the two photos.
        Fragment records = mine.findFragmentById(R.id.container);
        RecyclerView list = records.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The record screen (started by component) has the records and, in its second tab, the help.
        FeedbackRecordActivity screen = Robolectric.buildActivity(FeedbackRecordActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each tab of the record screen must end up with a non-empty list; the second tab holds
        // the help.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            // The rows' images add Glide's request-manager fragment, which has no view.
            if (tab instanceof com.bumptech.glide.manager.SupportRequestManagerFragment) {
                continue;
            }
            RecyclerView tabList = tab.getView().findViewById(R.id.recycler_view);
            waitFor(() -> tabList.getAdapter() != null && tabList.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void theRecordScreenTakesASubmittedFeedbackAfterItIsRecreated() {
        signIn("13800000023");
        ActivityController<FeedbackRecordActivity> controller = Robolectric.buildActivity(FeedbackRecordActivity.class).setup();
        FeedbackRecordActivity screen = controller.recreate().get();
        // The screen's own 我要反馈 bar (its pages have a bar of the same id).
        screen.onViewClicked();
        // Delivers RESULT_OK with no data as the answer to the feedback screen started by the tap.
        shadowOf(screen).receiveResult(new Intent(screen, FeedbackActivity.class), Activity.RESULT_OK, null);
    }
}
