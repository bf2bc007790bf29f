/*
 * Lists a movie's episodes in one of two layouts driven by two flags. showAll false caps the
 * reported count at 14. showCover selects either a cover layout showing an image plus an episode
 * label with duration, or a plain layout showing a two-digit episode number. Both constructors
 * start with showAll true and showCover false.
 */
package com.belvoro.player.adapter.moviedetail;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;
import java.util.Locale;

public class MovieSeasonAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {
    /**
     * False limits getItemCount to the first 14 items; setShowAll triggers a full refresh.
     */
    private boolean showAll;
    /**
     * Drives both the layout and the view type; setShowCover does not refresh, so it takes effect
     * only for rows bound after the change.
     */
    private boolean showCover;

    public MovieSeasonAdapter(final Context context) {
        super(context);
        this.showAll = true;
        this.showCover = false;
    }

    public MovieSeasonAdapter(final Context context, final List<MovieSeasonModel> list) {
        super(context, list);
        this.showAll = true;
        this.showCover = false;
    }

    // Item count; when collapsed at most 14 episodes are shown
    @Override
    public int getItemCount() {
        final int itemCount = super.getItemCount();
        // For example, 30 episodes collapsed report 14, and 9 episodes report 9 either way.
        return this.showAll ? itemCount : Math.min(itemCount, 14);
    }

    @Override
    public int getItemLayout(final int viewType) {
        if (this.showCover) {
            return R.layout.item_seasons_movie_detail_with_cover;
        }
        return R.layout.item_season_movie_detail;
    }

    // View type: 0 with cover, 1 without
    @Override
    public int getItemViewType(final int position) {
        // Giving each layout its own type keeps RecyclerView from reusing a holder inflated from
        // the other layout; getItemLayout itself reads showCover rather than the passed type.
        return !this.showCover ? 1 : 0;
    }

    public boolean isShowAll() {
        return this.showAll;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        // All three lookups run for either layout, but each branch only touches the views its own
        // layout uses.
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_type);
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_cover);
        final TextView nameView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        final MovieSeasonModel movieSeasonModel = this.data.get(position);
        if (this.showCover) {
            ImageLoader.display(movieSeasonModel.getCover(), imageView, this.context);
            // For episode 3 the text is str_index_episode formatted with 3, then the space string,
            // then the sec value passed through formatDuration.
            nameView.setText(new StringBuilder().append(String.format(this.context.getString(R.string.str_index_episode), Integer.valueOf(movieSeasonModel.getEpisode()))).append(this.context.getString(R.string.space)).append(NumberUtils.formatDuration(movieSeasonModel.getSec())));
            return;
        }
        // Zero-pads to two digits in the default locale, so 7 shows as "07" and 12 stays "12".
        textView.setText(String.format(Locale.getDefault(), "%02d", Integer.valueOf(movieSeasonModel.getEpisode())));
    }

    public void setShowAll(final boolean showAll) {
        this.showAll = showAll;
        // A full refresh is needed because the item count changes with this flag.
        notifyDataSetChanged();
    }

    public void setShowCover(final boolean showCover) {
        this.showCover = showCover;
    }
}
