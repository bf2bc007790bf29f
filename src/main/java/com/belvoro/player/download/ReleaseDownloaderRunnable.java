/*
 * Runnable that calls DownloadManager.uploadPlayRecords with null for both arguments.
 */
package com.belvoro.player.download;

final class ReleaseDownloaderRunnable implements Runnable {

    @Override
    public void run() {
        DownloadManager.uploadPlayRecords(null, null);
    }

}
