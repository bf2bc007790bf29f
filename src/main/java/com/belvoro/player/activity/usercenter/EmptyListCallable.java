/*
 * Supplies a new empty upload status list on each call; given such a list, FeedbackSubmitFunction
 * sends an empty fids value.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class EmptyListCallable implements Callable<ArrayList<FileUploadStatusModel>> {

    final FeedbackActivity feedbackActivity;

    EmptyListCallable(FeedbackActivity activity) {
        feedbackActivity = activity;
    }

    @Override
    public ArrayList<FileUploadStatusModel> call() throws Exception {
        return new ArrayList<>();
    }
}
