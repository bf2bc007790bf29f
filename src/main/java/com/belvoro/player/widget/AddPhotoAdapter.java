/*
 * Turns a list of AddPhoto entries into photo tiles for an AddPhotosView. An entry with neither a
 * local path nor a URL is the "add" tile. The owner's editMode is read on every count and bind: in
 * edit mode all entries show and photo tiles show a delete icon, otherwise a trailing empty entry
 * is hidden.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseListAdapter;
import com.belvoro.player.model.AddPhoto;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

class AddPhotoAdapter extends BaseListAdapter<AddPhoto> {

    final AddPhotosView addPhotosView;

    AddPhotoAdapter(AddPhotosView addPhotosView, Context context) {
        super(context);
        this.addPhotosView = addPhotosView;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the empty "add" entry and type 1 a real photo, the two types counted by
        // getViewTypeCount.
        if (TextUtils.isEmpty(data.get(position).getImagePath()) && TextUtils.isEmpty(data.get(position).getImageUrl())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemLayout(int position, int viewType) {
        // Both types share one layout, so bindView alone tells them apart.
        return R.layout.item_add_photo;
    }

    @Override
    public View bindView(int position, View view, ViewGroup parent, final BaseListAdapter.ListViewHolder holder) {
        final AddPhoto item = data.get(position);
        ImageView imgIcon = (AspectRatioImageView) holder.findViewCached(R.id.img_icon);//图片
        ImageView imgDelete = (ImageView) holder.findViewCached(R.id.img_delete);//删除图标
        // A null item is drawn like the empty entry: add icon, no delete icon.
        if (item == null || (TextUtils.isEmpty(item.getImagePath()) && TextUtils.isEmpty(item.getImageUrl()))) {
            imgIcon.setImageResource(R.mipmap.ic_add_images_black);
            imgDelete.setVisibility(View.GONE);
        } else {
            //编辑状态
            if (addPhotosView.editMode) {
                imgDelete.setVisibility(View.VISIBLE);
            } else {
                imgDelete.setVisibility(View.GONE);
            }
            //是否为网络图片
            if (item.isNetPic()) {
                ImageLoader.display(item.getImageUrl(), imgIcon, context);
            } else {
                ImageLoader.display(item.getImagePath(), imgIcon, context);
            }
        }
        // Set on every bind, including the add tile whose delete icon is hidden, so a reused view
        // gets the listener for its current position.
        imgDelete.setOnClickListener(new DeletePhotoClickListener(this, position, item));
        return view;
    }

    @Override
    public int getCount() {
        if (addPhotosView.editMode) {
            //编辑状态图片显示
            return data != null ? data.size() : 0;
        } else {
            if (data == null || data.size() == 0) {
                return 0;
            }
            //添加状态图片最后一张不应该显示
            if (TextUtils.isEmpty(data.get(data.size() - 1).getImagePath())
                    && TextUtils.isEmpty(data.get(data.size() - 1).getImageUrl())) {
                return data.size() - 1;
            } else {
                return data.size();
            }
        }
    }
}
