/*
 * Ok handler of the download-cancelled notice. It dismisses the notice and passes the downloader's
 * current status (3 after a cancel) to databaseListener, or to fallbackListener when that is null.
 * With neither listener set, nothing is reported.
 */
package com.sollazo.mobileobservatorypro.database;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

class CancelledOkListener implements DialogInterface.OnClickListener {
    public final CancelDownloadListener owner;

    CancelledOkListener(@NonNull CancelDownloadListener cancelDownloadListener) {
        this.owner = cancelDownloadListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final FileDownloader downloader = owner.downloader;
        int status2 = downloader.status;
        if (downloader.databaseListener != null)
            downloader.databaseListener.onDatabaseUpdated(status2);
        else if (downloader.fallbackListener != null)
            downloader.fallbackListener.onDatabaseUpdated(status2);
    }
}
