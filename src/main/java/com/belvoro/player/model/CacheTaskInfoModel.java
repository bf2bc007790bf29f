/*
 * Combines one stored movie record and one of its episode records into a single download-task
 * view. The constructor checks that both records exist and share a mid, then copies the movie and
 * episode fields. It may enqueue a task built from the record's url and save path. Finally it
 * attaches a DownloadTask for the ts URL, reusing the dispatcher's matching task when there is
 * one.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.download.DownloadManager;

public class CacheTaskInfoModel {
    private String mid;
    private String name;
    private String vcover;
    private String hcover;
    private Integer typeid;
    private String vid;
    private Integer episode;
    private Long fileSize;

    private String videoResource;
    private String videoSavePath;
    private DownloadTask downloadTask;

    public CacheTaskInfoModel(CacheMovie movieModel, LocalEpisodeDownModel episodeModel) {
        // Throws UnsupportedOperationException when either record is null, either mid is empty,
        // the two mids differ, or the episode lacks a ts URL or save path. The checks run in that
        // order and the first failure wins.
        if (movieModel == null || episodeModel == null) {
            throw new UnsupportedOperationException("movieModel or episodeModel is null !");
        } else if (TextUtils.isEmpty(movieModel.getMid()) || TextUtils.isEmpty(episodeModel.getMid()) || !movieModel.getMid().equals(episodeModel.getMid())) {
            throw new UnsupportedOperationException("movieModel.MID not equals episodeModel.MID !");
        } else if (TextUtils.isEmpty(episodeModel.getTsUrl()) || TextUtils.isEmpty(episodeModel.getTsSavePath())) {
            throw new UnsupportedOperationException("episodeModel.VideoResource or episodeModel. VideoSavePath is empty !");
        }
        mid = movieModel.getMid();
        name = movieModel.getName();
        vcover = movieModel.getVcover();
        hcover = movieModel.getHcover();
        typeid = movieModel.getTypeid();
        vid = episodeModel.getVid();
        episode = episodeModel.getEpisode();

        videoResource = episodeModel.getTsUrl();
        videoSavePath = episodeModel.getTsSavePath();
        fileSize = episodeModel.getFileSize();

        // Reads getStatus, not the ts status used by the other cache models. Unless it is 2, a
        // task from buildLegacyTask is enqueued with the download context's host listener every
        // time an instance is constructed.
        if (episodeModel.getStatus() == null || episodeModel.getStatus() != 2) {
            //未完成的老版本任务转换为新版本任务
            DownloadTask legacyTask = DownloadManager.buildLegacyTask(mid, vid, episodeModel.getUrl(), episodeModel.getSavePath());
            legacyTask.enqueue(DownloadManager.getInstance().getDownloadContext().getHostListener());
        }
        // A task is built here for every record regardless of status, unlike the other cache
        // models, which skip it for finished episodes.
        downloadTask = DownloadManager.buildDownloadTask(mid, vid, videoResource, videoSavePath);
        DownloadTask existDownloadTask = OkDownload.with().downloadDispatcher().findSameTask(downloadTask);
        if (existDownloadTask != null) {
            //下载器中已有相同任务时使用该任务
            downloadTask = existDownloadTask;
        }
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public Integer getEpisode() {
        return episode;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getHcover() {
        return hcover;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public Integer getTypeid() {
        return typeid;
    }

    public String getVcover() {
        return vcover;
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

}
