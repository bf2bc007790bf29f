/*
 * Exercises a logged-in user's profile screens against the local ApiServer and holds helpers that
 * other test classes reuse. login stores one user locally as the phone login does. waitFor polls a
 * condition while advancing the main looper. The main test walks through the avatar upload, the
 * nickname edit, the other-info pickers and the address pickers. Each screen is built from the
 * intent the previous one started, and each step checks both the server's record and what the
 * screen shows when reopened. Two more tests bind a Weibo identity from its row and save a
 * nickname typed in the Mine tab's profile dialog.
 */
package com.belvoro.player.activity.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.fragment.SingleEditTextFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.LoginUserModel;
import com.belvoro.player.model.RequestModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The profile of a logged-in user, its avatar upload, nickname edit, other info and address.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Used to read the activities started by the screens and to grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        ApiServer.start();
    }

    /** Logs in on a fresh device with the SMS code from the server's log and stores the user as the phone login does. */
    static String login(String phone) throws Exception {
        // Asks for a code of type 1 for the phone, then logs in with the code the server issued
        // last. blockingFirst makes both calls synchronous, so the code exists when lastCode reads
        // it.
        RequestModel ask = new RequestModel();
        ask.put("phone", phone);
        ask.put("typeid", 1);
        ApiServices.getPrivateApi().requestAuthCode(ask.getPriParams()).blockingFirst();
        RequestModel login = new RequestModel();
        login.put("phone", phone);
        login.put("code", ApiServer.lastCode(phone));
        LoginUserModel user = ApiServices.getPrivateApi().loginUser(login.getPriParams()).blockingFirst().getData();
        // Stored users are deleted before the insert, so exactly one local user remains and it is
        // the one just logged in. The uid returned is the server's.
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().deleteAll();
        DatabaseManager.getInstance().getDaoSession().getUserEntityDao().insert(user.genLocalUserModel(null));
        return user.getUid();
    }

    /**
     * Checks the condition up to 100 times. Each round advances the main looper's clock by 100 ms
     * and sleeps 30 ms of real time so background requests can finish, which is about 10 s of
     * looper time at most. The condition is called once more after the loop, so it is evaluated
     * several times and must have no side effects. A condition that never holds fails with "timed
     * out".
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue("timed out", done.call());
    }

    /** Builds the activity the given one started last, with its intent. */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity consumes the intent, so each call moves on to the following
        // started screen. The assert fails if a different screen was started first.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Turns the wheel of the open options picker to the index and confirms. */
    private static void pick(int index) {
        // Relies on the picker's layout. The content's first child holds a bar at index 0, whose
        // child 2 is the confirm, and the NumberPicker at index 1. Other layouts fail the casts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) root.getChildAt(1)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Idling runs the confirm's callback before the caller reads the field it fills.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheUserAndSavesAvatarNicknameOtherInfoAndAddress() throws Exception {
        String uid = login("13900000017");
        ActivityController<UserInfoActivity> profile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity screen = profile.get();
        // The default nickname and the masked phone both end in the phone's last four digits.
        assertEquals("用户0017", screen.linearNick.infoView.getText().toString());
        assertEquals("139****0017", screen.linearPhone.infoView.getText().toString());

        // Avatar: the picker lists the pictures folder; the picked image is compressed and uploaded.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A real PNG is written to the public pictures folder, so the picker has an image to list.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With this permission granted, the picker goes straight to its image list.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        screen.rlAvatar.performClick();
        // The intent is only peeked here because next consumes it. The same intent is needed later
        // to deliver the picker's result to the profile screen.
        Intent pickIntent = shadowOf(app).peekNextStartedActivity();
        Activity picker = next(com.bilibili.boxing_impl.ui.BoxingActivity.class).get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 1, 1);
        // The image is recorded before the result is delivered, so the wait below detects any
        // change instead of expecting a particular value.
        String before = ApiServer.user(uid).getString("image");
        // The profile is paused around receiveResult and resumed afterwards, the same order the
        // system uses when it delivers a result to its caller.
        profile.pause();
        shadowOf(screen).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        profile.resume();
        waitFor(() -> !before.equals(ApiServer.user(uid).getString("image")));
        // After the server changes, the stored local user must carry the same image.
        waitFor(() -> ApiServer.user(uid).getString("image").equals(DatabaseManager.getLastLoginUser().getImage()));

        // Nickname: an empty one is refused before any request, a new one is saved.
        screen.linearNick.performClick();
        ActivityController<NickEditActivity> nickEdit = next(NickEditActivity.class);
        SingleEditTextFragment editor = (SingleEditTextFragment) nickEdit.get().getSupportFragmentManager().findFragmentById(R.id.container);
        TextView value = editor.getView().findViewById(R.id.edit_value);
        TextView confirm = editor.getView().findViewById(R.id.txt_title_right);
        // An empty nickname must leave the save count unchanged after idling, which shows the
        // screen refuses it before sending any request.
        value.setText("");
        int saves = ApiServer.hits("belvoro/user/nickname");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(saves, ApiServer.hits("belvoro/user/nickname"));
        value.setText("新昵称");
        confirm.performClick();
        waitFor(() -> "新昵称".equals(ApiServer.user(uid).getString("nick")));
        waitFor(() -> nickEdit.get().isFinishing());
        // Pausing and resuming lets the profile reload the row, which should now show the saved
        // nickname.
        profile.pause().resume();
        assertEquals("新昵称", screen.linearNick.infoView.getText().toString());

        // Other info: sex, birthday, education and profession through their pickers.
        screen.llOtherInfo.performClick();
        BlankOtherInfoActivity other = next(BlankOtherInfoActivity.class).get();
        // Values are chosen only once the detail request has reached the server.
        waitFor(() -> ApiServer.hits("belvoro/account/getUserDetail") > 0);
        other.txtSex.performClick();
        // The server stores each chosen index plus one: sex index 1 is saved as "2", education 3
        // as "4" and profession 2 as "3".
        pick(1);
        other.txtEdu.performClick();
        pick(3);
        other.txtProfession.performClick();
        pick(2);
        other.txtBirthday.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and is saved as "1995-05-06".
        date.updateDate(1995, 4, 6);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        other.editHabit.setText("电影");
        other.btnCommit.performClick();
        waitFor(other::isFinishing);
        JSONObject saved = ApiServer.user(uid).getJSONObject("other");
        assertEquals("2", saved.getString("sex"));
        assertEquals("4", saved.getString("educate"));
        assertEquals("3", saved.getString("profession"));
        assertEquals("1995-05-06", saved.getString("birth"));
        screen.llOtherInfo.performClick();
        BlankOtherInfoActivity again = next(BlankOtherInfoActivity.class).get();
        // The reopened screen fills its fields from the server, so the test waits for the sex
        // label before reading the rest.
        waitFor(() -> "女".equals(again.txtSex.getText().toString()));
        assertEquals("本科", again.txtEdu.getText().toString());
        assertEquals("1995-05-06", again.txtBirthday.getText().toString());
        assertEquals("电影", again.editHabit.getText().toString());

        // Address: province, then one of its cities, from the shipped city data.
        screen.llAddress.performClick();
        BlankAddressActivity address = next(BlankAddressActivity.class).get();
        address.txtProvince.performClick();
        // Choosing a province also sets its first city, as the next two asserts show. City index 1
        // then saves a different city code than that first one.
        pick(2);
        assertEquals("广东省", address.txtProvince.getText().toString());
        assertEquals("广州市", address.txtCity.getText().toString());
        address.txtCity.performClick();
        pick(1);
        address.editAddress.setText("科技园 1 号");
        address.btnCommit.performClick();
        waitFor(address::isFinishing);
        JSONObject where = ApiServer.user(uid).getJSONObject("address");
        assertEquals("440000", where.getString("provinceid"));
        assertEquals("440300", where.getString("cityid"));
        screen.llAddress.performClick();
        BlankAddressActivity reopened = next(BlankAddressActivity.class).get();
        waitFor(() -> "深圳市".equals(reopened.txtCity.getText().toString()));
        assertEquals("广东省", reopened.txtProvince.getText().toString());
        assertEquals("科技园 1 号", reopened.editAddress.getText().toString());
    }

    @Test
    public void weiboRowBindsTheWeiboIdentityWithItsToken() throws Exception {
        String uid = login("13900000027");
        // The identity is set before the screen is built, so the Weibo row's click has a uid and
        // token to bind.
        java.util.Map<String, String> identity = new java.util.HashMap<>();
        identity.put("uid", "weibo-27");
        identity.put("accessToken", "token-27");
        com.umeng.socialize.UMShareAPI.setAuthIdentity(identity);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        screen.linearWeibo.performClick();
        // The server records the Weibo binding under type 3, owned by this user.
        waitFor(() -> uid.equals(ApiServer.thirdPartyOwner(3, "weibo-27")));
        waitFor(() -> "已关联".equals(screen.linearWeibo.infoView.getText().toString()));
        assertEquals(Integer.valueOf(1), DatabaseManager.getLastLoginUser().getWeibo());
        // Cleared at the end so the identity does not carry into other tests.
        com.umeng.socialize.UMShareAPI.setAuthIdentity(null);
    }

    @Test
    public void mineTabProfileDialogSavesTheNicknameTypedInPlaceAndCloses() throws Exception {
        String uid = login("13900000037");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.belvoro.player.fragment.usercenter.UserInfoFragment dialog = new com.belvoro.player.fragment.usercenter.UserInfoFragment();
        dialog.show(host.getSupportFragmentManager(), "profile");
        // Idling lets the dialog create its view, so getView returns it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        assertEquals("139****0037", ((com.belvoro.player.widget.LinearItemView) root.findViewById(R.id.linear_phone)).infoView.getText().toString());
        TextView nick = root.findViewById(R.id.edit_nick);
        assertEquals("用户0037", nick.getText().toString());
        int saves = ApiServer.hits("belvoro/user/nickname");
        nick.setText("");
        // DONE on the editor is the save trigger. An empty nickname must not produce a request.
        nick.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(saves, ApiServer.hits("belvoro/user/nickname"));
        nick.setText("影迷");
        nick.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "影迷".equals(ApiServer.user(uid).getString("nick")));
        waitFor(() -> "影迷".equals(DatabaseManager.getLastLoginUser().getNick()));
        root.findViewById(R.id.img_title_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either outcome counts as closed: the dialog is gone, or it is no longer showing.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    /**
     * Searches depth-first in child order, the root included, and returns the first view of the
     * type, or null when there is none.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
