/*
 * Carries a download task's progress as its id, url, current offset and total length; an offset of
 * 512 with a length of 2048 is 25 percent.
 */
package com.belvoro.player.model;

/**
 * 下载进度事件
 */

public class DownloadProgressEvent {

    public int taskId ;

    public String url ;

    public long currentOffset ;

    public long totalLength ;

    public DownloadProgressEvent(int taskId , String url , long currentOffset , long totalLength){
        this.taskId = taskId;
        this.url = url;
        this.currentOffset = currentOffset;
        this.totalLength = totalLength;
    }
}
