/*
 * Turns stored movie and episode records into cache-list items, where a movie can show its
 * episodes as expandable children. CacheMovieModel wraps one movie plus the EpisodeDownModel
 * objects passed in. Its constructor writes the movie's name into each episode and fills in
 * missing episode covers from the movie. Both classes report an item type that depends on download
 * completion, and a view-holder key built from that type and an id.
 */
package com.belvoro.player.model;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalRecordModel;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

public class CacheMovieModel extends CacheBaseInfo {
    private String mid;
    private String name;
    private String vcover;
    private String hcover;
    private Integer typeid;
    private Integer episodes;
    private List<EpisodeDownModel> episodesList;

    /**
     * Throws UnsupportedOperationException for a null movie or an empty mid. A null or empty
     * episodesList is accepted and stored as it is.
     */
    public CacheMovieModel(CacheMovie movieModel, List<EpisodeDownModel> episodesList) {
        if (movieModel == null) {
            throw new UnsupportedOperationException("movieModel or episodeModel is null !");
        }

        if (TextUtils.isEmpty(movieModel.getMid())) {
            throw new UnsupportedOperationException("movieModel.MID not equals episodeModel.MID !");
        }

        mid = movieModel.getMid();
        name = movieModel.getName();
        vcover = movieModel.getVcover();
        hcover = movieModel.getHcover();
        typeid = movieModel.getTypeid();
        episodes = movieModel.getEpisodes();
        // The list is stored by reference, and the loop below changes the episode objects
        // themselves, so the caller's list sees the new names and covers too.
        this.episodesList = episodesList;
        //处理剧集封面为空的问题
        if(ListUtils.isNotEmpty(episodesList)){
            for (EpisodeDownModel downModel:episodesList) {
                downModel.setName(movieModel.getName());//给name赋值
                if(TextUtils.isEmpty(downModel.getHcover())){
                    downModel.setHcover(movieModel.getHcover());
                }
            }
        }
    }



    @Override
    public int getItemType() {
        // The item type comes from the list size and a completion flag. One complete episode gives
        // 4, and one unfinished episode gives 0. With two or more episodes the second entry
        // decides: 3 if it is complete, 2 otherwise. An empty list gives 0. For example, three
        // episodes where only the first is complete give 2.
        if (episodesList.size() == 1) {
            if (episodesList.get(0).isComplete()) {
                return 4;
            } else {
                return 0;
            }
        } else if (episodesList.size() > 1) {

            if (episodesList.get(1).isComplete()) {
                return 3;
            } else {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Starts collapsed and is only read and written through isExpanded and setExpanded; it is not
     * derived from the episodes.
     */
    private boolean isExpanded = false;
    public Integer getEpisodes() {
        return episodes;
    }

    public List<EpisodeDownModel> getEpisodesList() {
        return episodesList;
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

    @Override
    public String getViewHolderCacheIndex() {
        // An int plus a String is string concatenation, so type 4 with mid "m1" gives "4m1". The
        // key changes whenever the item type changes, even for the same movie.
        return getItemType() + getMid();
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Wraps one stored episode with its download or playback state. It sorts by episode number and
     * shows as a list item of type 5 when complete and 1 otherwise.
     */
    public static class EpisodeDownModel extends CacheBaseInfo implements Comparable<EpisodeDownModel> {
        private String mid;
        private String vid;
        private Integer typeid;
        private Integer episode;
        private Integer duration;
        private Integer currentPosition;
        private Long fileSize;
        private String videoResource;
        private String videoSavePath;
        private Integer downStatus;
        private DownloadTask downloadTask;
        private String hcover;
        private String name;

        public EpisodeDownModel(LocalEpisodeDownModel episodeModel) {
            // Throws UnsupportedOperationException for a null record, an empty mid, or an empty ts
            // URL or save path.
            if (episodeModel == null) {
                throw new UnsupportedOperationException("movieModel or episodeModel is null !");
            }

            if (TextUtils.isEmpty(episodeModel.getMid())) {
                throw new UnsupportedOperationException("movieModel.MID not equals episodeModel.MID !");
            }
            if (TextUtils.isEmpty(episodeModel.getTsUrl()) || TextUtils.isEmpty(episodeModel.getTsSavePath())) {
                throw new UnsupportedOperationException("episodeModel.VideoResource or episodeModel. VideoSavePath is empty !");
            }

            mid = episodeModel.getMid();
            vid = episodeModel.getVid();
            typeid = episodeModel.getTypeid();
            episode = episodeModel.getEpisode();
            videoResource = episodeModel.getTsUrl();
            videoSavePath = episodeModel.getTsSavePath();
            downStatus = episodeModel.getTsStatus();
            fileSize = episodeModel.getFileSize();
            duration = episodeModel.getDuration();
            hcover = episodeModel.getHcover();

            //下载相关的
            if (episodeModel.getTsStatus() != null && episodeModel.getTsStatus() == 2) {
                //下载完成,查询本地历史记录
                List<LocalRecordModel> records = DownloadManager.queryUnfinishedRecords(episodeModel.getMid(), episodeModel.getVid());
                // For a finished download, the first record returned by queryUnfinishedRecords
                // supplies the resume position and replaces the duration copied above. With no
                // record, currentPosition stays null and the stored duration is kept.
                if (ListUtils.isNotEmpty(records)) {
                    currentPosition = records.get(0).getPosition();
                    duration = records.get(0).getDuration();
                }

            } else {
                // An unfinished episode gets a task from DownloadManager, replaced by the
                // dispatcher's matching task if one exists, so this item follows the download
                // already in progress.
                downloadTask = DownloadManager.buildDownloadTask(mid, vid, videoResource, videoSavePath);
                DownloadTask existDownloadTask = OkDownload.with().downloadDispatcher().findSameTask(downloadTask);
                if (existDownloadTask != null) {
                    //下载器中已有相同任务时使用该任务
                    downloadTask = existDownloadTask;
                }
            }
        }

        public Integer getCurrentPosition() {
            return currentPosition;
        }

        public Integer getDownStatus() {
            return downStatus;
        }

        public DownloadTask getDownloadTask() {
            return downloadTask;
        }

        public Integer getDuration() {
            return duration;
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

        @Override
        public int getItemType() {
            if (isComplete()) {
                return 5;
            } else {
                return 1;
            }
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

        public String getVid() {
            return vid;
        }

        public String getVideoResource() {
            return videoResource;
        }

        public String getVideoSavePath() {
            return videoSavePath;
        }

        @Override
        public String getViewHolderCacheIndex() {
            return getItemType() + getVid();
        }

        public boolean isComplete() {
            return downStatus != null && downStatus == 2;
        }

        public void setHcover(String hcover) {
            this.hcover = hcover;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int compareTo(EpisodeDownModel o) {
            // Orders by episode number ascending, for example 3 before 7. If either side has no
            // episode number, the two compare as equal.
            if (this.episode != null && o.episode != null) {
                return this.episode.compareTo(o.episode);
            }

            return 0;
        }
    }

}
