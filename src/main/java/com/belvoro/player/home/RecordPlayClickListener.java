/*
 * A tap on a watch-history cover starts VideoPlayerActivity straight away with the movie id, video
 * id, name and horizontal cover, plus the fixed arguments 4 and "0".
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.model.MovieListItemModel;

class RecordPlayClickListener implements View.OnClickListener{
    final WatchRecordAdapter adapter;
    final MovieListItemModel movie;
    RecordPlayClickListener(WatchRecordAdapter adapter,MovieListItemModel movie){
        this.adapter=adapter;
        this.movie=movie;
    }
    @Override
    public void onClick(View v) {
        VideoPlayerActivity.launchWithExtras(adapter.context,movie.getMid(),movie.getVid(),movie.getMname(), movie.getHcover(),4,"0");
    }
}
