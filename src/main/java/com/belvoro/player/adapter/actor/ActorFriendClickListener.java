/*
 * Opens the actor detail screen for one friend row, passing the model's stfid with the adapter's
 * context; ActorFriendsAdapter creates one for each bound row.
 */
package com.belvoro.player.adapter.actor;

import android.view.View;

import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.model.ActorFriendsModel;

class ActorFriendClickListener implements View.OnClickListener {
    final ActorFriendsAdapter adapter;
    final ActorFriendsModel model;

    ActorFriendClickListener(final ActorFriendsAdapter adapter, final ActorFriendsModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        ActorDetailActivity.start(this.adapter.context, this.model.getStfid());
    }
}
