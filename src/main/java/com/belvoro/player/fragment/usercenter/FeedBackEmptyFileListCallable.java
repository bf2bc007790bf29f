/*
 * Supplies a new, empty list for upload results on every call, so no two callers share one list.
 * FeedBackFileListAccumulator is the class that adds results to such a list.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 创建空List
 */
class FeedBackEmptyFileListCallable implements Callable<ArrayList<FileUploadStatusModel>> {
    final FeedBackCommitFragment fragment;

    FeedBackEmptyFileListCallable(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public ArrayList<FileUploadStatusModel> call() throws Exception {
        return new ArrayList<>();
    }
}
