/*
 * Recycler adapter for a pager of prevue videos: a PagerSnapHelper snaps the list one item at a
 * time, each row registers its thumbnail and container with a VideoController, and playPrevue
 * plays the chosen item. setPlayer must supply the controller and builder before rows are bound or
 * played. On a mobile network, playPrevue may pause on a prompt instead of playing, and the
 * prompt's continue button then starts the video already prepared.
 */
package com.belvoro.player.adapter.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.fragment.InsightFragment;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.media.VideoController;

public class PrevueAdapter extends BaseRecyclerAdapter<PrevueModel> {
    public PrevueAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * Package-private so PlayContinueClickListener can restart playback through it.
     */
    VideoController videoController;
    private VideoController.VideoBuilder videoBuilder;
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Does nothing for the playing position or an empty mp4 URL. On mobile data while
     * askBeforeMobilePlay is set, shows a continue prompt instead of playing.
     */
    public void playPrevue(int position) {
        int playPosition = videoController.getPlayPosition();
        if (position == playPosition) {
            return;
        }
        PrevueModel itemModel = getItem(position);
        if (TextUtils.isEmpty(itemModel.getMp4())) {
            return;
        }
        // Position, tag, title, URL and file size are all set before the network check, so the
        // continue button in the prompt branch starts this same item. The tag matches the one used
        // in bindData.
        videoController.setPlayPositionAndTag(position, "InsightFragment");
        notifyItemChanged(playPosition);
        notifyItemChanged(position);
        videoBuilder.setVideoTitle(itemModel.getSubject()).setUrl(itemModel.getMp4()).setPlayPosition(position);
        videoController.getPlayer().setFileSizeForWifiRl(itemModel.getSize());
        // The cast requires the adapter to have been created with an InsightFragment.
        String networkType = ((InsightFragment) fragment).getNetworkType();
        // Example: with askBeforeMobilePlay true and networkType "MOBILE", the prompt is shown;
        // with any other network type, or with the flag false, the player is reset and plays at
        // once.
        if (AppConfig.getInstance().askBeforeMobilePlay && "MOBILE".equals(networkType)) {
            // Title and back button are hidden while the prompt is shown, and each is checked for
            // null first.
            if (videoController.getPlayer().getTitleTextView() != null) {
                videoController.getPlayer().getTitleTextView().setVisibility(View.GONE);
            }

            if (videoController.getPlayer().getBackButton() != null) {
                videoController.getPlayer().getBackButton().setVisibility(View.GONE);
            }
            //事件
            if (videoController.getPlayer().getBtnPlayContinue() != null) {
                videoController.getPlayer().getBtnPlayContinue().setOnClickListener(new PlayContinueClickListener(this));
            }
            //显示
            videoController.getPlayer().showWifiTipPaused();
        } else {
            // Reset comes before startPlay, the same order that PlayContinueClickListener uses.
            videoController.getPlayer().reset();
            videoController.startPlay();
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new snap helper is attached each time the adapter is attached to a RecyclerView, so
        // flings stop on a single item.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        // Every row reuses InsightAdapter's video holder with a separately created thumbnail
        // ImageView, because bindData needs that thumbnail.
        return new InsightAdapter.VideoViewHolder(view, new ImageView(context));
    }

    public PrevueModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        PrevueModel itemModel = getItem(position);
        ImageView thumbnail = ((InsightAdapter.VideoViewHolder) holder).getThumbnail();
        ImageLoader.display(itemModel.getCover(), thumbnail, context);
        FrameLayout container = holder.findViewCached(R.id.container);
        ImageView img = holder.findViewCached(R.id.img_play);
        // Registered under the same tag as in playPrevue; null is passed where InsightAdapter
        // passes its play button.
        videoController.addVideoPlayer(position, thumbnail, "InsightFragment", container, null);
    }

    public void setPlayer(VideoController videoController, VideoController.VideoBuilder videoBuilder) {
        this.videoController = videoController;
        this.videoBuilder = videoBuilder;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_insight_palyer;
    }
}
