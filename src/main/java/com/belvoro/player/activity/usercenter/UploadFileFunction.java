package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;

import io.reactivex.F;
import io.reactivex.c.o;
import okhttp3.J;
import okhttp3.S;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps one picked file to an upload request: the file goes as the multipart part "file" and each
 * private parameter goes as a text part.
 */
class UploadFileFunction implements o<Map.Entry<String,File>, F<BaseResponseModel<FileUploadStatusModel>>> {

    final FeedbackActivity activity;

    UploadFileFunction(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public F<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String, File> stringFileEntry) throws Exception {
        File file = stringFileEntry.getValue();
        S requestFileBody = S.a(J.e,file);
        J.b_2 part = J.b_2.a("file",file.getName(),requestFileBody);
        RequestModel requestModel = new RequestModel();
        requestModel.put("type",6);
        requestModel.put("name","file");
        Map<String,S> requestParams = new HashMap<>();
        Map<String,?> params = requestModel.getPriParams();
        for(Map.Entry<String,?> entry : params.entrySet()){
            // Every parameter value is sent as its toString form; a null value would throw here
            // and abort this upload.
            S textBody = S.a(J.e,entry.getValue().toString());
            requestParams.put(entry.getKey(),textBody);
        }
        // The upload goes to the file host from UrlConfig, not the private API base, so the full
        // URL is built here.
        return ApiServices.getPrivateApi().uploadFile(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", requestParams,part);
    }
}
