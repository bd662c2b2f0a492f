/*
 * Timer task that polls DownloadManager each time it runs: it queries the row for
 * downloader.downloadId and reads the bytes-so-far and total-size columns. When the context is an
 * Activity, it then posts a no-op to the UI thread. It cancels the shared progressTimer itself
 * once downloading turns false or any query step throws, e.g. when no row matches the id after a
 * cancel.
 */
package com.sollazo.mobileobservatorypro.database;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import java.util.TimerTask;

    class ProgressTimerTask extends TimerTask
    {
        public final FileDownloader downloader;
        public final DownloadManager downloadManager;
        public final Context context;

        ProgressTimerTask(FileDownloader downloader, DownloadManager downloadManager, Context context) {
            this.downloader = downloader;
            this.downloadManager = downloadManager;
            this.context = context;
        }

        @Override
        public void run() {
            if(downloader.downloading) {
                try {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloader.downloadId);
                    Cursor cursor = downloadManager.query(q);
                    try {
                        cursor.moveToFirst();
                        cursor.getInt(cursor
                                .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        cursor.getInt(cursor
                                .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    } finally {
                        // The cursor is closed even when reading a column throws.
                        cursor.close();
                    }
                    if (context instanceof Activity) ((Activity) context).runOnUiThread(new NoOpRunnable());
                }
                catch(Exception exc) {
                    exc.printStackTrace();
                    // Any failure stops polling for good; only a new startDownload creates another
                    // timer.
                    downloader.progressTimer.cancel();
                }
            }
            else {
                // The normal stop: cancellation, completion or showUpdatePrompt clear downloading.
                downloader.progressTimer.cancel();
            }
        }
    }
