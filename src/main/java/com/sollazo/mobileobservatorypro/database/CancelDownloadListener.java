/*
 * Yes-button handler of the dialog that asks whether to cancel a running download. It marks the
 * downloader cancelled, removes its job from the system DownloadManager and sets status to 3. It
 * then shows a notice that can't be cancelled, whose Ok button (CancelledOkListener) reports that
 * status.
 */
package com.sollazo.mobileobservatorypro.database;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.sollazo.mobileobservatory.R;

class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final FileDownloader downloader;
    public final Context context;

    CancelDownloadListener(@NonNull FileDownloader downloader, @NonNull Context context) {
        this.downloader = downloader;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        downloader.cancelled = true;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.remove(downloader.downloadId);
        // Clearing downloading makes ProgressTimerTask cancel the shared progress timer on its
        // next run.
        downloader.downloading = false;
        downloader.status = 3;
        AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
        builder2.setTitle(downloader.title).setMessage(context.getString(R.string.DatabaseCancelled)).setCancelable(false).setPositiveButton(context.getString(R.string.Ok), new CancelledOkListener(this));
        builder2.create().show();
        // The question dialog is closed only after the cancelled notice has been shown.
        dialog.cancel();
    }
}
