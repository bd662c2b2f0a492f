/*
 * Yes-button handler of the update-not-necessary prompt. A click enqueues the download at once
 * through startDownload, using the context captured at construction, without a further version
 * check.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

class DownloadClickListener implements DialogInterface.OnClickListener {
    public final FileDownloader downloader;
    public final Context context;

    DownloadClickListener(@NonNull FileDownloader downloader, @NonNull Context context) {
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileDownloader downloader1 = downloader;
        downloader1.startDownload(context);
    }
}
