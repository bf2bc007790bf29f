/*
 * Carries the creation of a download task: its id, its url, the mid and vid values, and the
 * byResume flag, all as passed to the constructor.
 */
package com.belvoro.player.model;

/**
 * 创建下载任务
 */

public class DownloadTaskCreate {

    public DownloadTaskCreate(int taskId , String url , String mid , String vid,boolean byResume){
        this.taskId = taskId;
        this.url = url;
        this.mid = mid;
        this.vid = vid;
        this.byResume = byResume;
    }

    public int taskId ;

    public String url ;

    public String mid ;

    public String vid ;

    public boolean byResume ;
}
