/*
 * Appends each image upload result to the given list in the order results arrive. Duplicates are
 * kept. FeedBackRequestFunction takes a list of this type and joins the file ids in list order.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;

/**
 * 累加上传的文件列表
 */
class FeedBackFileListAccumulator implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {
    final FeedBackCommitFragment fragment;

    FeedBackFileListAccumulator(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public void accept(ArrayList<FileUploadStatusModel> arrayList, FileUploadStatusModel fileUploadStatusModel) throws Exception {
        arrayList.add(fileUploadStatusModel);
    }
}
