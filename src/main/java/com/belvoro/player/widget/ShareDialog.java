/*
 * The factory methods put all share data into the fragment arguments, so the data survives the
 * fragment being recreated. onCreate fills the fixed platform list that both the grid adapter and
 * onItemClick index into, and onStart pins the window to the bottom at full width. A tap reads the
 * arguments, records the statistics event, picks either the mini-program share or the plain web
 * share, and dismisses. onDismiss then tells the optional DismissListener.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.ShareMediaAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.PreferenceStore;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the share platforms (WeChat, Moments, QQ, Qzone, Weibo). A tap shares the
 * page's link with its title, description and cover through the share SDK, records the share
 * under the caller's statistics, and closes the sheet. The mini-program form sends WeChat friends
 * the mini-program card when the server's share_mini_program switch is on.
 */
public class ShareDialog extends DialogFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * These are argument keys; mid, vid and the mini-program flag are set only by
     * newMiniProgramDialog.
     */
    private static final String ARG_TITLE = "share_title";
    private static final String ARG_DESC = "share_desc";
    private static final String ARG_COVER = "share_cover";
    private static final String ARG_URL = "share_url";
    private static final String ARG_STATISTICS = "share_statistics";
    private static final String ARG_MID = "share_mid";
    private static final String ARG_VID = "share_vid";
    private static final String ARG_MINI_PROGRAM = "share_mini_program";

    /**
     * The order here is the order of the grid cells and the basis of the 1-based share value:
     * WeChat 1, Moments 2, QQ 3, Qzone 4, Weibo 5.
     */
    private final List<SHARE_MEDIA> platforms = new ArrayList<>();
    private DismissListener dismissListener;

    public static ShareDialog newInstance(String title, String content, String imageUrl, String url, String statisticsParams) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESC, content);
        args.putString(ARG_COVER, imageUrl);
        args.putString(ARG_URL, url);
        args.putString(ARG_STATISTICS, statisticsParams);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static ShareDialog newMiniProgramDialog(String title, String desc, String cover, String url, JSONObject statistics, String mid, String vid) {
        // A null statistics object is stored as null, so recordShare skips the event.
        ShareDialog dialog = newInstance(title, desc, cover, url, statistics == null ? null : statistics.toString());
        Bundle args = dialog.getArguments();
        args.putString(ARG_MID, mid);
        args.putString(ARG_VID, vid);
        // Only the wish for a mini-program share is stored here; the server switch is checked at
        // tap time.
        args.putBoolean(ARG_MINI_PROGRAM, true);
        return dialog;
    }

    /**
     * Sends WeChat friends the movie's card: its link, title, description and cover.
     */
    public static void shareMiniProgram(String cover, String url, String title, String desc, String mid, String vid,
                                        Activity activity, @Nullable UMShareListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN, url, title, desc, cover, listener);
    }

    private static void share(Activity activity, SHARE_MEDIA platform, String url, String title, String desc,
                              String cover, @Nullable UMShareListener listener) {
        // Builds a web share with the link, title and description, plus a thumbnail from the cover
        // when the cover is not empty; the thumbnail is scaled and sent as PNG.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(cover)) {
            UMImage image = new UMImage(activity, cover);
            image.compressStyle = UMImage.CompressStyle.SCALE;
            image.compressFormat = Bitmap.CompressFormat.PNG;
            web.setThumb(image);
        }
        // The callback may be null; onItemClick always passes null, so share results from the
        // sheet are not reported to anyone.
        new ShareAction(activity).withMedia(web).setPlatform(platform).setCallback(listener).share();
    }

    public void display(FragmentManager manager) {
        // Tags the fragment with the class's simple name in the fragment manager.
        show(manager, ShareDialog.class.getSimpleName());
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the no-title style and
        // theme apply to it.
        setStyle(STYLE_NO_TITLE, R.style.BaseFragmentDialog);
        // onCreate runs once per fragment instance, so the list is filled once; a recreated
        // fragment is a new instance that starts with an empty list.
        platforms.add(SHARE_MEDIA.WEIXIN);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        platforms.add(SHARE_MEDIA.QQ);
        platforms.add(SHARE_MEDIA.QZONE);
        platforms.add(SHARE_MEDIA.SINA);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_share, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_share);
        // One column per platform puts all five platforms in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), platforms.size()));
        ShareMediaAdapter adapter = new ShareMediaAdapter(getContext(), platforms);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.txt_share_cancel).setOnClickListener(new ShareCancelClickListener(this));
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog or its window may be null, and in that case the default window layout stays.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height turns the dialog into a sheet
            // along the lower edge of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int pos) {
        // Positions outside the platform list are ignored, so nothing is shared or recorded for
        // them.
        if (pos < 0 || pos >= platforms.size()) {
            return;
        }
        Bundle args = getArguments();
        SHARE_MEDIA platform = platforms.get(pos);
        String title = args.getString(ARG_TITLE);
        String desc = args.getString(ARG_DESC);
        String cover = args.getString(ARG_COVER);
        String url = args.getString(ARG_URL);
        // The event is recorded before sharing, so it is saved whether or not the share completes.
        recordShare(args.getString(ARG_STATISTICS), pos);
        // Both the argument flag and the stored app setting must be true; the setting counts as
        // false when it is absent.
        boolean miniProgram = args.getBoolean(ARG_MINI_PROGRAM)
                && new PreferenceStore(App.getInstance()).withName("appConfigStore").getBoolean("share_mini_program", false);
        // The card is used only for WeChat friends with a non-empty cover; every other case falls
        // back to the web share.
        if (miniProgram && platform == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(cover)) {
            shareMiniProgram(cover, url, title, desc, args.getString(ARG_MID), args.getString(ARG_VID), requireActivity(), null);
        } else {
            // Moments shows only the title, so the description goes after it there.
            String shownTitle = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? title + "-" + desc : title;
            // For Moments, a title "A" with description "B" gives the shown title "A-B"; other
            // platforms keep the title as it is.
            share(requireActivity(), platform, url, shownTitle, desc, cover, null);
        }
        // The sheet closes right after the share is started, whatever the share's outcome.
        dismissAllowingStateLoss();
    }

    /**
     * Saves the caller's statistics event with the chosen platform as its 1-based "share" value.
     */
    private void recordShare(String statistics, int pos) {
        // With no statistics argument, nothing is saved.
        if (TextUtils.isEmpty(statistics)) {
            return;
        }
        try {
            JSONObject event = new JSONObject(statistics);
            // Example: pos 2 (QQ) stores share as the string "3".
            event.put("share", String.valueOf(pos + 1));
            DatabaseManager.saveEvent(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs for every dismissal, whether from a platform tap, the cancel line or any other
        // way the dialog closes.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface DismissListener {
        void onDismiss();
    }
}
