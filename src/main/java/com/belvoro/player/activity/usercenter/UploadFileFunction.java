/*
 * Turns one name-to-file entry into a multipart upload to the file server's photo endpoint, and
 * returns the request as an observable for an RxJava chain. The entry's key is ignored: only the
 * file is sent, together with text parts built from the private request parameters.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class UploadFileFunction implements Function<Map.Entry<String,File>, ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {

    final FeedbackActivity activity;

    UploadFileFunction(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String, File> stringFileEntry) throws Exception {
        File file = stringFileEntry.getValue();
        RequestBody requestFileBody = RequestBody.create(MultipartBody.FORM,file);
        // The file goes under the form field "file", using its own file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestFileBody);
        RequestModel requestModel = new RequestModel();
        requestModel.put("type",6);
        requestModel.put("name","file");
        Map<String,RequestBody> requestParams = new HashMap<>();
        Map<String,?> params = requestModel.getPriParams();
        // Every private parameter, including type 6 and name "file", becomes a form-typed text
        // part keyed by its name. A null value would throw at toString.
        for(Map.Entry<String,?> entry : params.entrySet()){
            RequestBody textBody = RequestBody.create(MultipartBody.FORM,entry.getValue().toString());
            requestParams.put(entry.getKey(),textBody);
        }
        return ApiServices.getPrivateApi().uploadFileStatusToUrl(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestParams,part);
    }
}
