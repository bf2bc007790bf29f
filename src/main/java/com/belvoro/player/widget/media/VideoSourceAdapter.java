/*
 * Inflates one row per SwitchVideoModel and shows its title. It marks as selected the row whose
 * position equals the player's getSourcePosition, and gives each row a SwitchVideoClickListener
 * holding that holder and position.
 */
package com.belvoro.player.widget.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.SwitchVideoModel;

import java.util.List;

/**
 * The sources of the playing video (one per quality); the playing one is marked selected and a
 * tap switches to another.
 */
public class VideoSourceAdapter extends RecyclerView.Adapter<SwitchDialogHolder> {
    final DefaultVideoPlayer player;
    final Context context;
    final List<SwitchVideoModel> sources;

    public VideoSourceAdapter(DefaultVideoPlayer player, Context context, List<SwitchVideoModel> sources) {
        this.player = player;
        this.context = context;
        this.sources = sources;
    }

    @Override
    public SwitchDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_player_source, parent, false);
        return new SwitchDialogHolder(player, view);
    }

    @Override
    public void onBindViewHolder(SwitchDialogHolder holder, int position) {
        holder.titleText.setText(sources.get(position).getTitle());
        // Selection is worked out again at every bind, so after a switch the list has to be
        // rebound for the mark to move.
        holder.titleText.setSelected(position == player.getSourcePosition());
        holder.itemView.setOnClickListener(new SwitchVideoClickListener(holder, position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get is never called.
        return sources == null ? 0 : sources.size();
    }
}
