/*
 * Second step of the avatar upload chain. It receives the upload status of the image file and
 * records that file's path on the activity. It then sends the request that sets the returned file
 * id as the account avatar.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.functions.Function;

class AvatarUploadMapper implements Function<FileUploadStatusModel, io.reactivex.Observable<BaseResponseModel<StatusModel>>> {
  final UserInfoActivity activity;
  
  AvatarUploadMapper(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public io.reactivex.Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel uploadStatus) throws Exception {
    // Stored on the activity so that AvatarUploadObserver can write this path into the saved user
    // once the avatar request succeeds.
    this.activity.avatarPath = uploadStatus.getPath();
    RequestModel requestModel = new RequestModel();
    requestModel.put("fid", uploadStatus.getFid());
    return ApiServices.getPrivateApi().uploadAvatar(requestModel.getPriParams());
  }
}
