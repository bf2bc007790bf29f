/*
 * Builds the feedback submission from a list of image upload results. The typed text, the contact
 * field and a comma-joined list of the uploaded file ids are sent to the feedback endpoint.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * 发起提交反馈的请求
 */
class FeedBackRequestFunction implements Function<ArrayList<FileUploadStatusModel>, io.reactivex.ObservableSource<BaseResponseModel<StatusModel>>> {
    final FeedBackCommitFragment fragment;

    FeedBackRequestFunction(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public io.reactivex.ObservableSource<BaseResponseModel<StatusModel>> apply(ArrayList<FileUploadStatusModel> arrayList) throws Exception {
        RequestModel requestModel = new RequestModel();
        requestModel.put("content", this.fragment.editInput.getText().toString());
        // The contents of editPhone are sent under the key "comment".
        requestModel.put("comment", this.fragment.editPhone.getText().toString());
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < arrayList.size()) {
            stringBuilder.append(arrayList.get(i).getFid());
            stringBuilder.append(",");
            i++;
        }
        // Removes only the trailing comma: fids 11 and 12 give "11,12," and then "11,12". With an
        // empty list the builder stays empty, so the length check avoids deleteCharAt(-1), and
        // "fids" is sent as an empty string.
        if (stringBuilder.length() > 0 && stringBuilder.lastIndexOf(",") == stringBuilder.length() - 1) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        requestModel.put("fids", stringBuilder.toString());
        return ApiServices.getPrivateApi().submitFeedBack(requestModel.getPriParams());
    }
}
