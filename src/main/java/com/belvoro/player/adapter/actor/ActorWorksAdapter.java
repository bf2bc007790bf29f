/*
 * Lists an actor's works as item_works rows showing the movie's vertical cover and movie name,
 * looked up through the holder's cached finder. Unlike the friends and products adapters, bindData
 * attaches no click listener to the row.
 */
package com.belvoro.player.adapter.actor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.ActorWorksModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class ActorWorksAdapter extends BaseRecyclerAdapter<ActorWorksModel> {
    public ActorWorksAdapter(final Context context) {
        super(context);
    }

    public ActorWorksAdapter(final Context context, final List<ActorWorksModel> list) {
        super(context, list);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_works;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_content);
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        // The item is read by adapter position, so the position must lie within data's size.
        final ActorWorksModel actorWorksModel = this.data.get(position);
        ImageLoader.display(actorWorksModel.getMovieVcover(), imageView, this.context);
        textView.setText(actorWorksModel.getMovieName());
    }
}
