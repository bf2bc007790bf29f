/*
 * Shows share targets as rows of logo and name, mapping each SHARE_MEDIA value to its own icon and
 * string resource.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ShareMediaAdapter extends BaseRecyclerAdapter<SHARE_MEDIA> {

    public ShareMediaAdapter(Context context, List<SHARE_MEDIA> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView  img_logo  = (ImageView) holder.findViewCached(R.id.img_logo);
        ImageView  img_label = (ImageView) holder.findViewCached(R.id.img_label);
        TextView   txt_name  = (TextView) holder.findViewCached(R.id.txt_name);
        SHARE_MEDIA media = data.get(position);
        // Each of the five handled platforms (WeChat, WeChat Moments, Weibo, QQ and Qzone) hides
        // the label image with INVISIBLE, which keeps its space, and sets its own logo and name.
        switch (media) {
            case WEIXIN:
                img_label.setVisibility(View.INVISIBLE);
                img_logo.setImageResource(R.mipmap.share_icon_wechat);
                txt_name.setText(R.string.wechat);
                break;
            case WEIXIN_CIRCLE:
                img_label.setVisibility(View.INVISIBLE);
                img_logo.setImageResource(R.mipmap.share_icon_moments);
                txt_name.setText(R.string.wxcircle);
                break;
            case SINA:
                img_label.setVisibility(View.INVISIBLE);
                img_logo.setImageResource(R.mipmap.share_icon_weibo);
                txt_name.setText(R.string.weibo);
                break;
            case QQ:
                img_label.setVisibility(View.INVISIBLE);
                img_logo.setImageResource(R.mipmap.share_icon_qq);
                txt_name.setText(R.string.qq);
                break;
            case QZONE:
                img_label.setVisibility(View.INVISIBLE);
                img_logo.setImageResource(R.mipmap.share_icon_qqzone);
                txt_name.setText(R.string.qzone);
                break;
            // Any other platform leaves the recycled row's views as they were last bound.
            default:
                break;
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_share_dialog;
    }
}
