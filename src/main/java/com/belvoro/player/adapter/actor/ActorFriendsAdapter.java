/*
 * Binds ActorFriendsModel entries into item_friends rows. Each bind looks up the image and name
 * views through the holder's cached finder, loads the cover, and shows the Chinese name. It then
 * attaches a listener that opens that friend's actor detail.
 */
package com.belvoro.player.adapter.actor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.ActorFriendsModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class ActorFriendsAdapter extends BaseRecyclerAdapter<ActorFriendsModel> {
    public ActorFriendsAdapter(final Context context) {
        super(context);
    }

    public ActorFriendsAdapter(final Context context, final List<ActorFriendsModel> list) {
        super(context, list);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_friends;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_content);
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        final ActorFriendsModel actorFriendsModel = this.data.get(position);
        ImageLoader.display(actorFriendsModel.getCover(), imageView, this.context);
        textView.setText(actorFriendsModel.getNameChs());
        // A new listener is set on every bind, so a recycled row opens the model now at its
        // position, not the one it showed before.
        baseViewHolder.itemView.setOnClickListener(new ActorFriendClickListener(this, actorFriendsModel));
    }
}
