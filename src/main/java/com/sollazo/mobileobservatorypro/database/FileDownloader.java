/*
 * Checks whether a remote catalogue file is newer than the stored one and downloads it through the
 * system DownloadManager. requestDownload is the entry point: it either offers to cancel a running
 * download or runs CheckNewVersion, whose result picks between showUpdatePrompt and startDownload.
 * startDownload saves the file into the app's external files folder, stores its id in shared
 * preferences and polls progress with a Timer. completionReceiver handles the completion broadcast
 * for that id: it copies the file to filePath, records version, success flag and date under
 * per-catalogue keys, and notifies the listener. The downloading, cancelled and status fields are
 * shared with the dialog listeners and the timer task, and the object is parcelled into the update
 * dialog fragment.
 */
package com.sollazo.mobileobservatorypro.database;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.CurrentDate;
import com.sollazo.mobileobservatorypro.CurrentPosition;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.draw.DoYouWantToUpdateCatalogueDialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.Timer;

import javax.net.ssl.HttpsURLConnection;

import me.drakeet.support.toast.ToastCompat;

import timber.log.Timber;

import unnamed.MiscUtils;

@SuppressWarnings("HardcodedFileSeparator")
public class FileDownloader implements Parcelable {

    /**
     * Starting value of sizeDivisor.
     */
    private static final float floatDivisor = 1024;

    public interface OnProgressUpdatedListener {}

    @SuppressWarnings("CanBeFinal")
    public float sizeDivisor = floatDivisor;

    /**
     * Starts at 0; completionReceiver sets 1 after a successful copy and CancelDownloadListener
     * sets 3 on cancel; the value is what listeners receive.
     */
    public int status = 0;

    public interface OnDatabaseUpdatedListener {
        void onDatabaseUpdated(int status);
    }

    /**
     * Checked first whenever a status is reported; fallbackListener is used only when this is
     * null.
     */
    public final OnDatabaseUpdatedListener databaseListener = null;

    public OnDatabaseUpdatedListener fallbackListener = null;

    public final String filePath;
    public final String downloadUrl;
    public final String versionUrl;
    public final String catalogueId;
    /**
     * Each preference key is a fixed prefix joined with catalogueId, so every catalogue keeps
     * separate entries: the installed version, the latest DownloadManager id, a success flag and
     * the time of the last successful install.
     */
    public final String versionKey;
    public final String downloadIdKey;
    public final String successKey;
    public final String dateKey;
    /**
     * Parsed from the first line of the version file by isNewVersionAvailable and stored under
     * versionKey only after a successful copy.
     */
    public long remoteVersion;

    /**
     * Taken from useCheckBox; when true and no update is found, CheckNewVersion leads to
     * showUpdatePrompt instead of an automatic download.
     */
    public boolean checkEnabled = true;

    public String title = "";

    public int lastUpdateStringId = R.string.LastUpdate;
    public final float thresholdValue;

    /**
     * Volatile so a write on one thread is seen by others; CancelDownloadListener sets it and
     * requestDownload resets it before each check.
     */
    public volatile boolean cancelled = false;
    /**
     * With forceUpdate, requestDownload does nothing offline, and CheckNewVersion shows the dialog
     * fragment only when an update exists, never the failure dialog.
     */
    public boolean forceUpdate = false;
    /**
     * Id returned by DownloadManager.enqueue; ProgressTimerTask queries it and
     * CancelDownloadListener removes it.
     */
    public long downloadId;

    /**
     * the app's external files folder the download is saved to first
     */
    public final File externalDir;
    /**
     * externalDir plus the last name of filePath, e.g. filePath ending in stars.db gives stars.db
     * inside externalDir; completionReceiver copies it from here to filePath.
     */
    public final File localFile;

    /**
     * when set, the download starts right away without asking first
     */
    public boolean readyToDownload = false;

    /**
     * Starts true; isNewVersionAvailable sets it from its outcome, and without a versionUrl it is
     * re-probed only when a new day has begun.
     */
    public boolean serverReachable = true;

    /**
     * Preference key holding the date/position time of the last download; when null, completion
     * skips writing it and the day comparison reads 0.
     */
    public String positionKey;

    /**
     * Replaced by each startDownload after the previous one is cancelled, so one poller runs per
     * downloader.
     */
    public Timer progressTimer;

    /**
     * All preference keys are derived from catalogueId and the title string is resolved once; the
     * context is not stored.
     */
    public FileDownloader(Context context, String filePath, String downloadUrl, String versionUrl, int titleStringId, String catalogueId, boolean useCheckBox, float thresholdValue) {
        this.filePath = filePath;
        this.downloadUrl = downloadUrl;
        this.versionUrl = versionUrl;
        this.catalogueId = catalogueId;
        this.versionKey = MiscUtils.concat("Date2", catalogueId);
        this.downloadIdKey = MiscUtils.concat("DownloadID", catalogueId);
        this.successKey = buildSuccessKey(catalogueId);
        this.dateKey = MiscUtils.concat("Date", catalogueId);
        this.checkEnabled = useCheckBox;
        this.thresholdValue = thresholdValue;
        this.title = context.getString(titleStringId);
        this.externalDir = context.getExternalFilesDir(null);
        File file = new File(filePath);
        this.localFile = new File(externalDir, file.getName());
    }

    /**
     * Static, so a catalogue's success key can be built without an instance; the constructor uses
     * it for successKey.
     */
    public static String buildSuccessKey(String catalogueId) {
        return MiscUtils.concat("Success", catalogueId);
    }

    /**
     * If a download is running, this asks whether to cancel it. With a connected network it starts
     * a background version check. With no network and no forceUpdate it shows a message. With
     * forceUpdate and no network it does nothing.
     */
    public final void requestDownload(Context context) {
        // check for started tasks
        Timber.Forest.tag("FileDownloader");
        Timber.Forest.d("startDownload");
        // The Yes text sits on the negative button and runs CancelDownloadListener; No only closes
        // the dialog.
        if (downloading) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.DoYouWantToCancelDownload, title))
                    .setCancelable(false)
                    .setNegativeButton(context.getString(R.string.Yes),
                            new CancelDownloadListener(this, context))
                    .setPositiveButton(context.getString(R.string.No), new CancelOnClickListener());
            builder.create().show();
            return;
        }
        boolean connected;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // connected is true only when the active network reports that it is connected.
        if (networkInfo == null) {
            connected = false;
        } else {
            connected = networkInfo.isConnected();
        }
        if (!(connected || forceUpdate)) {
            // no internet, inform and abort
            String message = context.getString(R.string.NoInternet, title);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.NoInternetTitle);
            builder.setMessage(message).setCancelable(false).setPositiveButton(context.getString(R.string.Ok), new NoInternetOkListener());
            final AlertDialog dialog = builder.create();

            // Lets a touch outside close the no-internet message as well as Ok.
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        } else if (connected) {
            // Clears a cancel from an earlier attempt before this check starts.
            cancelled = false;
            CheckNewVersion cnv = new CheckNewVersion(this, context);
            // THREAD_POOL_EXECUTOR runs the check in parallel rather than queuing it behind other
            // AsyncTasks on the default serial executor.
            cnv.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Called once the version check has decided. It clears downloading, then downloads at once
     * when readyToDownload, shows the dialog fragment when forceUpdate, or else asks whether to
     * download even though no update is needed.
     */
    public final void showUpdatePrompt(Context context) {
        downloading = false;
        if (readyToDownload)
            startDownload(context);
        else {
            if (forceUpdate) {
                try {
                    // Only an AppCompatActivity context can show the fragment; with any other
                    // context, or if showing throws, no prompt appears.
                    if (context instanceof AppCompatActivity) {
                        DoYouWantToUpdateCatalogueDialogFragment newFragment = new DoYouWantToUpdateCatalogueDialogFragment();
                        Bundle args = new Bundle();
                        // The fragment gets this downloader through its arguments; if those
                        // arguments are parcelled, the rebuilt object has only the fields
                        // writeToParcel writes, with no listeners or timer.
                        args.putParcelable("fileDownloader", this);
                        newFragment.setArguments(args);
                        newFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "DoYouWantToUpdateCatalogueDialogFragment");
                    }
                } catch (Exception ignored) {
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getString(R.string.DatabaseUpdateNotNecessary, title))
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.Yes),
                                new DownloadClickListener(this, context))
                        .setNegativeButton(context.getString(R.string.No), new NegativeCancelListener());
                builder.create().show();
            }
        }
    }

    /**
     * Runs the update check off the UI thread and acts on it on the UI thread. Weak references let
     * the downloader and context be collected while it runs, and then both steps do nothing.
     */
    public static class CheckNewVersion extends AsyncTask<Void, Void, Boolean> {

        public final WeakReference<FileDownloader> downloaderWeakReference;
        public final WeakReference<Context> contextWeakReference;

        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after it with
         * the value visible.
         */
        public boolean hasUpdate = false;

        public CheckNewVersion(FileDownloader downloader, Context context) {
            downloaderWeakReference = new WeakReference<>(downloader);
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final Boolean doInBackground(Void... urls) {
            FileDownloader downloader = downloaderWeakReference.get();
            Context context = contextWeakReference.get();
            if (downloader == null || context == null) {
                return true;
            }
            try {
                // With a version file the remote version decides; without one, the decision is
                // whether a new day has begun since the last download.
                if (downloader.versionUrl != null) {
                    hasUpdate = downloader.isNewVersionAvailable(context);
                } else {
                    // Stays true if reading the date or position throws, so such a failure counts
                    // as needing an update.
                    boolean updateNeeded = true;
                    try {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        // get current date and position
                        final CurrentDate currentDate = CurrentDate.getInstance(context);
                        final CurrentPosition currentPosition = CurrentPosition.getInstance(context, true);
                        DatePosition dp = new DatePosition(currentDate, currentPosition);
                        // divide by one day
                        long currentDateNumber = dp.getTimeInMillis() / DateUtils.DAY_IN_MILLIS;
                        long dbDateNumber = prefs.getLong(downloader.positionKey, 0) / DateUtils.DAY_IN_MILLIS;
                        updateNeeded = currentDateNumber > dbDateNumber;
                        // The server is probed only when an update is needed; otherwise
                        // serverReachable keeps its earlier value.
                        if (updateNeeded) {
                            // check if server is available
                            downloader.serverReachable = isServerReachable();
                        }
                    } catch (Exception ignored) {
                    }
                    hasUpdate = updateNeeded;
                }
                return downloader.checkEnabled && !hasUpdate;
            } catch (Exception ignored) {
            }
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Boolean showInfoDialog) {
            FileDownloader downloader = downloaderWeakReference.get();
            Context context = contextWeakReference.get();
            if (downloader == null || context == null) {
                return;
            }
            // With readyToDownload and no update, nothing is shown or started.
            if (downloader.readyToDownload && !hasUpdate) return;
            if (downloader.forceUpdate) {
                if (hasUpdate) {
                    downloader.showUpdatePrompt(context);
                }
            } else {
                // The failure dialog wins over both other branches unless readyToDownload is set.
                if (!downloader.serverReachable && !downloader.readyToDownload) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.DatabaseUpdateFailed, downloader.title))
                            .setCancelable(false)
                            .setNegativeButton(context.getString(R.string.Ok), new DatabaseFailedListener());
                    builder.create().show();
                } else if (showInfoDialog) {
                    downloader.showUpdatePrompt(context);
                } else {
                    downloader.startDownload(context);
                }
            }
        }
    }

    /**
     * @return true if the server answers with HTTP 200
     */
    public static boolean isServerReachable(){
        HttpsURLConnection httpsURLConnection = null;
        try {
            final URL url = new URL("https://downloads.example/MobileObservatory/object_descriptions_version2.txt");
            final String authority = url.getAuthority();
            final HttpsURLConnection con = (HttpsURLConnection) url.openConnection();
            httpsURLConnection = con;
            con.setConnectTimeout(1000);
            con.setReadTimeout(10000);
            con.connect();
            final int responseCode = con.getResponseCode();
            if(responseCode != HttpsURLConnection.HTTP_OK) {
                // The connection is disconnected on every exit, including the exception path.
                con.disconnect();
                return false;
            }
            //noinspection HardcodedFileSeparator
            final InputStream content = (InputStream) con.getContent();
            con.disconnect();
            return true;
        }
        catch (Exception exception) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return false;
    }

    /**
     * Reads the version file at versionUrl, parses its first line as a long and compares it with
     * the version stored under versionKey. It returns true only when the remote value is larger.
     * Any failure, such as a timeout or a first line that is not a plain number, returns false and
     * clears serverReachable.
     */
    public final boolean isNewVersionAvailable(Context context) {
        boolean hasUpdate;
            HttpsURLConnection con = null;
            try {
                final URL url = new URL(versionUrl);
                final String authority = url.getAuthority();
                con = (HttpsURLConnection) url.openConnection();
                con.setConnectTimeout(1000);
                con.setReadTimeout(10000);
                con.connect();
                @SuppressWarnings("HardcodedFileSeparator")
                final InputStream content = (InputStream) con.getContent();
                // The version file is expected to be short: line collects the text of all reads
                // of at most 200 bytes each.
                final byte[] b = new byte[200];
                int numBytes;
                String line = "";
                while ((numBytes = content.read(b)) >= 0) {
                    line = line + new String(b, 0, numBytes);
                }

                // Runs of newlines are one separator, so "12\n\n" gives parts[0] "12"; a leading
                // newline would make parts[0] empty and fail the parse.
                final String[] parts = line.split("\\n+");
                remoteVersion = Long.parseLong(parts[0]);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // Defaults to 10 when nothing is stored, so a remote version of 10 or less never
                // counts as new before a first download.
                final long version2 = prefs.getLong(versionKey, 10);
                serverReachable = true;
                if (version2 >= remoteVersion) {
                    // newest version has already been downloaded
                    hasUpdate = false;
                } else {
                    hasUpdate = true;
                }
            } catch (Exception exc) {
                hasUpdate = false;
                serverReachable = false;
            }
            finally {
                if (con != null)
                    con.disconnect();
            }

            return hasUpdate;
    }

    /**
     * Enqueues downloadUrl into localFile, with a visible notification and no charging, metered or
     * roaming limits. It stores the id so completionReceiver can match the broadcast, then polls
     * progress from now on every 100 ms.
     */
    public final void startDownload(Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(title)
                .setDescription(context.getString(R.string.DownloadingFile, title))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(localFile))
                .setRequiresCharging(false)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        downloading = true;

        ToastCompat.makeText(context,
                context.getString(R.string.DownloadingFile, title), Toast.LENGTH_LONG).show();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = dm.enqueue(request);
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();

        // apply writes to disk later but updates the in-memory value at once, so
        // completionReceiver reads the new id.
        prefsEditor.putLong(downloadIdKey, downloadId);
        prefsEditor.apply();

        // start polling the download progress
        Timber.Forest.d("timer: startProgressListener %b %s", downloading, title);

        if (!downloading)
            return;

        // Cancelling any earlier timer prevents two pollers sharing progressTimer.
        if (progressTimer != null)
            progressTimer.cancel();

        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        progressTimer = new Timer();
        ProgressTimerTask pt = new ProgressTimerTask(this, downloadManager, context);
        progressTimer.schedule(pt, 0, 100);
    }

    /**
     * Copies src to dst with a channel transfer and then deletes src. An exception while opening
     * or transferring is thrown before the delete, so src is kept for another try.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try
        {
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel.transferTo(0, inChannel.size(),  outChannel);
        }
        finally
        {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
        try
        {
            if (src.exists())
                src.delete();
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }

    }

    /**
     * Processes only the broadcast whose id equals the one stored under downloadIdKey. It stops
     * the timer, unregisters itself, copies localFile to filePath and, on success, sets status 1,
     * records version, success flag and time, and notifies the listener. A failed copy only prints
     * the trace, leaves status unchanged and calls no listener.
     */
    public final BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Defaults differ (0 stored versus -1 from the intent), so a missing id on either side
            // never matches.
            long lastDownloadId = prefs.getLong(downloadIdKey, 0);
            long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (lastDownloadId == reference) {
                try {
                    if (progressTimer != null)
                        progressTimer.cancel();
                    // Inside the try because unregistering a receiver that is not registered
                    // throws IllegalArgumentException; processing continues anyway.
                    context.unregisterReceiver(completionReceiver);
                } catch (Exception ignored) {
                }

                // Cleared before the copy, so a failed copy still ends the downloading state.
                downloading = false;

                File src = localFile;
                File dst = new File(filePath);
                try {
                    copyFile(src, dst);

                    status = 1;
                    SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    // Stores the remoteVersion found by the latest check; without a versionUrl it
                    // holds whatever value it last had.
                    prefsEditor.putLong(versionKey, remoteVersion);
                    prefsEditor.putBoolean(successKey, true);
                    prefsEditor.putLong(dateKey, System.currentTimeMillis());
                    prefsEditor.apply();

                    ToastCompat.makeText(context,
                            context.getString(R.string.DatabaseUpdateSuccess, title) + "\n",
                            Toast.LENGTH_LONG).show();
                    // The stored date/position time is what CheckNewVersion compares by day when
                    // there is no version file.
                    if (positionKey != null) {
                        prefsEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        final CurrentDate currentDate = CurrentDate.getInstance(context);
                        final CurrentPosition currentPosition = CurrentPosition.getInstance(context, true);
                        DatePosition dp = new DatePosition(currentDate,
                                currentPosition);
                        prefsEditor.putLong(positionKey, dp.getTimeInMillis());
                        prefsEditor.apply();
                    }

                    int status2 = status;
                    if (databaseListener != null)
                        databaseListener.onDatabaseUpdated(status2);
                    else if (fallbackListener != null)
                        fallbackListener.onDatabaseUpdated(status2);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Volatile because ProgressTimerTask reads it on the Timer thread. startDownload sets it;
     * showUpdatePrompt, cancellation and completion clear it.
     */
    public volatile boolean downloading = false;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.sizeDivisor);
        dest.writeInt(this.status);
        dest.writeString(this.filePath);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.versionUrl);
        dest.writeString(this.catalogueId);
        dest.writeString(this.versionKey);
        dest.writeString(this.downloadIdKey);
        dest.writeString(this.successKey);
        dest.writeString(this.dateKey);
        dest.writeLong(this.remoteVersion);
        dest.writeByte(this.checkEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeInt(this.lastUpdateStringId);
        dest.writeFloat(this.thresholdValue);
        dest.writeByte(this.cancelled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.forceUpdate ? (byte) 1 : (byte) 0);
        dest.writeLong(this.downloadId);
        dest.writeSerializable(this.externalDir);
        dest.writeSerializable(this.localFile);
        dest.writeByte(this.readyToDownload ? (byte) 1 : (byte) 0);
        dest.writeByte(this.serverReachable ? (byte) 1 : (byte) 0);
        dest.writeString(this.positionKey);
        dest.writeByte(this.downloading ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds the fields in the order writeToParcel wrote them; the result has no listeners or
     * timer and a new completionReceiver.
     */
    public FileDownloader(Parcel in) {
        this.sizeDivisor = in.readFloat();
        this.status = in.readInt();
        this.filePath = in.readString();
        this.downloadUrl = in.readString();
        this.versionUrl = in.readString();
        this.catalogueId = in.readString();
        this.versionKey = in.readString();
        this.downloadIdKey = in.readString();
        this.successKey = in.readString();
        this.dateKey = in.readString();
        this.remoteVersion = in.readLong();
        this.checkEnabled = in.readByte() != 0;
        this.title = in.readString();
        this.lastUpdateStringId = in.readInt();
        this.thresholdValue = in.readFloat();
        this.cancelled = in.readByte() != 0;
        this.forceUpdate = in.readByte() != 0;
        this.downloadId = in.readLong();
        this.externalDir = (File) in.readSerializable();
        this.localFile = (File) in.readSerializable();
        this.readyToDownload = in.readByte() != 0;
        this.serverReachable = in.readByte() != 0;
        this.positionKey = in.readString();
        this.downloading = in.readByte() != 0;
    }

    /**
     * Needed by Parcelable so a Bundle can rebuild the downloader from its parcel.
     */
    public static final Parcelable.Creator<FileDownloader> CREATOR = new Parcelable.Creator<FileDownloader>() {
        @Override
        public FileDownloader createFromParcel(Parcel source) {
            return new FileDownloader(source);
        }

        @Override
        public FileDownloader[] newArray(int size) {
            return new FileDownloader[size];
        }
    };
}
