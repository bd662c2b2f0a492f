/*
 * Produces bitmaps for solar-system views by rendering planets offscreen through an OpenGL pixel
 * buffer and by fetching Sun and comet images over HTTP with OkHttp. Fetched images are kept in
 * app cache subdirectories with time limits. Planet rendering runs on the Default dispatcher,
 * while network and disk work runs on IO, and the loaders catch exceptions and return null. A
 * comet lookup goes through the manifest (memory, then a cached file, then the network), then a
 * forced refetch, then a hard-coded curated map, and every candidate must pass a license and
 * source check. The parsed manifest lives in a volatile field shared by all calls, and cached
 * comet files are resolved so they stay inside their directory.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemDiskScaleMode
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SunSource
import com.sollazo.mobileobservatorypro.astronomy.computeScaledDiameter
import com.sollazo.mobileobservatorypro.astronomy.getPlanetByIndex
import com.sollazo.mobileobservatorypro.opengl.PlanetOpenGLPixelBuffer
import com.sollazo.mobileobservatorypro.tools.BitmapRenderSanitizer
import com.sollazo.mobileobservatorypro.tools.PixelBuffer
import com.sollazo.mobileobservatorypro.tools.PlanetBitmapPostProcessor
import com.sollazo.mobileobservatorypro.tools.decodeByteArrayScaled
import com.sollazo.mobileobservatorypro.tools.decodeFileScaled
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.nio.IntBuffer
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber

/**
 * Service for generating planet bitmaps using PlanetOpenGLPixelBuffer.
 * Also handles loading external Sun and comet images.
 */
@Singleton
class DynamicImageService @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val httpClient: OkHttpClient,
) {
    /**
     * One comet image: where it comes from (a manifest filename or a remote override URL), its
     * attribution text, and the license and source fields that isRightsValid checks. The two
     * override fields are filled only by curated entries, because parseManifest never sets them.
     */
    data class CometImageEntry(
        val cometId: String,
        val commonName: String,
        val filename: String?,
        val credit: String,
        val creditUrl: String,
        val description: String,
        val license: String?,
        val sourceId: String?,
        val remoteUrlOverride: String? = null,
        val cacheFileNameOverride: String? = null,
    )

    /**
     * Parsed form of the remote manifest JSON; version falls back to 1 when the key is absent.
     */
    private data class CometImageManifest(
        val version: Int,
        val images: List<CometImageEntry>,
    )

    /**
     * Normalized license keys that an entry must match. isRightsValid lowercases the license and
     * replaces each non-alphanumeric run with an underscore before the lookup, so "CC-BY-SA 4.0"
     * becomes cc_by_sa_4_0 and is accepted.
     */
    private val allowedLicenses = setOf(
        "public_domain",
        "cc0",
        "cc_by_4_0",
        "cc_by_sa_4_0",
        "cc_by_3_0",
        "cc_by_sa_3_0",
    )

    /**
     * Source ids that are rejected after trimming and lowercasing, whatever the license says.
     */
    private val blockedSourceIds = setOf(
        "comete_6ac4721",
    )

    /**
     * In-memory manifest shared by every caller. fetchManifest writes it from IO threads, and
     * volatile makes a new value visible to other threads. There is no lock, so two concurrent
     * calls may both fetch, and the last write wins.
     */
    @Volatile
    private var manifest: CometImageManifest? = null

    /**
     * Fallback entries keyed by canonical designation, consulted only after both manifest lookups
     * fail. They carry a remote URL and a cache name instead of a filename. The second entry's
     * license "cc_by_sa_4.0" still passes, because normalization turns the dot into an underscore.
     */
    private val curatedEntries = mapOf(
        canonicalizeDesignation("C/2025 R3") to CometImageEntry(
            cometId = "C/2025 R3",
            commonName = "PanSTARRS",
            filename = null,
            credit = "Alex Example via Flickr / Wikimedia Commons (CC BY-SA 4.0)",
            creditUrl = "https://commons.wikimedia.org/wiki/File:C2025_R3_(PanSTARRS)_on_8_April_2026.jpg",
            description = "Ground-based photograph of Comet C/2025 R3 (PanSTARRS) taken on 8 April 2026.",
            license = "cc_by_sa_4_0",
            sourceId = "55195163943",
            remoteUrlOverride = "https://upload.wikimedia.org/wikipedia/commons/thumb/c/c3/C2025_R3_%28PanSTARRS%29_on_8_April_2026.jpg/1920px-C2025_R3_%28PanSTARRS%29_on_8_April_2026.jpg",
            cacheFileNameOverride = "c2025r3_20260408_safe_fallback.jpg",
        ),
        canonicalizeDesignation("C/2026 A1") to CometImageEntry(
            cometId = "C/2026 A1",
            commonName = "MAPS",
            filename = null,
            credit = "Alex Example via Flickr / Wikimedia Commons (CC BY-SA 4.0)",
            creditUrl = "https://commons.wikimedia.org/wiki/File:C_2026_A1_(MAPS)_on_9_March_2026_(55140055536).jpg",
            description = "Ground-based photograph of Comet C/2026 A1 (MAPS) taken on 9 March 2026.",
            license = "cc_by_sa_4.0",
            sourceId = "55140055536",
            remoteUrlOverride = "https://upload.wikimedia.org/wikipedia/commons/2/20/C_2026_A1_%28MAPS%29_on_9_March_2026_%2855140055536%29.jpg",
            cacheFileNameOverride = "maps_c2026a1_safe_fallback.jpg",
        ),
    )

    /**
     * Renders a square bitmap of the object as seen at the given date and position, with the field
     * of view derived from its current angular diameter, then overlays moons. Returns null on a
     * bad diameter or FOV, an init failure, an empty render or any exception.
     */
    suspend fun generatePlanetBitmap(
        solarSystemObject: SolarSystemObject,
        position: DatePosition,
        sizePx: Int = 512,
        fovOverride: Float? = null,
    ): Bitmap? = withContext(Dispatchers.Default) {
        // Declared outside the try so that finally can destroy the GL buffer on every exit,
        // including the early null returns.
        var pixelBuffer: PlanetOpenGLPixelBuffer? = null
        try {
            Timber.tag("DynamicImageService").d("Generating dynamic bitmap for %s", solarSystemObject.getName())

            // Update the object for the given position so that its angular diameter is current
            solarSystemObject.updatePosition(position)
            // A zero, negative, NaN or infinite value stops the render before any GL work starts.
            val zFovCurrent = solarSystemObject.getAngularDiameter()

            // Defensive check for NaN or Infinity
            if (zFovCurrent.isNaN() || zFovCurrent.isInfinite() || zFovCurrent <= 0.0) {
                Timber.tag("DynamicImageService").w(
                    "Skipping dynamic bitmap for %s: invalid angular diameter %s\"",
                    solarSystemObject.getName(),
                    zFovCurrent,
                )
                return@withContext null
            }

            // Calculate the rendering FOV (diameter-based scaling visual space)
            val planet = getPlanetByIndex(solarSystemObject.getIndex())
            // A finite positive override wins. Otherwise the planet found by index scales the
            // diameter in Normalized mode. An override of 0f or NaN falls through to the computed
            // value, and an unknown index yields null.
            val zFOVdeg = fovOverride?.takeIf { it.isFinite() && it > 0f }
                ?: planet?.let {
                    computeScaledDiameter(it, zFovCurrent, SolarSystemDiskScaleMode.Normalized)
                }

            // Covers the null case (no planet and no usable override) as well as a bad computed
            // value.
            if (zFOVdeg == null || zFOVdeg.isNaN() || zFOVdeg.isInfinite() || zFOVdeg <= 0f) {
                Timber.tag("DynamicImageService").w(
                    "Skipping dynamic bitmap for %s: invalid FOV %s",
                    solarSystemObject.getName(),
                    zFOVdeg,
                )
                return@withContext null
            }

            Timber.tag("DynamicImageService").d(
                "FOV calculation for %s: current=%s\" override=%s -> FOV=%s° (+ 10%% padding)",
                solarSystemObject.getName(),
                zFovCurrent,
                fovOverride,
                zFOVdeg,
            )

            // Width and height are both sizePx, so the render is square.
            pixelBuffer = PlanetOpenGLPixelBuffer(sizePx, sizePx)
            // Fixed quality setting handed to initialize, together with rotation 0.
            val zHiResPlanetIQ = 1

            // Initialize with the calculated FOV, rotation, and date
            if (!pixelBuffer.initialize(
                    solarSystemObject,
                    zHiResPlanetIQ,
                    0, // rotation
                    zFOVdeg, // FOV
                    position, // date
                    context
                )
            ) {
                Timber.tag("DynamicImageService").w("Failed to initialize PlanetOpenGLPixelBuffer")
                return@withContext null
            }

            // computeBitmap fills a scratch bitmap and an IntBuffer of sizePx*sizePx ints (262,144
            // for the default 512). The raw result is sanitized before post-processing.
            val zPixelArray = PixelBuffer.createBitmap(sizePx, sizePx)
            val zPixelBuffer = IntBuffer.allocate(sizePx * sizePx)
            val zPlanetBitmap = BitmapRenderSanitizer.sanitize(pixelBuffer.computeBitmap(zPixelArray, zPixelBuffer))

            // Moons are drawn only when a sanitized bitmap exists. The same FOV and angular
            // diameter used for the render are passed, so the overlay scale matches the disk.
            val zBitmap = zPlanetBitmap?.let {
                PlanetBitmapPostProcessor.renderPlanetWithMoons(
                    solarSystemObject.getIndex(), it, position, zFOVdeg,
                    zFovCurrent
                )
            }

            if (zBitmap != null) {
                Timber.tag("DynamicImageService").d("Successfully generated dynamic bitmap: ${zBitmap.width}x${zBitmap.height}")
            } else {
                Timber.tag("DynamicImageService").w("computeBitmap returned an empty result")
            }

            zBitmap

        } catch (ex: Exception) {
            // Any failure is logged and turned into null; finally still releases the buffer.
            Timber.tag("DynamicImageService").e(ex, "Error generating planet bitmap")
            null
        } finally {
            // Also runs on success, after computeBitmap has already produced the bitmap.
            pixelBuffer?.destroy()
        }
    }

    /**
     * Loads a high-resolution image of the Sun from an external source.
     *
     * @param source The source of the Sun image
     * @param highResolution If true, loads the high-resolution variant (2048px)
     * @return Bitmap of the Sun, or null on error
     */
    suspend fun loadSunImage(
        source: SunSource = SunSource.SDOVisible,
        highResolution: Boolean = false,
    ): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // The flag picks the URL, the cache file name and the decode size together, so a
            // cached file is always decoded at the size of the variant that was requested.
            val zUrl = if (highResolution) source.fullScreenImageUrl else source.imageUrl
            val zFileName = if (highResolution) source.fullScreenImageFileName else source.imageFileName
            val zTargetSize = if (highResolution) 2048 else 1024

            // A fresh cached file skips the download. A missing, expired or undecodable file gives
            // null, and the code falls through to the network.
            loadCachedSunImage(zTargetSize, zFileName)?.let { return@withContext it }

            Timber.tag("DynamicImageService").d("Downloading Sun image from: $zUrl (source: ${source.name})")

            val zRequest = Request.Builder()
                .url(zUrl)
                .build()

            // Blocking call; this is fine because the block runs on Dispatchers.IO.
            val zResponse = httpClient.newCall(zRequest).execute()

            // A failed status closes the response and returns null without touching the cache.
            if (!zResponse.isSuccessful) {
                Timber.tag("DynamicImageService").w("Failed to load Sun image: HTTP ${zResponse.code}")
                zResponse.close()
                return@withContext null
            }

            // The bytes are decoded to the target size before saving, so the cache holds the
            // scaled image re-encoded in the source's format, not the original download.
            val zBytes = zResponse.body!!.bytes()
            val zBitmap = decodeByteArrayScaled("DynamicImageService", zBytes, zTargetSize)
            if (zBitmap != null) {
                saveSunImageToCache(zFileName, zBitmap, source.compressFormat)
                Timber.tag("DynamicImageService").d("Successfully loaded and cached Sun image")
            }
            zBitmap

        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Error loading Sun image")
            null
        }
    }
    /**
     * One-hour freshness. A file last modified more than 3,600,000 ms ago is deleted and null is
     * returned, which forces a new download.
     */
    private fun loadCachedSunImage(targetSize: Int, fileName: String): Bitmap? {
        return try {
            val zCacheDir = File(context.cacheDir, "sun_images")
            val zFile = File(zCacheDir, fileName)

            if (!zFile.exists()) {
                return null
            }

            val zAge = System.currentTimeMillis() - zFile.lastModified()

            if (zAge > 60 * 60 * 1000) {
                Timber.tag("DynamicImageService").d("Cache expired for $fileName")
                zFile.delete()
                return null
            }

            // Decode failures and exceptions both come back as null.
            decodeFileScaled(targetSize, zFile.absolutePath, "DynamicImageService")

        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Error loading from cache")
            null
        }
    }

    /**
     * Writes the bitmap at quality 90 into sun_images, creating the directory on first use.
     * Overwriting a file resets the modification time that the expiry check reads. Errors are only
     * logged.
     */
    private fun saveSunImageToCache(
        fileName: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
    ) {
        try {
            val zCacheDir = File(context.cacheDir, "sun_images")
            if (!zCacheDir.exists()) {
                zCacheDir.mkdirs()
            }

            val zCacheFile = File(zCacheDir, fileName)
            FileOutputStream(zCacheFile).use {
                bitmap.compress(format, 90, it)
            }

            Timber.tag("DynamicImageService").d("Saved to cache: $fileName")

        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Error saving to cache")
        }
    }

    /**
     * Returns the attribution text through the same resolution that loadCometImage uses, so a
     * credit appears only for an entry that passes the rights check.
     */
    suspend fun getCometImageCredit(cometIdDesignation: String): String? = withContext(Dispatchers.IO) {
        resolveCometImageEntry(cometIdDesignation.trim())?.credit
    }

    /**
     * Lookup order is memory, then manifest.json from the cache if it is younger than seven days
     * (604,800,000 ms), then the network. force skips both caches. A downloaded manifest is
     * written to disk before it is parsed.
     */
    private suspend fun fetchManifest(force: Boolean = false): CometImageManifest? {
        if (!force) { manifest?.let { return it } }
        val zCacheDir = File(context.cacheDir, "comet_images")
        val zManifestFile = File(zCacheDir, "manifest.json")
        if (!force && zManifestFile.exists()) {
            val zAge = System.currentTimeMillis() - zManifestFile.lastModified()
            if (zAge < 7L * 24L * 60L * 60L * 1000L) {
                // A stale or unparsable file falls through to the download; only a successfully
                // parsed result is kept in memory.
                parseManifest(zManifestFile.readText())?.let { manifest = it; return it }
            }
        }
        return try {
            val zUrl = "https://images.example/api/files/comet_images/manifest.json"
            val zRequest = Request.Builder().url(zUrl).build()
            val zResponse = httpClient.newCall(zRequest).execute()
            // A failed status returns null and leaves the in-memory manifest unchanged.
            if (!zResponse.isSuccessful) { zResponse.close(); return null }
            val zText = zResponse.body!!.string()
            zCacheDir.mkdirs()
            zManifestFile.writeText(zText)
            // also assigns the result even when parsing fails, so a bad download clears the
            // in-memory copy to null. The bad file stays on disk and triggers another fetch next
            // time.
            parseManifest(zText).also { manifest = it }
        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Failed to fetch comet manifest"); null
        }
    }

    /**
     * The images array and each comet_id are required, and a missing one fails the whole manifest.
     * credit defaults to "NASA", other text fields default to empty, and filename, license and
     * source_id become null when they are absent, null or blank.
     */
    private fun parseManifest(json: String): CometImageManifest? {
        return try {
            val root = JSONObject(json)
            val zImages = root.getJSONArray("images")
            val zList = mutableListOf<CometImageEntry>()
            for (i in 0 until zImages.length()) {
                val o = zImages.getJSONObject(i)
                zList.add(
                    CometImageEntry(
                        cometId = o.getString("comet_id"),
                        commonName = o.optString("common_name", ""),
                        filename = o.optNonBlankString("filename"),
                        credit = o.optString("credit", "NASA"),
                        creditUrl = o.optString("credit_url", ""),
                        description = o.optString("description", ""),
                        license = o.optNonBlankString("license"),
                        sourceId = o.optNonBlankString("source_id"),
                    ),
                )
            }
            CometImageManifest(version = root.optInt("version", 1), images = zList)
        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Failed to parse comet manifest")
            null
        }
    }

    /**
     * Matches on canonical designation and takes the first hit. If that entry fails the rights
     * check, null is returned and later entries for the same comet are never tried.
     */
    private fun findEntry(manifest: CometImageManifest?, cometIdDesignation: String): CometImageEntry? {
        val canonical = canonicalizeDesignation(cometIdDesignation)
        val entry = manifest?.images?.firstOrNull { canonicalizeDesignation(it.cometId) == canonical }
            ?: return null

        if (!isRightsValid(entry)) {
            Timber.tag("DynamicImageService").w(
                "Ignoring comet image for %s because the rights/source validation failed (license=%s, sourceId=%s)",
                cometIdDesignation,
                entry.license,
                entry.sourceId,
            )
            return null
        }

        return entry
    }

    /**
     * Three conditions must hold: a download URL exists (the override or one built from the
     * filename), the normalized license is in allowedLicenses, and the source id is not blocked. A
     * null license fails; a null source id passes.
     */
    private fun isRightsValid(entry: CometImageEntry): Boolean {
        val downloadUrl = entry.remoteUrlOverride
            ?: entry.filename?.let { "https://images.example/api/files/comet_images/$it" }
        if (downloadUrl.isNullOrBlank()) {
            return false
        }

        val normalizedLicense = entry.license
            ?.trim()
            ?.lowercase(Locale.ROOT)
            ?.replace(Regex("[^a-z0-9]+"), "_")
            ?.trim('_')
            .orEmpty()
        if (normalizedLicense !in allowedLicenses) {
            return false
        }

        val normalizedSourceId = entry.sourceId
            ?.trim()
            ?.lowercase(Locale.ROOT)
        return normalizedSourceId !in blockedSourceIds
    }

    /**
     * Tries the cached manifest first, then a forced refetch, which also runs whenever the
     * designation is simply absent, so each lookup of an unknown comet hits the network. The
     * curated map comes last.
     */
    private suspend fun resolveCometImageEntry(cometIdDesignation: String): CometImageEntry? {
        findEntry(fetchManifest(false), cometIdDesignation)?.let { return it }
        findEntry(fetchManifest(true), cometIdDesignation)?.let { return it }

        val curatedEntry = curatedEntries[canonicalizeDesignation(cometIdDesignation)]
        if (curatedEntry != null && isRightsValid(curatedEntry)) {
            Timber.tag("DynamicImageService").d("Using curated fallback comet image for '$cometIdDesignation'")
            return curatedEntry
        }

        return null
    }

    /**
     * Resolves the entry, tries the week-long image cache, then downloads with explicit User-Agent
     * and Accept headers. The image is decoded with target size 2048 and cached as JPEG.
     */
    suspend fun loadCometImage(cometIdDesignation: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val zDesignation = cometIdDesignation.trim()
            val zEntry = resolveCometImageEntry(zDesignation)

            if (zEntry == null) {
                Timber.tag("DynamicImageService").d("No commercially usable comet image for designation '$zDesignation'")
                return@withContext null
            }

            // The cache key prefers the curated override name, then the manifest filename; an
            // entry with neither yields null.
            val zCacheKey = zEntry.cacheFileNameOverride ?: zEntry.filename ?: return@withContext null
            loadCachedCometImage(zCacheKey)?.let { return@withContext it }

            val zUrl = zEntry.remoteUrlOverride
                ?: zEntry.filename?.let { "https://images.example/api/files/comet_images/$it" }
                ?: return@withContext null
            Timber.tag("DynamicImageService").d("Downloading comet image: $zUrl")

            val zRequest = Request.Builder()
                .url(zUrl)
                .header("User-Agent", "MobileObservatoryPro/4.0")
                .header("Accept", "image/*,*/*;q=0.8")
                .build()

            // use closes the response on every path, including the early return inside the block.
            httpClient.newCall(zRequest).execute().use { zResponse ->
                if (!zResponse.isSuccessful) {
                    Timber.tag("DynamicImageService").w("Failed to load comet image: HTTP ${zResponse.code}")
                    return@withContext null
                }
                decodeByteArrayScaled("DynamicImageService", zResponse.body!!.bytes(), 2048)?.also {
                    saveCometImageToCache(zCacheKey, it)
                }
            }
        } catch (ex: Exception) {
            Timber.tag("DynamicImageService").e(ex, "Error loading comet image for $cometIdDesignation")
            null
        }
    }

    /**
     * Seven-day expiry. A path rejected by resolveCometCacheFile, or any error, yields null.
     */
    private fun loadCachedCometImage(filename: String): Bitmap? {
        return try {
            val zCacheDir = File(context.cacheDir, "comet_images")
            val zFile = resolveCometCacheFile(zCacheDir, filename) ?: return null
            if (!zFile.exists()) return null
            val zAge = System.currentTimeMillis() - zFile.lastModified()
            if (zAge > 7L * 24L * 60L * 60L * 1000L) { zFile.delete(); return null }
            decodeFileScaled(2048, zFile.absolutePath, "DynamicImageService")
        } catch (ex: Exception) { null }
    }

    /**
     * Always saves as JPEG at quality 90, whatever format the source image had.
     */
    private fun saveCometImageToCache(filename: String, bitmap: Bitmap) {
        try {
            val zCacheDir = File(context.cacheDir, "comet_images")
            zCacheDir.mkdirs()
            val zFile = resolveCometCacheFile(zCacheDir, filename) ?: return
            FileOutputStream(zFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (ex: Exception) { Timber.tag("DynamicImageService").e(ex, "Error saving comet image to cache") }
    }

    /**
     * Both paths are canonicalized, so a name with ".." or an absolute path cannot resolve outside
     * cacheDir. For example, "../x.jpg" lands in the parent directory and returns null. The
     * separator suffix also rejects a sibling such as comet_images2 and the directory itself.
     */
    private fun resolveCometCacheFile(cacheDir: File, filename: String): File? {
        val zBase = cacheDir.canonicalFile
        val zFile = File(zBase, filename).canonicalFile
        return if (zFile.path.startsWith(zBase.path + File.separator)) zFile else null
    }

    data class RenderedPlanetGeometry(
        val centerX: Float,
        val centerY: Float,
        val equatorialRadiusPx: Float,
    )

    companion object {
        /**
         * Collapses alternate spellings to one key. The strings CK25R030 and CK26A010, and
         * anything that begins with either designation (for example "C/2025 R3 (PanSTARRS)"),
         * become "C/2025 R3" or "C/2026 A1".
         */
        private fun canonicalizeDesignation(cometIdDesignation: String): String {
            val normalized = normalizeDesignation(cometIdDesignation)
            return when {
                normalized == "CK25R030" -> normalizeDesignation("C/2025 R3")
                normalized.startsWith("C/2025 R3") -> normalizeDesignation("C/2025 R3")
                normalized == "CK26A010" -> normalizeDesignation("C/2026 A1")
                normalized.startsWith("C/2026 A1") -> normalizeDesignation("C/2026 A1")
                else -> normalized
            }
        }

        /**
         * Steps, traced for " id30comet  c/2025   r3 ": trim, collapse whitespace runs to one
         * space, uppercase to "ID30COMET C/2025 R3", remove the prefix, then trim again to get
         * "C/2025 R3".
         */
        private fun normalizeDesignation(cometIdDesignation: String): String =
            cometIdDesignation.trim()
                .replace("\\s+".toRegex(), " ")
                .uppercase()
                .let { normalized ->
                    if (normalized.startsWith("ID30Comet".uppercase())) {
                        normalized.removePrefix("ID30Comet".uppercase()).trim()
                    } else {
                        normalized
                    }
                }

        /**
         * Missing keys, JSON null and blank values all map to null, which plain optString would
         * not give.
         */
        private fun JSONObject.optNonBlankString(key: String): String? =
            if (!has(key) || isNull(key)) null else optString(key).takeIf { it.isNotBlank() }

        /**
         * True for solar-system ids, except for the two exact strings excluded below.
         */
        fun isCelestialObjectId(cometIdDesignation: String): Boolean =
            CelestialObjectFactory.isSolarSystemId(cometIdDesignation) &&
                cometIdDesignation != "ID10SolarSystem0" &&
                cometIdDesignation != "ID10SolarSystem10"
    }
}
