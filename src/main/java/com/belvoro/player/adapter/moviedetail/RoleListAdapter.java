/*
 * Shows a movie's cast and crew in item_actor_info rows with a staff photo, a Chinese name and a
 * role label. The label is built from the model's role ids on first bind and stored back with
 * setStrRoleid. Later binds of the same model reuse the stored label instead of rebuilding it.
 */
package com.belvoro.player.adapter.moviedetail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.RoleListModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.imagedisplay.RoundedCornersTransform;

public class RoleListAdapter extends BaseRecyclerAdapter<RoleListModel> {
    public RoleListAdapter(final Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_actor_info;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_cover);
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        final TextView roleView = (TextView)baseViewHolder.findViewCached(R.id.txt_role);
        final RoleListModel roleListModel = this.data.get(position);
        // The transforms apply in order, circle crop then rounded corners of 4, with
        // filmmaker_default shown as the placeholder while loading.
        ImageLoader.load(roleListModel.getStaffImg(), this.context).placeholder(R.mipmap.filmmaker_default).transform(new Transformation[] { new com.bumptech.glide.load.resource.bitmap.CircleCrop(), new RoundedCornersTransform(4) }).into(imageView);
        textView.setText(roleListModel.getNameChs());
        // Role ids "1", "2", "3" are joined into a "/"-separated label once and cached on the model
        if (TextUtils.isEmpty(roleListModel.getStrRoleid())) {
            final StringBuilder sb = new StringBuilder();
            // Ids other than "1", "2" and "3" are skipped and add no separator.
            for (int i = 0; i < roleListModel.getRoleidTemp().length; ++i) {
                if ("1".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(this.context.getString(R.string.director));
                    sb.append("/");
                }
                else if ("2".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(this.context.getString(R.string.screenwriter));
                    sb.append("/");
                }
                else if ("3".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(this.context.getString(R.string.actor));
                    sb.append("/");
                }
            }
            // Drops the trailing "/": ids {"1","3"} give director/actor/ and then director/actor.
            // With no known ids the builder stays empty, and the guard skips deletion.
            if (sb.length() > 0 && sb.lastIndexOf("/") == sb.length() - 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            // An empty result is stored as "", which still counts as empty, so the label is
            // rebuilt on the next bind.
            roleListModel.setStrRoleid(sb.toString());
        }
        roleView.setText(roleListModel.getStrRoleid());
    }
}
