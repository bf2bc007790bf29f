/*
 * Binds each movie of an article into a list row built from one fixed layout, showing its Chinese
 * name and cover image. Each row also gets a MovieHolderClickListener holding this adapter and
 * that row's model.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

class ArticleMovieAdapter extends BaseRecyclerAdapter<ArticleInfoModel.MovieModel> {

    /**
     * Screen that created the adapter; the adapter itself only stores it.
     */
    final ArticleDetailActivity activity;

    ArticleMovieAdapter(ArticleDetailActivity activity, Context context, List<ArticleInfoModel.MovieModel> data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    public int getItemLayout(int layoutId) {
        // The argument is ignored, so every row uses the same layout whatever its view type.
        return R.layout.item_article_mulit_item;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgCover = holder.findViewCached(R.id.img_cover);
        TextView txtName = holder.findViewCached(R.id.txt_name);
        ArticleInfoModel.MovieModel model = data.get(position);
        txtName.setText(model.getNameChs());
        ImageLoader.display(model.getVcover(), imgCover, context);
        // A new listener is set on each bind, so a recycled row clicks through to the model it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new MovieHolderClickListener(this, model));
    }

}
