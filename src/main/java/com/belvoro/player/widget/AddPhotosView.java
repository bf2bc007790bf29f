/*
 * A four-column grid of photo entries backed by an AddPhotoAdapter that holds AddPhoto items. init
 * seeds the data with one empty AddPhoto, and setImageList re-appends an empty one after replacing
 * the data, so the list usually ends with that placeholder. Most getters build a new list of
 * entries that have a local path, a url, or either; each getter returns null when the adapter is
 * null. The edit-mode flag and delete listener are stored here, and setEditModel refreshes the
 * adapter so its rows are bound again.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.belvoro.player.adapter.BaseListAdapter;
import com.belvoro.player.model.AddPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片view
 */
public class AddPhotosView extends AutoSizeGridView {

    DeleteListener deleteListener;
    /**
     * Starts true and changes only through setEditModel.
     */
    boolean editMode = true;
    private BaseListAdapter<AddPhoto> adapter;
    /**
     * Kept so init can pass it to the adapter.
     */
    private Context context;

    public AddPhotosView(Context context) {
        super(context);
        this.context = context;
        // init must run after context is assigned, since it hands context to the new adapter.
        init();
    }


    public AddPhotosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AddPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public ArrayList<AddPhoto> getImageList() {
        if (adapter == null) {
            return null;
        }
        // Works on a copy, then scans from the end and removes only the last entry with neither a
        // path nor a url; the break stops after one removal. For example, [a.jpg, url-only, empty]
        // becomes [a.jpg, url-only].
        ArrayList<AddPhoto> list = new ArrayList<AddPhoto>(adapter.getData());
        for (int i = list.size() - 1; i > -1; i--) {
            if (TextUtils.isEmpty(list.get(i).getImagePath()) && TextUtils.isEmpty(list.get(i).getImageUrl())) {
                list.remove(i);
                break;
            }
        }
        return list;
    }

    public ArrayList<ImageMedia> getImageListForBoxing() {
        if (adapter == null) {
            return null;
        }
        ArrayList<ImageMedia> list = new ArrayList<ImageMedia>();
        // Only entries with a local path become ImageMedia, so url-only entries and the empty
        // placeholder are skipped.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapter.getData().get(i).getImagePath())) {
                list.add(new ImageMedia(new File(adapter.getData().get(i).getImagePath())));
            }
        }
        return list;
    }

    public ArrayList<String> getImageListForGallery() {

        if (adapter == null) {
            return null;
        }
        // The cast requires getData to return an ArrayList; this list is read without being
        // copied.
        ArrayList<AddPhoto> list = (ArrayList<AddPhoto>) adapter.getData();
        ArrayList<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getImagePath())) {
                imagePaths.add(list.get(i).getImagePath());
            }
        }
        return imagePaths;
    }

    public List<File> getLocalImageFile() {

        if (adapter == null) {
            return null;
        }
        ArrayList<File> list = new ArrayList<File>();
        // Same path filter as getImageListForBoxing, producing plain File objects instead.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!TextUtils.isEmpty(adapter.getData().get(i).getImagePath())) {
                list.add(new File(adapter.getData().get(i).getImagePath()));
            }
        }
        return list;
    }

    //得到本地图片
    public ArrayList<AddPhoto> getLocalImageList() {
        if (adapter == null) {
            return null;
        }

        ArrayList<AddPhoto> list = new ArrayList<AddPhoto>(adapter.getData());
        // Scanning backwards lets remove(i) run without shifting entries not yet visited; the
        // placeholder is dropped too, since its path is empty.
        for (int i = list.size() - 1; i > -1; i--) {
            if (TextUtils.isEmpty(list.get(i).getImagePath())) {
                list.remove(i);
            }
        }
        return list;
    }

    //得到网络地址图片
    public ArrayList<AddPhoto> getNetImageList() {
        if (adapter == null) {
            return null;
        }
        ArrayList<AddPhoto> list = new ArrayList<AddPhoto>(adapter.getData());
        // Keeps entries with a url, so an entry holding both a path and a url appears here and in
        // getLocalImageList.
        for (int i = list.size() - 1; i > -1; i--) {
            if (TextUtils.isEmpty(list.get(i).getImageUrl())) {
                list.remove(i);
            }
        }
        return list;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setEditModel(boolean editModel) {
        this.editMode = editModel;
        BaseAdapter baseAdapter = adapter;
        // The notify makes the adapter rebind its rows with the new flag.
        if (baseAdapter != null)
            baseAdapter.notifyDataSetChanged();
    }

    public void setImageList(List<BaseMedia> addPhotos) {
        ArrayList<AddPhoto> list = new ArrayList<>();
        // Each media's path and id become a new AddPhoto; the overload below then replaces the
        // data and appends the placeholder.
        for (int i = 0; i < addPhotos.size(); i++) {
            AddPhoto addPhoto = new AddPhoto();
            addPhoto.setImagePath(addPhotos.get(i).getPath());
            addPhoto.setImageId(addPhotos.get(i).getId());
            list.add(addPhoto);
        }
        setImageList(list);
    }

    public void setImageList(ArrayList<AddPhoto> addPhotos) {
        // Null input leaves the current list unchanged.
        if (addPhotos == null) {
            return;
        }
        if (adapter != null) {
            adapter.clear();
            adapter.addData(addPhotos);
            // Re-adds the empty trailing entry after the new photos.
            adapter.addItem(new AddPhoto());
        }
    }

    private void init() {
        // Spacing is 30 px horizontally and vertically, and the adapter receives this view and the
        // context.
        this.setHorizontalSpacing(30);
        this.setVerticalSpacing(30);
        this.setNumColumns(4);
        adapter = new AddPhotoAdapter(this, context);
        this.setAdapter(adapter);
        // A freshly built view therefore holds exactly one empty entry.
        adapter.addItem(new AddPhoto());
    }

    public void insertPhoto(int position, AddPhoto photo) {
        // Accepts positions from 0 to adapter.getCount() - 1 and silently ignores others; for
        // example, with a count of 3, positions 0 to 2 are accepted.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Inserts directly into the list returned by getData and then notifies, so that list must
        // be the adapter's live data.
        adapter.getData().add(position, photo);
        adapter.notifyDataSetChanged();
    }

    public interface DeleteListener {
        void onDelete(int position, AddPhoto recommendTrendsPhotoList);
    }
}
