/*
 * Shows the user center tab. Its header comes from the last logged-in user in the local database,
 * and its unread badges from counts held in AppConfig. Its nine rows are handed to a
 * SelectableViewGroup whose listener handles their taps. initData and every tab return both go
 * through reloadData, which redraws the header and badges from stored values and, for a logged-in
 * user, asks the private API for the push-movie count. Tapping the portrait or the top area opens
 * the profile dialog, or login when nobody is logged in.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.fragment.usercenter.UserInfoFragment;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.SelectableViewGroup;

/**
 * 我的: the user's header (portrait, nick, membership) and the rows of the user center; a tapped row
 * opens its screen in the container beside the rows (UserCenterItemClickListener).
 */
public class UserCenterFragment extends BaseFragment2 implements ReloadListener {
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.txt_nick)
    TextView txtNick;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.txt_vip)
    TextView txtVip;
    @BindView(R.id.ll_push_movie)
    ViewGroup llPushMovie;
    @BindView(R.id.ll_message)
    ViewGroup llMessage;
    @BindView(R.id.ll_record)
    ViewGroup llRecord;
    @BindView(R.id.ll_recharge)
    ViewGroup llRecharge;
    @BindView(R.id.ll_coupons)
    ViewGroup llCoupons;
    @BindView(R.id.ll_collection)
    ViewGroup llCollection;
    @BindView(R.id.ll_comment)
    ViewGroup llComment;
    @BindView(R.id.ll_setting)
    ViewGroup llSetting;
    @BindView(R.id.ll_about)
    ViewGroup llAbout;
    @BindView(R.id.txt_unread_push_movie)
    TextView txtUnreadPushMovie;
    @BindView(R.id.txt_unread_message)
    TextView txtUnreadMessage;
    @BindView(R.id.txt_unread)
    TextView txtUnread;

    /**
     * This is created in initListeners, after the row views are bound, and handles the clicks of
     * all nine rows.
     */
    SelectableViewGroup<ViewGroup> selector;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_center;
    }

    @Override
    protected void readArguments() {

    }

    @Override
    protected void initListeners() {
        selector = new SelectableViewGroup<>();
        selector.setViews(llPushMovie, llMessage, llRecord, llRecharge, llCoupons, llCollection, llComment, llSetting, llAbout);
        // One listener serves every row and is given this fragment to act on.
        selector.setListener(new UserCenterItemClickListener(this));
    }

    @Override
    protected void initData() {
        // The first display takes the same path as a tab switch, so the header and badges are
        // built the same way both times.
        reloadData();
    }

    /**
     * The tab became visible: the stored user may have changed (login, nick, membership), so the
     * header and the badges are shown again and the push count is asked for.
     */
    @Override
    public void reloadData() {
        // Views exist only once the fragment's view is created.
        if (txtNick == null) {
            return;
        }
        // The header and the local badges are drawn from stored values first, so they appear at
        // once without waiting for the network.
        showUser();
        updateUnreadPushMovie();
        // Both counts are read from AppConfig. This method only shows them and does not request
        // them.
        showBadge(txtUnreadMessage, AppConfig.getInstance().unread);
        showBadge(txtUnread, AppConfig.getInstance().unreadReplyCount);
        // The count belongs to a user; without one the server would ask to log in again.
        if (DatabaseManager.isLoggedIn()) {
            RequestModel requestModel = new RequestModel();
            // Nothing is put into the request, so only the private parameters built by
            // getPriParams are sent.
            ApiServices.getPrivateApi().getPushMovieCount(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new PushMovieNumCallback(this, this));
        }
    }

    @Override
    public void onDataEmpty() {

    }

    private void showUser() {
        // user is used only after the login check. This relies on the last login user being
        // present whenever isLoggedIn is true.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (!DatabaseManager.isLoggedIn()) {
            // Every header view is reset on this path, so logging out after a login leaves no old
            // avatar, nick or membership text behind.
            imgPortrait.setImageResource(R.drawable.tabs_avatar_default);
            txtNick.setText(R.string.tabs_mine_login);
            imgVip.setVisibility(View.GONE);
            txtVip.setText("");
            return;
        }
        ImageLoader.displayAvatar(user.getImage(), imgPortrait, context);
        txtNick.setText(user.getNick());
        // Member states are 3, 4 and 5, as on the membership screens; 2 is not (or no longer) a member.
        boolean isVip = user.getState() != null && (user.getState() == 3 || user.getState() == 4 || user.getState() == 5);
        // A null state counts as not a member. For example, state 4 shows the mark and the
        // valid-until text built from getRentExp, while state 2 or null hides the mark and shows
        // the not-member string.
        imgVip.setVisibility(isVip ? View.VISIBLE : View.GONE);
        txtVip.setText(isVip ? getString(R.string.tabs_mine_vip_until, user.getRentExp()) : getString(R.string.tabs_mine_not_vip));
    }

    void updateUnreadPushMovie() {
        // pushMovieNum is read from AppConfig, so whatever stores a new count must call this
        // method for the badge to change.
        showBadge(txtUnreadPushMovie, AppConfig.getInstance().pushMovieNum);
    }

    private void showBadge(TextView badge, int count) {
        // INVISIBLE, rather than GONE, keeps the badge's space, so the row does not shift when a
        // count appears. A zero or negative count hides the badge, and its text is set either way.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        badge.setText(String.valueOf(count));
    }

    @OnClick(R.id.img_portrait)
    void onImgPortraitClicked() {
        openUserInfo();
    }

    @OnClick(R.id.rl_top)
    void onRlTopClicked() {
        openUserInfo();
    }

    /**
     * The profile opens as a dialog over the tab; without a logged-in user, login opens instead.
     */
    private void openUserInfo() {
        if (!DatabaseManager.isLoggedIn()) {
            LoginActivity.start(context);
            return;
        }
        // The dialog is shown with the child fragment manager, so it belongs to this fragment; the
        // class name serves as its tag.
        new UserInfoFragment().show(getChildFragmentManager(), UserInfoFragment.class.getName());
    }
}
