/*
 * Shows an actor's products as item_actor_product rows. Each bind loads the product's vcover image
 * and Chinese name through the holder's cached view lookup. It then wires the row to
 * ActorProductClickListener, which opens the movie detail screen.
 */
package com.belvoro.player.adapter.actor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.ActorDetailModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class ActorProductsAdapter extends BaseRecyclerAdapter<ActorDetailModel.ProductsModel> {
    public ActorProductsAdapter(final Context context) {
        super(context);
    }

    public ActorProductsAdapter(final Context context, final List<ActorDetailModel.ProductsModel> list) {
        super(context, list);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_actor_product;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_content);
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        final ActorDetailModel.ProductsModel productsModel = this.data.get(position);
        // The row shows the vcover field, while the click listener hands the plain cover to the
        // detail screen.
        ImageLoader.display(productsModel.getVcover(), imageView, this.context);
        textView.setText(productsModel.getNameChs());
        // Replaced on every bind so a recycled row never keeps the previous product's listener.
        baseViewHolder.itemView.setOnClickListener(new ActorProductClickListener(this, productsModel));
    }
}
