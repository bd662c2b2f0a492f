package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Supplies the sun image bitmap for the Apparent Diameters screen.
 * The latest image is downloaded and cached on disk; the bundled image
 * is used when loading fails.
 */
class LoadSunImageUseCase @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
) {
    // Timber tags apply to the next log call only, so tag on every access
    private val logger: Timber.Tree
        get() = Timber.tag("LoadSunImageUseCase")

    /**
     * Volatile so that a bitmap stored by one IO thread is seen by later calls running on other
     * threads.
     */
    @Volatile
    private var cachedBitmap: Bitmap? = null

    /**
     * Loads the sun image on the IO dispatcher.
     *
     * Returns the bitmap already loaded in memory if there is one, otherwise a cached
     * file younger than one hour, otherwise downloads a fresh image into
     * /cacheDir/sun_images/sdo_latest_visible.jpg. If loading fails, the bundled
     * image is used instead.
     *
     * @return A [Bitmap] with the scaled, circular sun disk, or null if the cached
     * or downloaded file cannot be decoded.
     */
    suspend fun load(): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // Return cached bitmap if already loaded for this session
            cachedBitmap?.let { return@withContext it }

            // Use cached image if available and not expired (1 hour)
            val cacheDir = File(appContext.cacheDir, "sun_images")
            // The mkdirs result is ignored. If the directory is missing, writing the file throws
            // FileNotFoundException and the bundled image is used.
            if (!cacheDir.exists()) cacheDir.mkdirs()

            val cachedFile = File(cacheDir, "sdo_latest_visible.jpg")
            val cacheAge = if (cachedFile.exists()) {
                System.currentTimeMillis() - cachedFile.lastModified()
            } else null

            // 3600_000 ms is one hour. A file written 59 minutes ago (3,540,000 ms) is reused, and
            // one written 60 minutes ago is downloaded again.
            val bitmap = if (cacheAge != null && cacheAge < 3600_000) {
                // Use cached file if less than 1 hour old
                logger.d("Using cached sun image (age: ${cacheAge / 1000}s)")
                decodeScaledCircle(cachedFile)
            } else {
                if (cacheAge != null) logger.d("Cached sun image expired, downloading new one")
                logger.d("Downloading latest sun image from server")

                val url = URL(ApiConfig.Endpoints.sdoLatestVisibleImageUrl)
                val conn = url.openConnection()
                // Both timeouts are in ms (10 s each). Hitting either one throws and falls back to
                // the bundled image.
                conn.connectTimeout = 10000
                conn.readTimeout = 10000

                // Download to local cache file
                conn.inputStream.use { input ->
                    FileOutputStream(cachedFile).use { output ->
                        try {
                            input.copyTo(output)
                        } catch (e: Exception) {
                            cachedFile.delete()
                            throw e
                        }
                    }
                }

                // The download overwrites the cache file in place, which also resets lastModified
                // and restarts the one-hour window.
                logger.d("Sun image downloaded successfully")
                decodeScaledCircle(cachedFile)
            }

            cachedBitmap = bitmap
            bitmap
        } catch (e: FileNotFoundException) {
            // HTTP error responses such as 404 surface here from the connection's input stream.
            logger.w(e, "Sun image not available, falling back to bundled asset")
            loadBundledBitmap()
        } catch (e: Exception) {
            logger.e(e, "Failed to load sun image")
            loadBundledBitmap()
        }
    }

    /**
     * Fallback for every failure path. Its result is never stored in cachedBitmap, so the next
     * call tries disk and network again.
     */
    private fun loadBundledBitmap(): Bitmap? {
        val source = BitmapFactory.decodeResource(
            appContext.resources,
            R.drawable.image_sun,
        )
        val scaled = Bitmap.createScaledBitmap(source, DEFAULT_SIZE_PX, DEFAULT_SIZE_PX, true)
        // createScaledBitmap can return the same instance when the size already matches, so the
        // source is recycled only when a new bitmap was made.
        if (scaled != source) source.recycle()
        // The radius is half the 512 px edge (256 px), so the circle fills the square.
        return DrawingTools.createCircleBitmap(scaled, DEFAULT_SIZE_PX / 2f)
    }

    private fun decodeScaledCircle(file: File): Bitmap? {
        val source = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        val scaled = Bitmap.createScaledBitmap(source, DEFAULT_SIZE_PX, DEFAULT_SIZE_PX, true)
        if (scaled != source) source.recycle()
        return DrawingTools.createCircleBitmap(scaled, DEFAULT_SIZE_PX / 2f)
    }

    private companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Edge length of the sun bitmap in pixels.
         */
        const val DEFAULT_SIZE_PX = 512
    }
}
