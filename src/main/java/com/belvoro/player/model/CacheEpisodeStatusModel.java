/*
 * Builds a download-status view of one stored episode record and attaches an okdownload
 * DownloadTask when the episode is not finished. The constructor checks its input, copies the
 * record's fields, and then handles the task. For a completed record it leaves the task null;
 * otherwise it asks DownloadManager for a task and swaps in a matching one the dispatcher already
 * holds.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;

public class CacheEpisodeStatusModel {
    private String mid;
    private String vid;
    private Integer typeid;
    private Integer episode;

    private String videoResource;
    private String videoSavePath;
    private Integer downStatus;
    private DownloadTask downloadTask;

    public CacheEpisodeStatusModel(LocalEpisodeDownModel episodeModel) {
        // Throws UnsupportedOperationException for a null record, an empty mid, or an empty ts URL
        // or save path, so every instance that gets built has these values set.
        if (episodeModel == null) {
            throw new UnsupportedOperationException("movieModel or episodeModel is null !");
        }

        if (TextUtils.isEmpty(episodeModel.getMid())) {
            throw new UnsupportedOperationException("movieModel.MID not equals episodeModel.MID !");
        }else if (TextUtils.isEmpty(episodeModel.getTsUrl()) || TextUtils.isEmpty(episodeModel.getTsSavePath())) {
            throw new UnsupportedOperationException("episodeModel.VideoResource or episodeModel. VideoSavePath is empty !");
        }
        mid = episodeModel.getMid();
        vid = episodeModel.getVid();
        typeid = episodeModel.getTypeid();
        episode = episodeModel.getEpisode();

        videoResource = episodeModel.getTsUrl();
        videoSavePath = episodeModel.getTsSavePath();
        downStatus = episodeModel.getTsStatus();

        //下载相关的
        if (episodeModel.getTsStatus() != null && episodeModel.getTsStatus() == 2) {
            //下载完成
        } else {
            // Reusing the dispatcher's existing task means callers see the state of a download
            // that is already queued or running, rather than a fresh idle copy.
            downloadTask = DownloadManager.buildDownloadTask(mid, vid, videoResource, videoSavePath);
            DownloadTask existDownloadTask = OkDownload.with().downloadDispatcher().findSameTask(downloadTask);
            if (existDownloadTask != null) {
                //下载器中已有相同任务时使用该任务
                downloadTask = existDownloadTask;
            }
        }
    }


    public Integer getDownStatus() {
        return downStatus;
    }

    /**
     * Null when the record's ts status was 2 at construction.
     */
    public DownloadTask getDownloadTask() {
        return downloadTask;
    }


    public Integer getEpisode() {
        return episode;
    }

    public String getMid() {
        return mid;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public String getVid() {
        return vid;
    }


    public String getVideoResource() {
        return videoResource;
    }

    public String getVideoSavePath() {
        return videoSavePath;
    }



    /**
     * Uses the status captured at construction and does not follow later changes to the record or
     * the task.
     */
    public boolean isComplete() {
        return downStatus != null && downStatus == 2;
    }


}
