/*
 * Uploads every file in the crash storage folder in the background, one multipart request per
 * file. enqueue schedules the work under a fixed job id. onHandleWork walks the folder, and
 * uploadLogFile builds each request. The request's callback deletes the file once the upload
 * succeeds, so a file whose upload fails stays in the folder for the next run.
 */
package com.belvoro.player.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.blankj.utilcode.util.DeviceUtils;
import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 错误日志上传服务
 */

public class ErrorLogService extends androidx.core.app.JobIntentService {

    /**
     * JobIntentService expects the same job id for every enqueue of this class.
     */
    public static final int JOB_ID = 11;

    public static void enqueue(Context context) {
        enqueueWork(context, ErrorLogService.class,
                JOB_ID, new Intent(context, ErrorLogService.class));
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String dir = DownloadUtils.getStoragePath(this, "crash");
        File file = new File(dir);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                uploadLogFile(files[i]);
            }
        }
    }

    private void uploadLogFile(File file) {
        // Files with a space in their name are deleted without being uploaded.
        if (file.getName().contains(" ")) {
            file.delete();
            return;
        }
        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        RequestModel requestModel = new RequestModel();
        // The date is in seconds. makeSign is called after all three fields are put and before the
        // params are copied into form parts.
        requestModel.put("date", System.currentTimeMillis() / 1000);
        requestModel.put("name", "file");
        requestModel.put("device_uuid", DeviceUtils.getAndroidID());
        requestModel.makeSign();

        Map params = new HashMap<>();
        // Each param becomes its own text form part, sent next to the file part named file.
        for (Map.Entry entry : requestModel.getPriParams().entrySet()) {
            RequestBody pushBody = RequestBody.create(MultipartBody.FORM, entry.getValue().toString());
            params.put(entry.getKey(), pushBody);
        }

        ApiServices.getPrivateApi().uploadFileToUrl(UrlConfig.getFileUrl() + "index.php?m=common&c=common&a=upFile",
                params, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorLogUploadCallback(this, file));
    }
}
