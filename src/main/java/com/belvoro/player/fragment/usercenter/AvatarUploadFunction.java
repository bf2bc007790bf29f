/*
 * Turns the result of a file upload into the request that makes that file the user's avatar. It
 * records the path from the upload result in the fragment's avatarPath, which
 * UserInfoUpdateSubscriber later saves on the stored user, and sends only the file id to the
 * avatar endpoint.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.functions.Function;

/**
 * 头像上传接口发起请求
 */
class AvatarUploadFunction implements Function<FileUploadStatusModel, io.reactivex.Observable<BaseResponseModel<StatusModel>>> {
    final UserInfoFragment fragment;

    AvatarUploadFunction(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public io.reactivex.Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel fileUploadStatusModel) throws Exception {
        // Replaces whatever path was set before, such as the local compressed path, with the path
        // reported by the upload result.
        this.fragment.avatarPath = fileUploadStatusModel.getPath();
        RequestModel requestModel = new RequestModel();
        requestModel.put("fid", fileUploadStatusModel.getFid());
        return ApiServices.getPrivateApi().uploadAvatar(requestModel.getPriParams());
    }
}
