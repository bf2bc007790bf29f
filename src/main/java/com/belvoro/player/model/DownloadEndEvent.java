/*
 * Carries the end of a download task: its task id, its url, and the okdownload EndCause reporting
 * why it stopped.
 */
package com.belvoro.player.model;

import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * 下载结束事件
 */

public class DownloadEndEvent {

    public int taskId ;

    public String url ;

    public EndCause cause ;

    public DownloadEndEvent(int taskId , String url , EndCause cause){
        this.taskId = taskId;
        this.url = url;
        this.cause = cause;
    }
}
