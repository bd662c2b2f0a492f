/*
 * Turns a celestial object into an icon bitmap for the current date position. getDynamicIcon takes
 * one snapshot of the position and looks it up in a small LRU cache keyed by object id and time in
 * milliseconds. On a miss it draws through renderDynamicIcon, sanitizes the result and caches it.
 * A null snapshot, an empty result, an exception or an OutOfMemoryError falls back to
 * getStaticIcon, which decodes a resource image at iconSize. Rendering reuses one bitmap and one
 * int buffer, created on first use under the provider's lock, and draws under the bitmap's lock,
 * so renders run one at a time; the cache has its own separate lock.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.data

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.defaultImageResource
import com.sollazo.mobileobservatorypro.astronomy.resolveImageResource
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import com.sollazo.mobileobservatorypro.tools.BitmapRenderSanitizer
import com.sollazo.mobileobservatorypro.tools.PixelBuffer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.IntBuffer
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Dynamic Icon Provider for Celestial Objects
 *
 * Renders icons for celestial objects for the current date position, keeps
 * the rendered bitmaps in an LRU cache and falls back to static icons when
 * rendering is not possible.
 */
@Singleton
class DynamicIconProvider
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val positionManager: JDPositionManager,
    ) {
        companion object {
            // Maximum number of cached icons
            private const val DEFAULT_CACHE_SIZE = 20
        }

        // --- PixelBuffer fields (reused per-render) ---
        @Volatile private var pixelBitmap: Bitmap? = null

        // Holds iconSize * iconSize ints, one per pixel of the square icon; it is set once inside
        // renderDynamicIcon under the provider's lock and reused afterwards.
        @Volatile private var pixelIntBuffer: IntBuffer? = null

        // Lazy icon size calculation
        private val iconSizeLazy = lazy { context.getScaledIconSize() }

        // Computed on first read and then fixed, so the shared bitmap, the int buffer and static
        // decoding all use this same width and height.
        val iconSize: Int by iconSizeLazy

        // Cache configuration
        data class CacheKey(
            val objectId: String,
            val dateMillis: Long,
        )

        // LRU cache for generated bitmaps
        private val bitmapCache =
            object : LinkedHashMap<CacheKey, Bitmap>(
                16,
                0.75f,
                true,
            ) {
                /**
                 * The true access-order flag makes every read move its entry to the end, so after
                 * each insert the least recently used entry is dropped once more than 20 are held;
                 * e.g. storing a 21st key evicts the one read longest ago. Because even a read
                 * reorders the map, every access is wrapped in synchronized(bitmapCache).
                 */
                override fun removeEldestEntry(eldest: MutableMap.MutableEntry<CacheKey, Bitmap>?): Boolean = size > DEFAULT_CACHE_SIZE
            }

        /**
         * Clears all cached icons.
         */
        fun clearCache() {
            synchronized(bitmapCache) {
                bitmapCache.clear()
            }
            // Timber.tag applies only to the next log call on this thread, which is why it sits
            // directly before each log line.
            Timber.tag("DynamicIconProvider")
            Timber.d("Cleared dynamic icon cache")
        }

        /**
         * Generates a dynamic icon for the given celestial object.
         * Takes a snapshot of the date position at the start and uses it for rendering and caching.
         */
        fun getDynamicIcon(celestialObject: CelestialObject): Bitmap? {
            // Use snapshot for time-consistency
            val datePosition = positionManager.getDatePositionCopy()
            // Without a position there is nothing to key on, so the static icon is returned and
            // nothing is cached.
            if (datePosition == null) {
                Timber.tag("DynamicIconProvider")
                Timber.w("DatePosition is null, using static icon")
                return getStaticIcon(celestialObject)
            }

            // Create cache key
            val cacheKey =
                CacheKey(
                    objectId = celestialObject.id.toString(),
                    dateMillis = datePosition.timeInMillis,
                )

            // Check LRU cache
            synchronized(bitmapCache) {
                // The key holds the exact millisecond, so moving the date position by even one
                // millisecond misses the cache and renders again.
                bitmapCache[cacheKey]?.let { cachedBitmap ->
                    Timber.tag("DynamicIconProvider")
                    Timber.d("Using cached icon for ${celestialObject.getDisplayName(context)}")
                    return cachedBitmap
                }
            }

            // Generate new bitmap using the shared pixel buffer
            try {
                // Rendering runs outside the cache lock, so lookups from other threads are not
                // held up while an icon is drawn.
                val bitmap = renderDynamicIcon(datePosition, celestialObject)
                // A null from sanitize counts as an empty render and falls through to the static
                // icon below.
                val finalBitmap = BitmapRenderSanitizer.sanitize(bitmap)
                if (finalBitmap != null) {
                    synchronized(bitmapCache) {
                        bitmapCache[cacheKey] = finalBitmap
                    }
                    Timber.tag("DynamicIconProvider")
                    Timber.d("Rendered dynamic icon for ${celestialObject.getDisplayName(context)}")
                    return finalBitmap
                }
                Timber.tag("DynamicIconProvider")
                Timber.w("Rendered icon for ${celestialObject.getDisplayName(context)} was empty, falling back to static icon")
            } catch (oom: OutOfMemoryError) {
                Timber.tag("DynamicIconProvider")
                Timber.w("OutOfMemory during rendering, using static icon for " + celestialObject.getDisplayName(context))
            } catch (ex: Exception) {
                Timber.tag("DynamicIconProvider")
                Timber.w(ex, "Error during rendering, using static icon for " + celestialObject.getDisplayName(context))
            }

            // Fallback icons also pass through sanitize but are never cached, so every fallback
            // call decodes the resource again.
            return BitmapRenderSanitizer.sanitize(getStaticIcon(celestialObject))
        }

        /**
         * Get a static icon without dynamic calculations
         */
        fun getStaticIcon(celestialObject: CelestialObject): Bitmap? =
            try {
                // Use a snapshot for static icon resolution too if it depends on time
                val datePosition = positionManager.getDatePositionCopy()
                // A fresh snapshot is taken because the chosen resource may depend on the date
                // position; without one the object's default image is used.
                val resId =
                    if (datePosition != null) {
                        resolveImageResource(context, datePosition, celestialObject)
                    } else {
                        defaultImageResource(context, celestialObject)
                    }
                // Any exception while resolving or decoding is caught below and turns into null
                // rather than propagating.
                BitmapLoader.decodeSampledResource(context.resources, resId, iconSize, iconSize)
            } catch (ex: Exception) {
                Timber.tag("DynamicIconProvider")
                Timber.w(ex, "Failed to load static icon")
                null
            }

        /**
         * Renders a dynamic icon using the object's rendering pipeline via
         * PixelBuffer for direct pixel manipulation. The reusable bitmap and
         * int buffer are allocated once and reused across all subsequent calls.
         */
        fun renderDynamicIcon(
            datePosition: DatePosition,
            celestialObject: CelestialObject,
        ): Bitmap? {
            // Lazily allocate PixelBuffer resources (thread-safe)
            val pb: Bitmap? =
                synchronized(this) {
                    // Allocation happens only while the field is null and under the provider's
                    // lock, so two threads cannot both create the bitmap; the return null inside
                    // the lambda exits renderDynamicIcon itself.
                    pixelBitmap ?: run {
                        try {
                            PixelBuffer.createBitmap(iconSize, iconSize).also {
                                pixelBitmap = it
                                Timber.tag("DynamicIconProvider")
                                Timber.d("Created PixelBuffer bitmap: ${iconSize}x$iconSize")
                            }
                        } catch (ex: Exception) {
                            Timber.tag("DynamicIconProvider")
                            Timber.e(ex, "Failed to create PixelBuffer bitmap")
                            return null
                        }
                    }
                }

            val buf: IntBuffer? =
                synchronized(this) {
                    pixelIntBuffer ?: run {
                        try {
                            // Capacity is one int per pixel, e.g. an iconSize of 48 gives 2304
                            // ints.
                            IntBuffer.allocate(iconSize * iconSize).also {
                                pixelIntBuffer = it
                                Timber.tag("DynamicIconProvider")
                                Timber.d("Created PixelBuffer IntBuffer: ${iconSize}x$iconSize")
                            }
                        } catch (ex: Exception) {
                            Timber.tag("DynamicIconProvider")
                            Timber.e(ex, "Failed to create PixelBuffer IntBuffer")
                            return null
                        }
                    }
                }

            if (pb != null && buf != null) {
                // Locking on the shared bitmap keeps a second thread from drawing into the same
                // bitmap and buffer while createImage is using them.
                synchronized(pb) {
                    try {
                        Timber.tag("DynamicIconProvider")
                        Timber.d("Rendering dynamic icon for ${celestialObject.getDisplayName(context)} (ID: ${celestialObject.id})")

                        // Width and height are both passed as iconSize, matching the size the
                        // shared bitmap and buffer were created with.
                        val drawnBitmap =
                            celestialObject.createImage(
                                context,
                                datePosition,
                                pb,
                                buf,
                                iconSize,
                                iconSize,
                                0.0f,
                                false,
                            )

                        if (drawnBitmap != null) {
                            Timber.tag("DynamicIconProvider")
                            Timber.d("Successfully rendered ${celestialObject.getDisplayName(context)}: ${drawnBitmap.width}x${drawnBitmap.height}")
                        } else {
                            Timber.tag("DynamicIconProvider")
                            Timber.w("getDynamicBitmap returned null for ${celestialObject.getDisplayName(context)}")
                        }
                        // A null here goes back to getDynamicIcon, which passes it through
                        // sanitize before choosing the fallback.
                        return drawnBitmap
                    } catch (ex: Exception) {
                        Timber.tag("DynamicIconProvider")
                        Timber.e(ex, "getDynamicBitmap failed for ${celestialObject.getDisplayName(context)}")
                        return null
                    }
                }
            }
            Timber.tag("DynamicIconProvider")
            Timber.w("PixelBuffer unavailable, cannot render dynamic bitmap")
            return null
        }
    }
