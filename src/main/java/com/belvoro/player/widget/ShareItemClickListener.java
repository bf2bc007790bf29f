/*
 * Shares the current movie when a platform cell in the share popup is tapped. It builds a details
 * link from the stored base address plus the movie id, the sharer's nickname and the video id. For
 * WeChat friends it may hand the link to ShareDialog.shareMiniProgram; otherwise it sends it
 * through an Umeng ShareAction as a web card with title, description and cover thumbnail. Both
 * paths close the share popup and record a share event. The owner's movieId, vid, coverUrl and
 * movieName are read as showSharePopup last stored them.
 */
package com.belvoro.player.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.config.App;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.PreferenceStore;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

class ShareItemClickListener extends GestureItemTouchListener {
    final VideoPlayerPopupManager owner;

    /**
     * Holds the platforms in cell order, as built in showSharePopup. Entries are compared with
     * SHARE_MEDIA constants and cast to SHARE_MEDIA.
     */
    final List items;

    ShareItemClickListener(VideoPlayerPopupManager popupManager,List list) {
        super();
        owner = popupManager;
        items = list;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // String.replace removes every "h5/" in the stored base address before the query is
        // appended.
        StringBuilder urlBuilder = new StringBuilder(new PreferenceStore().withName("appConfigStore").getString("share_base_wap_url_save").replace("h5/", ""));
        urlBuilder.append("?#/details?");
        urlBuilder.append("fromtype=" + 21 + "&fromid=0");
        urlBuilder.append("&mid=" + owner.movieId);
        // With no logged-in user the nick parameter is left out; otherwise the nickname is
        // URL-encoded as UTF-8.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            try {
                urlBuilder.append("&nick=" + URLEncoder.encode(user.getNick(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        urlBuilder.append("&vid=" + owner.vid);
        //判断是否是微信好友，并且分享配置的开关要开启
        boolean isOpen = new PreferenceStore(App.getInstance()).withName("appConfigStore").getBoolean("share_mini_program", false);
        // The mini program path needs all three conditions: the WEIXIN cell, a non-empty cover,
        // and the share_mini_program switch, which defaults to false when unset.
        if ((items.get(position) == SHARE_MEDIA.WEIXIN) && !TextUtils.isEmpty(owner.coverUrl) && isOpen) {

            ShareDialog.shareMiniProgram(owner.coverUrl, urlBuilder.toString(), "《" + owner.movieName + "》", new PreferenceStore().withName("appConfigStore").getString("share_movie_desc"), owner.movieId, owner.vid, owner.activity, null);
            owner.sharePopup.dismiss();
        } else {
            //走的友盟
            String PT = urlBuilder.toString();
            String desc = new PreferenceStore().withName("appConfigStore").getString("share_movie_desc");
            String PS = "《" + owner.movieName + "》";

            //分享
            ShareAction shareAction = new ShareAction(owner.activity);
            if (!TextUtils.isEmpty(PT)) {
                UMWeb web = new UMWeb(PT);
                // WEIXIN_CIRCLE cards also put the description in the title, as "《name》-desc";
                // other platforms use just "《name》".
                if (items.get(position) == SHARE_MEDIA.WEIXIN_CIRCLE) {//微信圈
                    web.setTitle(PS + "-" + desc);
                    web.setDescription(desc);
                } else {//其他
                    web.setTitle(PS);
                    web.setDescription(desc);
                }
                if (!TextUtils.isEmpty(owner.coverUrl)) {
                    UMImage image = new UMImage(owner.activity, owner.coverUrl);
                    // The cover thumbnail is scaled and encoded as PNG before it is attached to
                    // the card.
                    image.compressStyle = UMImage.CompressStyle.SCALE;
                    image.compressFormat = Bitmap.CompressFormat.PNG;
                    web.setThumb(image);
                }
                shareAction.withMedia(web);
            }
            shareAction.setPlatform((SHARE_MEDIA) items.get(position));
            shareAction.setCallback(null);
            shareAction.share();
            owner.sharePopup.dismiss();
        }
        // The share value is position + 1, so with the popup's order WEIXIN logs 1 and SINA logs
        // 5.
        DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "4.1", "mid", owner.movieId, "share", (position + 1) + "", "type", "3"));
    }
}
