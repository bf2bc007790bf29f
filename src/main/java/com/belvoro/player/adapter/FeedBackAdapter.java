/*
 * Renders a feedback conversation as chat bubbles: the view type combines who sent a message and
 * whether it is text or an image, selecting one of four left or right layouts. The isSelf flag
 * switches between a text avatar and an image avatar and hides or shows the time, and image
 * bubbles open a photo browser over all image messages in the list.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.belvoro.player.R;
import com.belvoro.player.model.FeedBackRecordModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.GlideRequestBuilder;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class FeedBackAdapter extends BaseRecyclerAdapter<FeedBackRecordModel> {
    private boolean isSelf = false;

    public FeedBackAdapter(Context context,boolean isSelf) {
        super(context);
        this.isSelf = isSelf;
    }


    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgAvatar = holder.findViewCached(R.id.img_avatar);
        TextView txtAvatar = holder.findViewCached(R.id.txt_avatar);
        TextView txtContent = holder.findViewCached(R.id.txt_content);
        TextView txtTime = holder.findViewCached(R.id.txt_time);
        ImageView imgContent = holder.findViewCached(R.id.img_content);
        if(isSelf){
            imgAvatar.setVisibility(View.INVISIBLE);
            txtAvatar.setVisibility(View.VISIBLE);
            txtTime.setVisibility(View.INVISIBLE);
        }else{
            imgAvatar.setVisibility(View.VISIBLE);
            txtAvatar.setVisibility(View.INVISIBLE);
            txtTime.setVisibility(View.VISIBLE);
        }
        FeedBackRecordModel item = data.get(position);
        // A from value of 0 shows the bundled logo, circle-cropped; any other sender loads the
        // message's avatar.
        if (0 == item.getFrom()) {
            GlideRequestBuilder.with(context).load(R.mipmap.associated_logo).circleCrop().into(imgAvatar);
        } else {
            ImageLoader.displayAvatar(item.getAvatar(), imgAvatar, context);
        }
        if (0 == item.getType()) {
            // The null checks let one bind method serve text and image layouts, which need not
            // contain both views.
            if (null != txtContent) {
                txtContent.setText(item.getText());
            }
        } else {
            if (null != imgContent) {
                // Centre-crops the image and then rounds its corners by 10dp.
                ImageLoader.load(item.getImage(), context).transform(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DensityUtils.dp2px(context, 10))}).into(imgContent);
                imgContent.setOnClickListener(new PhotoClickListener(this, position));
            }
        }
        txtTime.setText(NumberUtils.formatDate(item.getTime()));
    }

    @Override
    public int getItemViewType(int position) {
        // Sender times 10 plus type: for example from 1 and type 1 give 11, the right image
        // layout; a pair outside 0 and 1 gives a type that getItemLayout maps to 0.
        return data.get(position).getFrom() * 10 + data.get(position).getType();
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.item_feed_message_left_text;
            case 1:
                return R.layout.item_feed_message_left_image;
            case 10:
                return R.layout.item_feed_message_right_text;
            case 11:
                return R.layout.item_feed_message_right_image;
        }
        return 0;
    }
}
