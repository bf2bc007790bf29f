/*
 * Recycler adapter for the insight feed, which mixes video items (type ids 1 and 2) with article
 * items (type 3) and appends one footer row after the data. Video rows are registered with a
 * GSYVideoHelper supplied through setVideoHelper, and playVideo starts inline playback for a row
 * through that helper. Selection is shown by a shadow view whose alpha is 1 on unselected rows and
 * 0 on the selected one. setSelectedPosition animates the shadow on rows that are currently
 * attached, which are tracked in holders, while bindData sets the alpha directly for rows bound
 * later.
 */
package com.belvoro.player.adapter.home;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.InsightListItemModel;
import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.model.VideoUrlModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

public class InsightAdapter extends BaseRecyclerAdapter<InsightListItemModel> {
    /**
     * Returned by getItemViewType for the position just past the data; getItemLayout maps it
     * through its default branch.
     */
    private static final int FOOTER_TYPE = 2000;

    private GSYVideoHelper videoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder videoBuilder;

    public InsightAdapter(Fragment fragment) {
        super(fragment);
        this.fragment = fragment;
        holders = new SparseArray<>();
    }


    /**
     * setVideoHelper must have been called first, because videoHelper and videoBuilder are used
     * without null checks. Returns early when the row is already the play position, has no play
     * model, or gets no URL from getMostQuiteUrl.
     */
    public void playVideo(int position) {
        int playPosition = videoHelper.getPlayPosition();
        if (position == playPosition) {
            return;
        }
        InsightListItemModel itemModel = data.get(position);
        VideoUrlModel urlModel = itemModel.getPlay();
        if (urlModel == null) {
            return;
        }
        SwitchVideoModel videoModel = urlModel.getMostQuiteUrl();
        if (videoModel == null || TextUtils.isEmpty(videoModel.getUrl())) {
            return;
        }
        // The tag matches the one passed to addVideoPlayer in bindVideoItem. The previous and new
        // play rows are then rebound so that each reflects the helper's new play position.
        videoHelper.setPlayPositionAndTag(position, "InsightFragment");
        notifyItemChanged(playPosition);
        notifyItemChanged(position);
        // Title and URL are set on the builder before startPlay, so the playback that starts is
        // this item's.
        videoBuilder.setVideoTitle(urlModel.getNameChs()).setUrl(videoModel.getUrl());
        videoHelper.startPlay();
    }

    /**
     * Package-private so PlayClickListener can compare against it; it defaults to 0, so the first
     * row starts selected.
     */
    int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        // The same position is skipped unless it is -1. Only holders found in holders are
        // animated; off-screen rows get the right alpha from bindData when they are bound.
        // Example: with 1 selected, a call with 2 fades row 1's shadow to 1 and row 2's to 0,
        // provided both rows are attached.
        if (selectedPosition != -1 && this.selectedPosition == selectedPosition) {
            return;
        }
        //重置上一个为未选中状态
        if (holders.get(this.selectedPosition) != null) {
            View view = holders.get(this.selectedPosition).findViewCached(R.id.shadow);
            if (view != null) {
                view.animate().alpha(1);
            }
        }
        if (holders.get(selectedPosition) != null) {
            View view = holders.get(selectedPosition).findViewCached(R.id.shadow);
            if (view != null) {
                view.animate().alpha(0);
            }
        }
        // Updated last because the first lookup above needs the previous value.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
            case 2: {
                InsightListItemModel itemModel = data.get(position);
                View shadow = holder.findViewCached(R.id.shadow);
                // Set on every bind, without animation, so a recycled view shows the correct
                // selection state.
                shadow.setAlpha(selectedPosition != position ? 1 : 0);
                bindVideoItem(holder, position, itemModel);
            }
            break;
            case 3: {
                InsightListItemModel itemModel = data.get(position);
                View shadow = holder.findViewCached(R.id.shadow);
                shadow.setAlpha(selectedPosition != position ? 1 : 0);
                bindArticleItem(holder, position, itemModel);
            }
            break;
            // The footer and any unknown type bind nothing, so the footer layout is shown as
            // inflated.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, positions 0 to 4 return each item's typeid and position 5 returns
        // FOOTER_TYPE. With no data there is no footer row, because getItemCount returns 0.
        if (data.size() > 0 && position == data.size()) {
            return FOOTER_TYPE;
        }
        return data.get(position).getTypeid();
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            //短剧
            case 1:
            case 2:
                return R.layout.item_insight_video;
            //文章
            case 3:
                return R.layout.item_insight_article;
            // Covers FOOTER_TYPE and any type id other than 1, 2 or 3.
            default:
                return R.layout.view_foot_text;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        switch (viewType) {
            case 1:
            case 2:
                // Video rows get a fresh ImageView as their thumbnail, separate from the inflated
                // layout; bindVideoItem hands it to the video helper.
                return new VideoViewHolder(view, new ImageView(context));
            default:
                // Article and footer rows need no extra holder state.
                return new BaseViewHolder(null, view);
        }
    }


    @Override
    public int getItemCount() {
        // One extra row is added for the footer, but only when there is data: 5 items give 6 rows,
        // and 0 items give 0.
        return data.size() == 0 ? 0 : data.size() + 1;
    }

    /**
     * Holder for video rows that carries the thumbnail ImageView created in onCreateViewHolder;
     * PrevueAdapter uses it as well.
     */
    public static class VideoViewHolder extends BaseViewHolder {
        ImageView thumbnail;

        public VideoViewHolder(View itemView, ImageView thumbnail) {
            super(null, itemView);
            this.thumbnail = thumbnail;
        }

        public ImageView getThumbnail() {
            return thumbnail;

        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removing the holder on detach keeps holders limited to attached rows, which
        // setSelectedPosition relies on.
        holders.delete(holder.getAdapterPosition());
    }

    /**
     * Maps adapter position to the holder attached there; it is filled in onViewAttachedToWindow.
     */
    private SparseArray<BaseViewHolder> holders;

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holders.put(holder.getAdapterPosition(), holder);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Must be called before any video row is bound or playVideo is invoked.
     */
    public void setVideoHelper(GSYVideoHelper videoHelper, GSYVideoHelper.GSYVideoHelperBuilder builder) {
        this.videoHelper = videoHelper;
        this.videoBuilder = builder;
    }

    private void bindVideoItem(BaseViewHolder holder, int position, InsightListItemModel itemModel) {
        // The cast holds because onCreateViewHolder builds a VideoViewHolder for types 1 and 2,
        // the only types that reach this method.
        ImageView thumbnail = ((VideoViewHolder) holder).getThumbnail();
        ImageLoader.display(itemModel.getCover(), thumbnail, context);
        FrameLayout container = holder.findViewCached(R.id.container);
        ImageView img = holder.findViewCached(R.id.img_play);
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtDesc = holder.findViewCached(R.id.txt_info);
        Button btnShare = holder.findViewCached(R.id.btn_more);
        txtTitle.setText(itemModel.getSubject());
        // Visibility is set in both branches because recycled views may still carry the previous
        // item's state.
        if (TextUtils.isEmpty(itemModel.getDescribes())) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(itemModel.getDescribes());
        }
        // Registers the row with the helper under the same tag that playVideo uses, passing this
        // position's thumbnail, container and play button.
        videoHelper.addVideoPlayer(position, thumbnail, "InsightFragment", container, img);
        // The listener captures this position, and it plays only if the row is the selected one.
        img.setOnClickListener(new PlayClickListener(this, position));
        // The more button opens movie detail only when the item has a mid; otherwise it is hidden.
        if (TextUtils.isEmpty(itemModel.getMid())) {
            btnShare.setVisibility(View.GONE);
        } else {
            btnShare.setVisibility(View.VISIBLE);
            btnShare.setOnClickListener(new MovieDetailClickListener(this, itemModel));
        }
    }

    private void bindArticleItem(BaseViewHolder holder, int position, InsightListItemModel itemModel) {
        ImageView img = holder.findViewCached(R.id.img_cover);
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtDesc = holder.findViewCached(R.id.txt_info);
        Button btnShare = holder.findViewCached(R.id.btn_more);
        ImageLoader.display(itemModel.getCover(), img, context);
        txtTitle.setText(itemModel.getSubject());
        if (TextUtils.isEmpty(itemModel.getSummary())) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(itemModel.getSummary());
        }
        // Items without a URL hide the more button, so an ArticleClickListener is attached only
        // for items that have a URL.
        if (TextUtils.isEmpty(itemModel.getUrl())) {
            btnShare.setVisibility(View.GONE);
        } else {
            btnShare.setVisibility(View.VISIBLE);
            btnShare.setOnClickListener(new ArticleClickListener(this, itemModel));
        }

    }
}
