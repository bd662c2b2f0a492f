/*
 * Downloads a sun image for the current SunSource, caches it as a file and passes the cached path
 * to a listener. Each load call starts an AsyncTask whose background step calls loadImageFile.
 * That method reuses a fresh cached file, or downloads on the executor into a temp file, waits up
 * to 10 seconds, optionally scales the image and re-encodes it into the final file. sunSource must
 * be set before loading or the result is null. updateListener is one shared field, so each new
 * load call also changes where pending tasks report.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ProgressBar;

import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.tools.IOTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class SunImageLoader {

    /**
     * Milliseconds per hour, used to turn a file's age into whole hours.
     */
    private static final long HOUR_MS = 3600000L;
    /**
     * Cached files whose truncated age in hours is at most this are reused; with 1, a file 119
     * minutes old has age 1 and is still reused.
     */
    public float maxAgeHours = 1;
    public SunSource sunSource;
    public UpdateImageListener updateListener;
    /**
     * Side length in pixels of the square small image; the full-screen task passes -1 instead,
     * which skips scaling.
     */
    public int targetSize = 200;

    public final Context appContext;
    /**
     * Downloads run on this pool while the calling background thread blocks on the Future.
     */
    public final ExecutorService executor;
    /**
     * Volatile so the lock-free first read in getCacheDirectory sees a value written under the
     * lock by another thread.
     */
    public volatile String cacheDirectory;
    /**
     * Holds only the most recent download; each loadImageFile call that needs a download
     * overwrites it.
     */
    public Future downloadFuture;

    public interface UpdateImageListener {
        void onImageLoaded(String imageFile);
    }

    public SunImageLoader(Context context) {
        // Keeps the application context rather than the passed-in one, so the loader does not hold
        // on to an activity.
        appContext = context.getApplicationContext();
        executor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
    }

    /**
     * Lazily computes the directory once using double-checked locking. Callers concatenate it
     * directly with file names, which is why the fallback ends in '/'.
     */
    public final String getCacheDirectory() {
        String result = cacheDirectory;
        if (result != null) {
            return result;
        }
        synchronized (this) {
            result = cacheDirectory;
            if (result == null) {
                try {
                    result = IOTools.getInternalFilePath(appContext, "");
                } catch (Exception ex) {
                    result = appContext.getFilesDir()
                        .getAbsolutePath() + '/';
                }
                cacheDirectory = result;
            }
            return result;
        }
    }

    /**
     * Returns the path of the cached image, or null on any failure. The appContext parameter
     * shadows the field, and cacheDir must end with a separator because paths are built by string
     * concatenation.
     */
    public final String loadImageFile(final String sourceUrl, final String cacheDir,
            final String fileName, final Bitmap.CompressFormat format, final int _targetSize,
            final boolean force, final Context appContext) {
        try {
            final File file = new File(cacheDir, fileName);
            // A missing file keeps the default age of 99 hours, so it is treated as stale.
            int age = 99;
            if (file.exists()) {
                // Math.abs keeps the age non-negative even if the file's modification time lies in
                // the future.
                age = (int) (Math.abs(System.currentTimeMillis() - file.lastModified()) / HOUR_MS);
            }
            // force skips the freshness check, so a refresh downloads even when the cached file is
            // new.
            if (!force && file.exists() && (age <= maxAgeHours)) {
                return cacheDir + fileName;
            }

            // The two branches differ only in the connection class the opened URL is cast to.
            if (URLUtil.isHttpsUrl(sourceUrl)) {

                downloadFuture = executor.submit(
                    new Callable<Drawable>() {

                        // Streams the response into cacheDir + "temp" + fileName, then decodes
                        // that file; returns null on a non-200 status or an I/O error.
                        public Drawable call() {
                            URL url = null;
                            InputStream inputStream = null;
                            HttpsURLConnection urlConnection = null;
                            try {
                                url = new URL(sourceUrl);
                                url.getAuthority();
                                urlConnection = (HttpsURLConnection) url.openConnection();
                                // Allows 5 seconds to connect and 10 to read, although the caller
                                // stops waiting after 10 seconds in total.
                                urlConnection.setConnectTimeout(5000);
                                urlConnection.setReadTimeout(10000);
                                urlConnection.connect();

                                // Any status other than 200, including a redirect, ends the
                                // download with null.
                                if (urlConnection.getResponseCode() != 200) {
                                    urlConnection.disconnect();
                                    return null;
                                }

                                int fileLength = urlConnection.getContentLength();
                                inputStream = urlConnection.getInputStream();
                                FileOutputStream output = null;
                                try {
                                    // Writing to a temp name leaves the final cached file
                                    // untouched until a new image has been decoded and re-saved.
                                    output = new FileOutputStream(cacheDir + "temp" + fileName);
                                    byte[] buffer = new byte[4096];

                                    int lenInput = -1;
                                    // Copies in 4096-byte chunks until read returns -1 at end of
                                    // stream.
                                    while ((lenInput = inputStream.read(buffer)) != -1) {
                                        output.write(buffer, 0, lenInput);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return null;
                                } finally {
                                    try {
                                        if (output != null) {
                                            output.close();
                                        }
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                    } catch (IOException ignored) {
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            } finally {
                                try {
                                    if (urlConnection != null) {
                                        urlConnection.disconnect();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            Drawable d = null;
                            try {
                                // Drawable.createFromPath returns null when the temp file cannot
                                // be decoded as an image.
                                d = Drawable.createFromPath(cacheDir + "temp" + fileName);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return d;
                        }
                    });

            } else {

                downloadFuture = executor.submit(
                    new Callable<Drawable>() {

                        // Same steps as the HTTPS task, using a plain HttpURLConnection.
                        public Drawable call() {
                            URL url = null;
                            InputStream inputStream = null;
                            HttpURLConnection urlConnection = null;
                            try {
                                url = new URL(sourceUrl);
                                url.getAuthority();
                                urlConnection = (HttpURLConnection) url.openConnection();
                                urlConnection.setConnectTimeout(5000);
                                urlConnection.setReadTimeout(10000);
                                urlConnection.connect();

                                if (urlConnection.getResponseCode() != 200) {
                                    urlConnection.disconnect();
                                    return null;
                                }

                                int fileLength = urlConnection.getContentLength();

                                inputStream = urlConnection.getInputStream();
                                FileOutputStream output = null;
                                try {
                                    output = new FileOutputStream(cacheDir + "temp" + fileName);
                                    byte[] buffer = new byte[4096];

                                    int lenInput = -1;
                                    while ((lenInput = inputStream.read(buffer)) != -1) {
                                        output.write(buffer, 0, lenInput);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return null;
                                } finally {
                                    try {
                                        if (output != null) {
                                            output.close();
                                        }
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                    } catch (IOException ignored) {
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            } finally {
                                try {
                                    if (urlConnection != null) {
                                        urlConnection.disconnect();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            Drawable d = null;
                            try {
                                d = Drawable.createFromPath(cacheDir + "temp" + fileName);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return d;
                        }
                    });

            }
            // Blocks for at most 10 seconds; a timeout throws, the outer catch handles it, and the
            // method returns null.
            Drawable d = (Drawable) downloadFuture.get(10, TimeUnit.SECONDS);
            // The pixels are reached through BitmapDrawable; any exception in this chain ends in
            // the outer catch.
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            // Scaling runs only for a positive target whose size differs from the bitmap width: a
            // 512-pixel-wide image with target 200 becomes 200 by 200, whatever its aspect ratio,
            // with filtering off.
            if (_targetSize > 0) {
                if (bitmap != null) {
                    if (_targetSize != bitmap.getWidth()) {
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, _targetSize, _targetSize, false);
                        d = new BitmapDrawable(appContext.getResources(), scaledBitmap);
                    }
                }
            }
            if (d == null) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                return null;
            }
            // This is either the scaled bitmap or, if no scaling happened, the decoded bitmap
            // itself.
            Bitmap savedBitmap = ((BitmapDrawable) d).getBitmap();
            File imageFile = new File(cacheDir, fileName);

            FileOutputStream out = null;
            boolean saved = false;
            try {
                out = new FileOutputStream(imageFile);
                // Re-encodes in the SunSource's format at quality 85; PNG ignores the quality
                // value.
                boolean written = savedBitmap.compress(format, 85, out);
                out.flush();
                out.close();
                // saved becomes true only if compress reported success and flushing and closing
                // did not throw.
                saved = written;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Recycling frees the pixel memory at once; when no scaling took place, both variables
            // point to the same bitmap.
            savedBitmap.recycle();
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (!saved) {
                // Deleting a file that failed to save keeps a broken image from being reused as a
                // fresh cache entry on the next call.
                imageFile.delete();
                return null;
            }
            final String result = cacheDir + fileName;
            return result;
        } catch (Exception ex) {
        }

        // Reached when anything above throws, including a download timeout.
        return null;
    }

    /**
     * Same as loadFullScreenImageRefreshing(false, listener).
     */
    public void loadFullScreenImage(UpdateImageListener listener) {
        updateListener = listener;
        // The "" argument is never read by doInBackground.
        new LoadFullScreenSunImageTask(this, false).execute("");
    }

    public void loadFullScreenImageRefreshing(boolean refresh, UpdateImageListener listener) {
        updateListener = listener;
        new LoadFullScreenSunImageTask(this, refresh).execute("");
    }

    /**
     * Loads the small image, scaled to targetSize, reusing the cache unless refresh is true.
     */
    public void loadSunImage(boolean refresh, UpdateImageListener listener) {
        updateListener = listener;
        new LoadSunImageTask(this, refresh).execute("");
    }

    /**
     * Holds the loader weakly so a running task does not keep it alive; if the loader is
     * collected, the task returns null and reports nothing.
     */
    public static class LoadFullScreenSunImageTask extends AsyncTask<String, Integer, String> {

        public final WeakReference<SunImageLoader> loaderRef;
        public final WeakReference<ProgressBar> progressBarRef;
        public final boolean forceReload;

        public LoadFullScreenSunImageTask(SunImageLoader loader, boolean refresh) {
            super();
            loaderRef = new WeakReference<>(loader);
            progressBarRef = new WeakReference<>(null);
            forceReload = refresh;
        }

        /**
         * Runs off the UI thread; passes -1 as the target size so the full-screen image keeps its
         * downloaded dimensions.
         */
        @Override
        public String doInBackground(String... params) {
            final SunImageLoader loader = loaderRef.get();
            if (loader == null) {
                return null;
            }
            if (loader.sunSource == null) {
                return null;
            }
            String cacheDir = loader.getCacheDirectory();
            Context appContext = loader.appContext;
            SunSource sunSource = loader.sunSource;
            String name = sunSource.fullScreenImageFileName;
            return loader.loadImageFile(sunSource.fullScreenImageUrl, cacheDir, name,
                sunSource.fullScreenCompressFormat, -1, forceReload, appContext);
        }

        @Override
        public void onPreExecute() {
            ProgressBar progressBar = progressBarRef.get();
            if (progressBar != null) {
                progressBar.setIndeterminate(true);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs on the UI thread and hands the path, or null on failure, to the loader's current
         * listener.
         */
        @Override
        public void onPostExecute(String result) {
            ProgressBar progressBar = progressBarRef.get();
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            final SunImageLoader loader = loaderRef.get();
            if (loader != null && loader.updateListener != null) {
                loader.updateListener.onImageLoaded(result);
            }
        }
    }

    /**
     * Task for the small sun image: the same flow as the full-screen task, but using the source's
     * imageUrl, imageFileName and compressFormat, with scaling to targetSize.
     */
    public static class LoadSunImageTask extends AsyncTask<String, Integer, String> {

        public final WeakReference<SunImageLoader> loaderRef;
        public final boolean forceReload;

        public LoadSunImageTask(SunImageLoader loader, boolean refresh) {
            super();
            loaderRef = new WeakReference<>(loader);
            forceReload = refresh;
        }

        @Override
        public String doInBackground(String... params) {
            final SunImageLoader loader = loaderRef.get();
            if (loader == null) {
                return null;
            }
            if (loader.sunSource == null) {
                return null;
            }
            Timber.Forest forest = Timber.Forest;
            forest.tag("SunImageLoader");
            forest.d("doInBackground %s", loader.sunSource.imageFileName);
            String cacheDir = loader.getCacheDirectory();
            Context appContext = loader.appContext;
            SunSource sunSource = loader.sunSource;
            // targetSize is read when the background step runs, so a change made before then still
            // applies.
            int size = loader.targetSize;
            return loader.loadImageFile(sunSource.imageUrl, cacheDir, sunSource.imageFileName,
                sunSource.compressFormat, size, forceReload, appContext);
        }

        @Override
        public void onPreExecute() {}

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        /**
         * Runs on the UI thread; reads updateListener only now, so a listener set by a later load
         * call receives this result.
         */
        @Override
        public void onPostExecute(String result) {
            final SunImageLoader loader = loaderRef.get();
            if (loader != null && loader.updateListener != null) {
                loader.updateListener.onImageLoaded(result);
            }
        }
    }
}
