/*
 * Uploads one compressed feedback image as a multipart request and emits the server's upload
 * result. The entry's file becomes the "file" part, and every private request parameter is sent
 * beside it as its own text form part. The target address is the file host from UrlConfig plus a
 * fixed path.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传单张图片
 */
class FeedBackPhotoUploadFunction implements Function<Map.Entry<String, File>, io.reactivex.ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {
    final FeedBackCommitFragment fragment;

    FeedBackPhotoUploadFunction(FeedBackCommitFragment feedBackCommitFragment) {
        this.fragment = feedBackCommitFragment;
    }

    @Override
    public io.reactivex.ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String, File> entry) throws Exception {
        // Only the entry's value is used; its key plays no part in the request.
        File file = entry.getValue();
        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
        // The part's filename is the local file name, so a file ending in a.jpg is sent with the
        // filename a.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestModel requestModel = new RequestModel();
        requestModel.put("type", Integer.valueOf(6));
        requestModel.put("name", "file");
        Map hashMap = new HashMap();
        // Each entry of getPriParams, including the type and name set above, is converted with
        // toString into a FORM-typed body.
        for (Map.Entry param : requestModel.getPriParams().entrySet()) {
            hashMap.put(param.getKey(), RequestBody.create(MultipartBody.FORM, param.getValue().toString()));
        }
        return ApiServices.getPrivateApi().uploadFileStatusToUrl(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", hashMap, filePart);
    }
}
