/*
 * Turns a list of upload results into a feedback submit request. It reads the activity's input
 * fields, joins the uploaded file ids, and returns the private API's submit observable as the next
 * stage of the stream.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * 提交反馈
 */
class FeedbackSubmitFunction implements Function<ArrayList<FileUploadStatusModel>, io.reactivex.ObservableSource<BaseResponseModel<StatusModel>>> {
    final FeedbackActivity activity;

    FeedbackSubmitFunction(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<BaseResponseModel<StatusModel>> apply(ArrayList<FileUploadStatusModel> fileUploadStatusModels) throws Exception {
        RequestModel model = new RequestModel();
        model.put("content", activity.editInput.getText().toString());
        model.put("comment", activity.editPhone.getText().toString());
        // Each fid is written with a trailing comma and the last comma is removed: ids a and b
        // give "a,b," and then "a,b", while an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < fileUploadStatusModels.size(); index++) {
            builder.append(fileUploadStatusModels.get(index).getFid());
            builder.append(",");
        }
        if (builder.length() > 0 && builder.lastIndexOf(",") == builder.length() - 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        model.put("fids", builder.toString());
        return ApiServices.getPrivateApi().submitFeedBack(model.getPriParams());
    }
}
