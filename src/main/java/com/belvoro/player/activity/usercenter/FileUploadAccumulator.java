/*
 * Collects upload status results into a list. Used as an RxJava BiConsumer, it appends each
 * FileUploadStatusModel it receives to the given ArrayList, keeping the order they arrive in.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;

class FileUploadAccumulator implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {

    final FeedbackActivity activity;

    FileUploadAccumulator(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ArrayList<FileUploadStatusModel> fileUploadStatusModels, FileUploadStatusModel
            fileUploadStatusModel) throws Exception {
        fileUploadStatusModels.add(fileUploadStatusModel);
    }
}
