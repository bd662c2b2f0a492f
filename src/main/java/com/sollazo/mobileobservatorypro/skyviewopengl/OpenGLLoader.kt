/*
 * Keeps the GPU resources of a sky renderer in maps keyed by name: shader programs, interleaved
 * vertex buffers with their vertex arrays, uniform buffers and 2D textures. Texture loads decode
 * bitmaps off the GL thread in the coroutine scope. The results are either queued for
 * processPendingUploads, which uploads a byte-budgeted batch once per call, or posted to the
 * executor. When the executor is a DirectExecutor, decoding and upload run inline in the caller
 * instead. Each texture's estimated size and last-used frame feed a least-recently-used eviction
 * against a cache budget, and registered reload sources let a lookup of a missing or placeholder
 * texture start a throttled reload. Only the pending-upload queue is guarded by a lock; the handle
 * maps are plain HashMaps.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.opengl.GLES20
import android.opengl.GLES20.*
import android.opengl.GLES30.GL_UNIFORM_BUFFER
import android.opengl.GLES30.glBindBufferBase
import android.opengl.GLES30.glBindVertexArray
import android.opengl.GLES30.glDeleteVertexArrays
import android.opengl.GLES30.glGenVertexArrays
import android.opengl.GLES30.glGetUniformBlockIndex
import android.opengl.GLES30.glUniformBlockBinding
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.os.SystemClock
import com.sollazo.mobileobservatorypro.firebase.CrashReporter
import com.sollazo.mobileobservatorypro.fontMeshCreator.FontType
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.mobileobservatorypro.opengl2.ResourceFileReader
import com.sollazo.mobileobservatorypro.opengl2.ShaderBinaryCache
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer.OpenGLProgramHandler
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import com.sollazo.mobileobservatorypro.tools.CompressedTextureSupport
import com.sollazo.mobileobservatorypro.tools.GpuCompressedTextureAsset
import com.sollazo.mobileobservatorypro.tools.TextureQualityManager
import com.sollazo.skyview.Stopwatch
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ErrorReporter

/**
 * The executor sets the threading model: every `executor is DirectExecutor` check below switches a
 * load to run synchronously, with no coroutine hop and no upload queue.
 */
class OpenGLLoader(
    private val surfaceView: GLSurfaceView?,
    val executor: OpenGLExecutor,
    private val scope: CoroutineScope,
    private val illuminationHelper: LandscapeIlluminationHelper?
) {
    /**
     * Builds the executor from the surface view, so a caller holding only a GLSurfaceView needs no
     * separate executor.
     */
    constructor(
        surfaceView: GLSurfaceView,
        scope: CoroutineScope,
        illuminationHelper: LandscapeIlluminationHelper? = null
    ) : this(surfaceView, GLSurfaceViewExecutor(surfaceView), scope, illuminationHelper)

    /**
     * Executor-only construction, which leaves surfaceView null.
     */
    constructor(
        executor: OpenGLExecutor,
        scope: CoroutineScope,
        illuminationHelper: LandscapeIlluminationHelper? = null
    ) : this(null, executor, scope, illuminationHelper)

    /**
     * A decoded bitmap waiting to be uploaded by processPendingUploads. estimatedBytes counts
     * against the per-call upload budget. When onFailure is set, it replaces the placeholder
     * texture on failure, and queuePendingUpload always passes a null callback.
     */
    data class PendingTextureUpload(
        val textureName: String,
        val bitmap: Bitmap,
        val callback: (() -> Unit)?,
        val onFailure: (() -> Unit)?,
        val estimatedBytes: Long
    )

    /**
     * Gives latest-wins tokens to asynchronous landscape loads. Each request stores a fresh id
     * under its texture name, and a decode result is dropped if a newer request has replaced that
     * id by the time it finishes.
     */
    private val requestCounter = AtomicLong(0L)
    private val requestIds = ConcurrentHashMap<String, Long>()

    /**
     * A value of -1 marks a program whose compile failed. compileShaderProgram treats that as not
     * live and retries on its next call.
     */
    val programHandles = HashMap<OpenGLProgramHandler, Int>()
    private val textureHandles = HashMap<String, Int>()
    val vertexArrayHandles = HashMap<String, Int>()
    val uniformBufferHandles = HashMap<String, Int>()
    private val vertexBufferHandles = HashMap<String, Int>()
    /**
     * Vertex stride in floats, not bytes. updateVAOData multiplies it by 4.
     */
    private val vertexStrides = HashMap<String, Int>()
    /**
     * Vertex count per shape, used by getElementCount and updateVAOData.
     */
    private val elementCounts = HashMap<String, Int>()
    private val pendingVaoKeys = HashMap<String, Int>()
    val textureDimensions = HashMap<String, TextureDimensions>()
    val uniformBlockSizes = HashMap<String, Int>()

    /**
     * Guards pendingUploads only. It is filled from IO coroutines and drained on the render side.
     */
    private val lock = Any()
    /**
     * textureSizes holds the estimated bytes per texture and totalBytes their running sum. Both
     * are compared with cacheBudgetBytes during eviction.
     */
    private val textureSizes = HashMap<String, Long>()
    /**
     * The frame number at which each texture was last registered or looked up. Eviction drops the
     * smallest values first.
     */
    private val lastUsedFrames = HashMap<String, Long>()
    /**
     * Advanced once per processPendingUploads call, so it acts as the frame clock for
     * lastUsedFrames.
     */
    private var frameCounter = 0L
    private var totalBytes = 0L

    /**
     * A LinkedHashMap, so queued uploads drain in insertion order. Requeueing a name removes it
     * first, which moves it to the back.
     */
    private val pendingUploads = LinkedHashMap<String, PendingTextureUpload>()
    /**
     * Names currently backed by the 1x1 placeholder. Any lookup of such a name keeps requesting a
     * real reload.
     */
    private val fallbackTextures = ConcurrentHashMap.newKeySet<String>()
    /**
     * Only textures with a reload source can be evicted, because only they can be recreated when
     * next looked up.
     */
    private val reloadSources = ConcurrentHashMap<String, TextureReloadSource>()
    /**
     * The time of the last reload request per name, used to throttle requestReloadIfMissing to one
     * request per second.
     */
    private val lastReloadTimes = ConcurrentHashMap<String, Long>()
    /**
     * Names the caller shields from eviction. The whole set is replaced at once, never changed in
     * place.
     */
    @Volatile
    var protectedTextures: Set<String> = emptySet()
    /**
     * These defaults apply until configureMemoryLimits runs on the first texture load that takes a
     * Context.
     */
    private var uploadBudgetBytes = 8L * 1024L * 1024L
    private var cacheBudgetBytes = 96L * 1024L * 1024L
    /**
     * A value of zero or below means no configured cap, and computeMaxTextureSize then uses the
     * device tier alone.
     */
    @Volatile
    var maxTextureSize = 4096
    var fontType: FontType? = null

    /**
     * When either flag is set, loadResourceTexture tries a GPU-compressed asset before decoding a
     * bitmap.
     */
    @Volatile
    var primaryCompressedFormatSupported: Boolean = false
    @Volatile
    var secondaryCompressedFormatSupported: Boolean = false

    private var memoryConfigured = false
    private val stopwatch = Stopwatch()

    /**
     * Picks upload and cache budgets once from the device memory class. For example, memoryClass
     * 192 gives an 8 MiB upload budget and a 96 MiB cache. If no ActivityManager is available, 256
     * is assumed, which selects the top tier.
     */
    private fun configureMemoryLimits(context: Context) {
        // Later calls return at once, so the budgets stay fixed for this loader's lifetime unless
        // it is recreated.
        if (memoryConfigured) return
        val activityManager = context.getSystemService(ActivityManager::class.java)
        val lowRamDevice = activityManager?.isLowRamDevice == true
        val memoryClass = activityManager?.memoryClass ?: 256
        val isLowMemory = lowRamDevice || memoryClass < 128

        uploadBudgetBytes = when {
            isLowMemory -> 4L * 1024L * 1024L
            memoryClass < 256 -> 8L * 1024L * 1024L
            else -> 16L * 1024L * 1024L
        }

        cacheBudgetBytes = when {
            isLowMemory -> 48L * 1024L * 1024L
            memoryClass < 256 -> 96L * 1024L * 1024L
            else -> 160L * 1024L * 1024L
        }

        memoryConfigured = true
    }

    /**
     * Estimates texture memory as 4 bytes per pixel plus one third for the mip chain. For
     * 2048x1024 that is 8,388,608 + 2,796,202 = 11,184,810 bytes. The integer division truncates.
     */
    private fun estimateBitmapBytes(bitmap: Bitmap): Long {
        val bytes = bitmap.width.toLong() * bitmap.height.toLong() * 4L
        val mipBytes = bytes / 3L
        return bytes + mipBytes
    }

    /**
     * Uploads one batch of queued bitmaps per call and advances the frame clock. It is meant to
     * run once per rendered frame on the GL thread, since it issues GL calls.
     */
    fun processPendingUploads() {
        // The DirectExecutor paths never queue uploads, so there is nothing to drain and the frame
        // clock stays still.
        if (executor is DirectExecutor) return
        frameCounter++
        val uploads = mutableListOf<PendingTextureUpload>()
        synchronized(lock) {
            var usedBudget = 0L
            val iterator = pendingUploads.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val upload = entry.value
                // The first entry is always taken, even if it alone exceeds the budget, so one
                // oversized bitmap cannot stall the queue. With an 8 MiB budget and queued sizes
                // of 5, 5 and 1 MiB, this call takes the first 5 MiB, and the next call takes 5
                // then 1.
                if (uploads.isNotEmpty() && usedBudget + upload.estimatedBytes > uploadBudgetBytes) {
                    break
                }
                iterator.remove()
                uploads.add(upload)
                usedBudget += upload.estimatedBytes
                // Stops as soon as the budget is reached exactly, without looking at the next
                // entry.
                if (usedBudget >= uploadBudgetBytes) {
                    break
                }
            }
        }

        // GL work runs outside the lock, so IO coroutines can keep queueing while uploads proceed.
        uploads.forEach { upload ->
            try {
                // Eviction runs before each upload, so the cache budget counts the incoming
                // texture.
                evictTexturesIfNeeded(upload.estimatedBytes)
                registerBitmapDimensions(upload.textureName, upload.bitmap)
                uploadBitmapTexture(upload.textureName, upload.bitmap)
                upload.callback?.invoke()
            } catch (e: OutOfMemoryError) {
                Timber.tag("OpenGLLoader").e(e, "Out of memory uploading queued texture: %s", upload.textureName)
                // When onFailure is set, invoking it yields non-null Unit, so no placeholder is
                // created. Only a null onFailure falls through to the placeholder.
                upload.onFailure?.invoke() ?: createFallbackTextureAsync(upload.textureName)
            } catch (e: Exception) {
                Timber.tag("OpenGLLoader").e(e, "Failed to upload queued texture: %s", upload.textureName)
                upload.onFailure?.invoke() ?: createFallbackTextureAsync(upload.textureName)
            }
        }
    }

    /**
     * Recycles queued bitmaps and forgets every handle and counter without calling any GL delete
     * function, so the GL objects themselves are not released here.
     */
    fun clearAll() {
        synchronized(lock) {
            pendingUploads.values.forEach { if (!it.bitmap.isRecycled) it.bitmap.recycle() }
            pendingUploads.clear()
        }
        programHandles.clear()
        textureHandles.clear()
        vertexArrayHandles.clear()
        uniformBufferHandles.clear()
        vertexBufferHandles.clear()
        vertexStrides.clear()
        elementCounts.clear()
        pendingVaoKeys.clear()
        textureDimensions.clear()
        uniformBlockSizes.clear()
        textureSizes.clear()
        lastUsedFrames.clear()
        fallbackTextures.clear()
        reloadSources.clear()
        lastReloadTimes.clear()
        protectedTextures = emptySet()
        totalBytes = 0L
    }

    fun runOnGlThread(action: () -> Unit) {
        executor.execute(action)
    }

    /**
     * Registering a real texture clears its fallback mark, so lookups stop triggering reloads for
     * it.
     */
    private fun registerTexture(textureId: Int, name: String, sizeBytes: Long) {
        textureHandles[name] = textureId
        fallbackTextures.remove(name)
        trackTextureSize(sizeBytes, name)
    }

    /**
     * Keeps totalBytes consistent when a name is re-registered. Replacing a 4-byte placeholder
     * with an 11,184,810-byte texture raises the total by the difference, not by the full size. It
     * also stamps the current frame.
     */
    private fun trackTextureSize(sizeBytes: Long, name: String) {
        val existing = textureSizes.put(name, sizeBytes)
        if (existing != null) {
            totalBytes -= existing
        }
        totalBytes += sizeBytes
        lastUsedFrames[name] = frameCounter
    }

    /**
     * Records the bitmap's full size at origin (0,0) together with its width/height aspect ratio.
     */
    private fun registerBitmapDimensions(name: String, bitmap: Bitmap) {
        textureDimensions[name] = TextureDimensions(
            0f,
            0f,
            bitmap.width.toFloat(),
            bitmap.height.toFloat(),
            bitmap.width.toFloat() / bitmap.height.toFloat()
        )
    }

    /**
     * Frees least-recently-used textures until the incoming bytes fit the cache budget. Only
     * textures that have a reload source, are not queued and are not on any protected list are
     * candidates.
     */
    private fun evictTexturesIfNeeded(incomingBytes: Long) {
        if (executor is DirectExecutor) return
        // Fast path when the new texture already fits.
        if (totalBytes + incomingBytes <= cacheBudgetBytes) return
        // Ordered from the oldest last-used frame to the newest.
        val ordered = lastUsedFrames.entries.sortedBy { it.value }.map { it.key }
        ordered.forEach { name ->
            if (totalBytes + incomingBytes <= cacheBudgetBytes) return
            // The font atlas and the fixed name sets are never evicted, whatever their age.
            if (name == "ubuntu_font2") return@forEach
            if (name in permanentTextureNames) return@forEach
            if (name in OpenGLLoader.constellationTextureNames) return@forEach
            if (name in DeepSkyImageAtlases.textureNames) return@forEach
            if (name in protectedTextures) return@forEach
            if (name in solarSystemTextureNames) return@forEach
            // Without a reload source, an evicted texture could not be recreated on its next
            // lookup.
            if (!reloadSources.containsKey(name)) return@forEach
            // A texture with an upload still queued would be overwritten shortly, so freeing it
            // gains nothing.
            if (isUploadPending(name)) return@forEach
            releaseTexture(name)
        }
    }

    /**
     * Returns 0 for an unknown or dropped shape.
     */
    fun getElementCount(name: String): Int {
        return elementCounts[name] ?: 0
    }

    /**
     * Creates a fresh uniform buffer for the block on every call and deletes any earlier one of
     * the same name. It allocates storage only, with a null data pointer, so the contents must be
     * written later. For example, 16 floats give a 64-byte buffer attached to the block's binding
     * point.
     */
    fun uploadUniformBlock(uniformBlockHelper: UniformBlockHelper) {
        val blockName = uniformBlockHelper.blockName
        val dataSize = uniformBlockHelper.values.data.size * 4
        val bindingPoint = uniformBlockHelper.bindingPoint

        if (uniformBufferHandles.containsKey(blockName)) {
            val existingUbo = IntArray(1)
            existingUbo[0] = uniformBufferHandles[blockName]!!
            glDeleteBuffers(1, existingUbo, 0)
        }

        val ubo = IntArray(1)
        glGenBuffers(1, ubo, 0)
        glBindBuffer(GL_UNIFORM_BUFFER, ubo[0])
        uniformBufferHandles[blockName] = ubo[0]

        uniformBlockSizes[blockName] = dataSize
        glBindBuffer(GL_UNIFORM_BUFFER, uniformBufferHandles[blockName]!!)
        glBufferData(GL_UNIFORM_BUFFER, dataSize, null, GL_DYNAMIC_DRAW)
        glBindBufferBase(GL_UNIFORM_BUFFER, bindingPoint, uniformBufferHandles[blockName]!!)
    }

    /**
     * Returns the first pending GL error and discards the rest, so the caller tests only the first
     * error.
     */
    private fun checkGlError(operation: String, name: String): Int {
        val error = glGetError()
        if (error != GL_NO_ERROR) {
            while (glGetError() != GL_NO_ERROR) {
                // Drain stale errors so follow-up upload checks describe the current call.
            }
            Timber.tag("OpenGLLoader").w("%s failed for %s with GL error %s", operation, name, formatGlError(error))
        }
        return error
    }

    /**
     * Formats an error code as four hex digits. For example, 1282 prints as 0x0502.
     */
    private fun formatGlError(error: Int): String {
        return String.format(Locale.US, "0x%04X", error)
    }

    /**
     * Only logs sizes above 100 MiB. A size of -1 from a failed available() call never warns.
     */
    private fun warnIfLargeBinary(sizeBytes: Int, shapeName: String, assetName: String?) {
        if (sizeBytes <= 100 * 1024 * 1024) return
        val source = assetName?.let { " from $it" } ?: ""
        Timber.tag("OpenGLLoader").w(
            "Loading large binary file: %dMB for shape %s%s",
            sizeBytes / 1024 / 1024,
            shapeName,
            source
        )
    }

    /**
     * Replaces any earlier vertex array of the same name and leaves the new one bound, which the
     * attribute setup in the callers depends on.
     */
    private fun createVertexArray(name: String) {
        val vertexArray = IntArray(1)
        if (vertexArrayHandles.containsKey(name)) {
            val existingVertexArray = IntArray(1)
            existingVertexArray[0] = vertexArrayHandles[name]!!
            glDeleteVertexArrays(1, existingVertexArray, 0)
        }
        glGenVertexArrays(1, vertexArray, 0)
        vertexArrayHandles[name] = vertexArray[0]
        glBindVertexArray(vertexArrayHandles[name]!!)
    }

    /**
     * Replaces any earlier buffer of the same name and leaves the new one bound to
     * GL_ARRAY_BUFFER, so the caller's next glBufferData fills it.
     */
    private fun createVertexBuffer(name: String) {
        val vertexBuffer = IntArray(1)
        if (vertexBufferHandles.containsKey(name)) {
            val existingVertexBuffer = IntArray(1)
            existingVertexBuffer[0] = vertexBufferHandles[name]!!
            glDeleteBuffers(1, existingVertexBuffer, 0)
        }
        glGenBuffers(1, vertexBuffer, 0)
        glBindBuffer(GL_ARRAY_BUFFER, vertexBuffer[0])
        vertexBufferHandles[name] = vertexBuffer[0]
    }

    /**
     * Overwrites the buffer from offset 0 using the stored stride and count, so vertexData must
     * hold at least count × stride floats. With a stride of 5 and 100 vertices, 2000 bytes are
     * written. Unknown names are ignored.
     */
    fun updateVAOData(name: String, vertexData: FloatBuffer) {
        if (vertexBufferHandles.containsKey(name)) {
            glBindBuffer(GL_ARRAY_BUFFER, vertexBufferHandles[name]!!)
            val bytesPerStride = vertexStrides[name]!! * 4
            val byteCount = elementCounts[name]!! * bytesPerStride
            glBufferSubData(GL_ARRAY_BUFFER, 0, byteCount, vertexData)
            glBindBuffer(GL_ARRAY_BUFFER, 0)
        }
    }

    /**
     * Uploads interleaved vertex data and gives attribute i the next subDataSizes[i] floats. For
     * sizes [3,2,1] the stride is 6 floats (24 bytes) and the offsets are 0, 12 and 20 bytes, so
     * 100 vertices take 2400 bytes.
     */
    fun loadToVAO(name: String, buffer: FloatBuffer, numElements: Int, subDataSizes: IntArray) {
        if (numElements <= 0) {
            Timber.tag("OpenGLLoader")
                .w("loadToVAO: Skipping zero-sized buffer creation for '$name' (numElements=$numElements)")
            return
        }

        // The count and stride are stored before the upload. On failure, releaseVAOAndBuffers
        // removes them again.
        elementCounts[name] = numElements
        val stride = subDataSizes.sum()
        vertexStrides[name] = stride
        val strideInBytes = stride * 4
        val dataSize = numElements * strideInBytes

        try {
            createVertexBuffer(name)
            // Stale errors are cleared first, so the check after glBufferData reports only this
            // upload.
            OpenGLBufferUploadGuard.clearPendingGlErrors("VAO '$name'", "OpenGLLoader")
            glBufferData(GL_ARRAY_BUFFER, dataSize, buffer, GL_STATIC_DRAW)
            OpenGLBufferUploadGuard.checkBufferUploadError(dataSize, "VAO '$name'", "OpenGLLoader")
            createVertexArray(name)
            // The buffer is rebound after creating the vertex array, because glVertexAttribPointer
            // records whichever buffer is bound when it is called.
            glBindBuffer(GL_ARRAY_BUFFER, vertexBufferHandles[name]!!)

            var offset = 0
            subDataSizes.forEachIndexed { index, size ->
                glEnableVertexAttribArray(index)
                glVertexAttribPointer(
                    index,
                    size,
                    GL_FLOAT,
                    false,
                    strideInBytes,
                    offset * 4
                )
                offset += size
            }

            // The vertex array is unbound first, so later binding changes are not recorded into
            // it.
            glBindVertexArray(0)
            glBindBuffer(GL_ARRAY_BUFFER, 0)
        } catch (e: OpenGLBufferUploadException) {
            glBindVertexArray(0)
            glBindBuffer(GL_ARRAY_BUFFER, 0)
            releaseVAOAndBuffers(name)
            // A failed upload of these two shapes propagates to the caller. Any other shape is
            // dropped with a log and has no vertex array afterwards.
            if (name == "artificialsatellites" || name == "minorplanets") {
                throw e
            }
            Timber.tag("OpenGLLoader").e(e, "loadToVAO: dropped shape '$name' after GPU buffer upload failed")
        }
    }

    /**
     * Deletes the GL objects and also forgets every record of the shape, unlike
     * releaseVAOResources, which keeps the map entries.
     */
    fun releaseVAOAndBuffers(name: String) {
        deleteVertexArray(name)
        deleteVertexBuffer(name)
        vertexArrayHandles.remove(name)
        vertexBufferHandles.remove(name)
        elementCounts.remove(name)
        vertexStrides.remove(name)
    }

    /**
     * Keeps every component in the buffer and in the stride, but gives vertex attributes only to
     * enabled ones, numbered without gaps. For sizes [3,2,1] with mask [true,false,true],
     * attribute 0 is 3 floats at offset 0 and attribute 1 is 1 float at byte offset 20, with a
     * 24-byte stride.
     */
    fun loadToVAOWithMask(
        name: String,
        buffer: FloatBuffer,
        numElements: Int,
        subDataSizes: IntArray,
        enablementMask: BooleanArray
    ) {
        if (numElements <= 0) {
            Timber.tag("OpenGLLoader")
                .w("loadToVAO: Skipping zero-sized buffer creation for '$name' (numElements=$numElements)")
            return
        }

        val fullStride = subDataSizes.sum()
        var enabledStride = 0
        // The mask is indexed in step with subDataSizes, so it must be at least as long.
        subDataSizes.forEachIndexed { index, size ->
            if (enablementMask[index]) {
                enabledStride += size
            }
        }

        elementCounts[name] = numElements
        vertexStrides[name] = fullStride

        createVertexBuffer(name)
        glBufferData(GL_ARRAY_BUFFER, fullStride * 4 * numElements, buffer, GL_STATIC_DRAW)
        createVertexArray(name)
        glBindBuffer(GL_ARRAY_BUFFER, vertexBufferHandles[name]!!)

        var offset = 0
        var attributeIndex = 0
        subDataSizes.forEachIndexed { index, size ->
            if (enablementMask[index]) {
                glEnableVertexAttribArray(attributeIndex)
                glVertexAttribPointer(
                    attributeIndex,
                    size,
                    GL_FLOAT,
                    false,
                    fullStride * 4,
                    offset * 4
                )
                attributeIndex++
            }
            // The offset advances for disabled components too, because their floats are still in
            // the buffer.
            offset += size
        }

        glBindVertexArray(0)
        glBindBuffer(GL_ARRAY_BUFFER, 0)
    }

    fun createVAO(name: String, floatBufferHelper: FloatBufferHelper) {
        loadToVAO(name, floatBufferHelper.floatBuffer, floatBufferHelper.vertexCount, floatBufferHelper.subDataSizes)
    }

    /**
     * Text vertices here carry a 2D position and a 2D texture coordinate, four floats per vertex.
     */
    fun createTextBaseVAO(name: String, textData: TextMeshData) {
        val sizes = intArrayOf(2, 2)
        val combined = buildInterleavedVertices(listOf(textData.vertexPositions, textData.textureCoords), sizes)
        createVAO(name, FloatBufferHelper(combined, sizes))
    }

    /**
     * Adds nextStarts as a fifth float per vertex. A null nextStarts throws instead of being
     * skipped.
     */
    fun createTextVAOWithExtra(name: String, textData: TextMeshData) {
        val sizes = intArrayOf(2, 2, 1)
        val combined = buildInterleavedVertices(
            listOf(textData.vertexPositions, textData.textureCoords, textData.nextStarts!!),
            sizes
        )
        createVAO(name, FloatBufferHelper(combined, sizes))
    }

    /**
     * Adds a 2D text position per vertex. A null textPositions only logs and creates nothing.
     */
    fun createTextPositionsVAO(name: String, textData: TextMeshData) {
        val positions = textData.textPositions ?: run {
            Timber.tag("OpenGLLoader").e("createVAOFromTextPositions called with null data for shape: $name")
            return
        }
        val sizes = intArrayOf(2, 2, 2)
        val combined = buildInterleavedVertices(
            listOf(textData.vertexPositions, textData.textureCoords, positions),
            sizes
        )
        createVAO(name, FloatBufferHelper(combined, sizes))
    }

    /**
     * Five attributes, 8 floats per vertex. Returns the helper so the caller can keep the
     * interleaved data, and throws if any optional list is null.
     */
    fun createFullTextVAO(name: String, textData: TextMeshData): FloatBufferHelper {
        val sizes = intArrayOf(2, 2, 2, 1, 1)
        val combined = buildInterleavedVertices(
            listOf(
                textData.vertexPositions,
                textData.textureCoords,
                textData.textPositions!!,
                textData.characterIndices!!,
                textData.paddingStarts!!
            ),
            sizes
        )
        return FloatBufferHelper(combined, sizes, 6).also { createVAO(name, it) }
    }

    /**
     * Eight attributes totalling 12 floats per vertex. If any optional list is missing, it logs
     * and creates nothing instead of throwing.
     */
    fun createIndexedTextVAO(name: String, textData: TextMeshData) {
        val positions = textData.textPositions
        val indices = textData.characterIndices
        val paddingStart = textData.paddingStarts
        val nextStart = textData.nextStarts
        val originPadding = textData.originPaddings
        val paddingOrigin = textData.paddingOrigins

        if (positions == null || indices == null || paddingStart == null ||
            nextStart == null || originPadding == null || paddingOrigin == null
        ) {
            Timber.tag("OpenGLLoader")
                .w("createVAOFromTextFullWithIndex: Missing required data, skipping VAO creation for $name")
            return
        }

        val sizes = intArrayOf(2, 2, 2, 1, 1, 1, 1, 2)
        val combined = buildInterleavedVertices(
            listOf(
                textData.vertexPositions,
                textData.textureCoords,
                positions,
                indices,
                paddingStart,
                nextStart,
                originPadding,
                paddingOrigin
            ),
            sizes
        )
        createVAO(name, FloatBufferHelper(combined, sizes))
    }

    /**
     * Maps the file as floats and uploads it on the calling thread, which must therefore own the
     * GL context. The vertex count is floats divided by stride with the remainder dropped: 1200
     * floats at stride 7 give 171 vertices.
     */
    fun loadBinaryFile(
        shapeName: String,
        binaryFile: File,
        subDataSizes: IntArray,
        enableMask: BooleanArray
    ) {
        try {
            warnIfLargeBinary(binaryFile.length().toInt(), shapeName, binaryFile.name)
            val buffer = BinaryFloatLoader.mapFloatBuffer(binaryFile)
            val totalStride = subDataSizes.sum()
            val numElements = buffer.limit() / totalStride
            loadToVAOWithMask(shapeName, buffer, numElements, subDataSizes, enableMask)
        } catch (e: OutOfMemoryError) {
            Timber.tag("OpenGLLoader")
                .e(e, "OutOfMemoryError loading binary file for $shapeName from ${binaryFile.name}")
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Error loading binary file for $shapeName from ${binaryFile.name}")
        }
    }

    /**
     * Does nothing if the shape already has a vertex array. Otherwise it reads the raw resource on
     * Dispatchers.IO and posts only the GL upload to the executor. With a DirectExecutor it loads
     * synchronously with every component enabled.
     */
    fun loadFromBinaryFile(
        context: Context,
        shapeName: String,
        resourceId: Int,
        subDataSizes: IntArray
    ) {
        if (vertexArrayHandles.containsKey(shapeName)) return
        if (executor is DirectExecutor) {
            val enableMask = BooleanArray(subDataSizes.size) { true }
            loadBinaryResource(context, shapeName, resourceId, subDataSizes, enableMask)
            return
        }
        scope.launch(Dispatchers.IO) {
            try {
                val buffer = context.resources.openRawResource(resourceId).use { inputStream ->
                    val inputSizeBytes = try {
                        inputStream.available()
                    } catch (e: Exception) {
                        -1
                    }
                    warnIfLargeBinary(inputSizeBytes, shapeName, null)
                    BinaryFloatLoader.wrapFloatBuffer(inputStream, inputSizeBytes)
                }
                // The boundary patch runs on the decoded floats before the vertex count is taken
                // from them.
                ConstellationBoundaryDataPolicy.patchBoundaryVertices(shapeName, buffer)
                val numElements = buffer.limit() / subDataSizes.sum()
                val enableMask = BooleanArray(subDataSizes.size) { true }
                runOnGlThread {
                    loadToVAOWithMask(shapeName, buffer, numElements, subDataSizes, enableMask)
                }
            } catch (e: OutOfMemoryError) {
                Timber.tag("OpenGLLoader").e(e, "OutOfMemoryError loading binary file for $shapeName")
            } catch (e: Exception) {
                Timber.tag("OpenGLLoader").e(e, "Error loading binary file for $shapeName")
            }
        }
    }

    /**
     * A synchronous load that returns the vertex count, or 0 after any failure. It returns the
     * computed count even when loadToVAOWithMask skipped a zero-sized buffer.
     */
    fun loadBinaryResource(
        context: Context,
        shapeName: String,
        resourceId: Int,
        subDataSizes: IntArray,
        enableMask: BooleanArray
    ): Int {
        try {
            context.resources.openRawResource(resourceId).use { inputStream ->
                val inputSizeBytes = try {
                    inputStream.available()
                } catch (e: Exception) {
                    -1
                }
                warnIfLargeBinary(inputSizeBytes, shapeName, null)
                val buffer = BinaryFloatLoader.wrapFloatBuffer(inputStream, inputSizeBytes)
                ConstellationBoundaryDataPolicy.patchBoundaryVertices(shapeName, buffer)
                val totalStride = subDataSizes.sum()
                val numElements = buffer.limit() / totalStride
                loadToVAOWithMask(shapeName, buffer, numElements, subDataSizes, enableMask)
                return numElements
            }
        } catch (e: OutOfMemoryError) {
            Timber.tag("OpenGLLoader").e(e, "OutOfMemoryError loading binary file for $shapeName")
            return 0
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Error loading binary file for $shapeName")
            return 0
        }
    }

    /**
     * Builds numberOfRepetitions copies of one triangle strip in a single buffer. Each vertex gets
     * xyz, uv and the copy index. The first and last vertex of each copy are repeated, so
     * consecutive copies join only through degenerate triangles. Four source vertices and two
     * copies give source order 0,0,1,2,3,3 per copy: 12 vertices and 72 floats. Zero copies reach
     * loadToVAO with 0 vertices, so nothing is created.
     */
    fun createRepeatedStripVAO(
        name: String,
        numberOfRepetitions: Int,
        vertexPositions: FloatArray,
        texturePositions: FloatArray
    ) {
        if (numberOfRepetitions < 0) {
            throw IllegalArgumentException("numberOfRepetitions must not be negative")
        }
        if (vertexPositions.size % 3 != 0) {
            throw IllegalArgumentException("vertexPositions must contain xyz triplets")
        }
        val sourceVertexCount = vertexPositions.size / 3
        if (sourceVertexCount <= 0) {
            throw IllegalArgumentException("at least one source vertex is required")
        }
        if (texturePositions.size != sourceVertexCount * 2) {
            throw IllegalArgumentException("texturePositions must contain one uv pair per vertex")
        }

        val vertsPerPlane = sourceVertexCount + 2
        val totalVertices = numberOfRepetitions * vertsPerPlane
        val vertices = FloatArray(totalVertices * 6)
        var index = 0

        for (i in 0 until numberOfRepetitions) {
            for (j in 0 until vertsPerPlane) {
                // The first and last vertex of each plane are duplicated to separate the strips.
                val sourceIndex = when (j) {
                    0 -> 0
                    sourceVertexCount + 1 -> sourceVertexCount - 1
                    else -> j - 1
                }

                val vertexOffset = 3 * sourceIndex
                val textureOffset = 2 * sourceIndex
                vertices[index++] = vertexPositions[vertexOffset]
                vertices[index++] = vertexPositions[vertexOffset + 1]
                vertices[index++] = vertexPositions[vertexOffset + 2]
                vertices[index++] = texturePositions[textureOffset]
                vertices[index++] = texturePositions[textureOffset + 1]
                // The copy index is the sixth float, so every vertex of copy i carries i.
                vertices[index++] = i.toFloat()
            }
        }

        val buffer = ShaderHelper.makeFloatBuffer(vertices)
        loadToVAO(
            name,
            buffer,
            totalVertices,
            intArrayOf(3, 2, 1)
        )
    }

    /**
     * Interleaves per-attribute arrays into one direct buffer. Each array's vertex count is its
     * length divided by its component size, and all arrays are cut to the smallest count.
     * Positions of 8 floats (size 2) and UVs of 6 floats (size 2) give 3 vertices and 12 floats.
     * Empty input, zero stride or zero vertices yield an empty buffer, which loadToVAO then skips.
     */
    fun buildInterleavedVertices(
        arrays: List<FloatArray>,
        subDataSizes: IntArray
    ): FloatBuffer {
        if (arrays.isNotEmpty() && arrays.any { it.isEmpty() }) {
            Timber.tag("OpenGLLoader")
                .e("buildInterleavedVertices: One or more arrays are empty, returning empty buffer")
            return ShaderHelper.makeFloatBuffer(FloatArray(0))
        }
        val stride = subDataSizes.sum()
        if (stride == 0) {
            Timber.tag("OpenGLLoader").e("buildInterleavedVertices: stride is zero, returning empty buffer")
            return ShaderHelper.makeFloatBuffer(FloatArray(0))
        }

        val elementsPerArray = arrays.mapIndexed { index, array ->
            val size = subDataSizes[index]
            if (size == 0) 0 else array.size / size
        }

        val minElements = elementsPerArray.minOrNull() ?: 0
        val maxElements = elementsPerArray.maxOrNull() ?: 0

        if (minElements != maxElements) {
            Timber.tag("OpenGLLoader").e(
                "buildInterleavedVertices: Inconsistent vertex counts across arrays: $elementsPerArray. Using minimum ($minElements) to prevent crash."
            )
        }

        val numElements = minElements

        if (numElements == 0) {
            Timber.tag("OpenGLLoader").e("buildInterleavedVertices: No vertices to process, returning empty buffer")
            return ShaderHelper.makeFloatBuffer(FloatArray(0))
        }

        // Native byte order is required for GL to read the floats correctly from a direct buffer.
        val buffer = ByteBuffer
            .allocateDirect(stride * numElements * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()

        for (i in 0 until numElements) {
            arrays.forEachIndexed { index, array ->
                val size = subDataSizes[index]
                val offset = i * size
                // Common component sizes are written unrolled. Any other size falls back to a
                // loop.
                when (size) {
                    1 -> buffer.put(array[offset])
                    2 -> {
                        buffer.put(array[offset])
                        buffer.put(array[offset + 1])
                    }
                    3 -> {
                        buffer.put(array[offset])
                        buffer.put(array[offset + 1])
                        buffer.put(array[offset + 2])
                    }
                    4 -> {
                        buffer.put(array[offset])
                        buffer.put(array[offset + 1])
                        buffer.put(array[offset + 2])
                        buffer.put(array[offset + 3])
                    }
                    else -> for (j in 0 until size) {
                        buffer.put(array[offset + j])
                    }
                }
            }
        }

        // Rewound so GL reads from the first float.
        buffer.position(0)
        return buffer
    }

    /**
     * Deletes the GL objects but leaves the handle, stride and count entries in place.
     */
    fun releaseVAOResources(name: String) {
        deleteVertexArray(name)
        deleteVertexBuffer(name)
    }

    /**
     * Deletes the GL object only. The map entry stays, so the stored handle no longer names a live
     * vertex array.
     */
    fun deleteVertexArray(name: String) {
        if (vertexArrayHandles.containsKey(name)) {
            val vertexArray = IntArray(1)
            vertexArray[0] = vertexArrayHandles[name]!!
            glDeleteVertexArrays(1, vertexArray, 0)
        }
    }

    fun deleteVertexBuffer(name: String) {
        if (vertexBufferHandles.containsKey(name)) {
            val vertexBuffer = IntArray(1)
            vertexBuffer[0] = vertexBufferHandles[name]!!
            glDeleteBuffers(1, vertexBuffer, 0)
        }
    }

    /**
     * Uploads a caller-owned panorama as the "landscape" texture. A private copy is used, so the
     * caller may recycle its bitmap at once. The reload source is dropped, which makes this
     * texture both non-evictable and never auto-reloaded. The callback runs on every exit except
     * when a newer landscape request supersedes this one.
     */
    fun loadLandscapeBitmap(
        bitmap: Bitmap,
        terrain: OpenGLLandscape,
        callback: () -> Unit
    ) {
        reloadSources.remove("landscape")
        lastReloadTimes.remove("landscape")
        val safeBitmap = try {
            if (!bitmap.isRecycled) {
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            } else null
        } catch (e: Exception) {
            Timber.tag("TextureLoader").w(e, "Unable to snapshot terrain panorama")
            null
        }
        if (safeBitmap == null) {
            Timber.tag("TextureLoader").w("Skipping loadLandscapeBitmap: bitmap is recycled")
            callback()
            return
        }
        try {
            // Dimensions are taken from the snapshot before any downscaling.
            textureDimensions["landscape"] = TextureDimensions(
                0f, 0f,
                safeBitmap.width.toFloat(),
                safeBitmap.height.toFloat(),
                safeBitmap.width.toFloat() / safeBitmap.height.toFloat()
            )

            // On the direct path the rotation is fixed to π, and the illumination mask is a
            // 512x256 scale of the panorama.
            if (executor is DirectExecutor) {
                terrain.setRotation(PI.toFloat())
                illuminationHelper?.let { helper ->
                    val mask = Bitmap.createScaledBitmap(safeBitmap, 512, 256, true)
                    helper.setMask(mask, PI.toFloat())
                }
                // Anything larger than 4096x2048 is scaled to exactly 4096x2048, whatever its
                // aspect ratio.
                val textureBitmap = if (safeBitmap.width <= 4096 && safeBitmap.height <= 2048) {
                    safeBitmap
                } else {
                    Bitmap.createScaledBitmap(safeBitmap, 4096, 2048, true)
                }

                // The old texture is released before the new id is generated, so its bytes leave
                // totalBytes before the new size is tracked.
                releaseTexture("landscape")
                val textureId = IntArray(1)
                glGenTextures(1, textureId, 0)
                glBindTexture(GL_TEXTURE_2D, textureId[0])
                setDefaultTextureParams()
                val argbBitmap = convertToArgb8888(textureBitmap)
                uploadBitmapWithFallback("landscape", argbBitmap)
                glGenerateMipmap(GL_TEXTURE_2D)
                glBindTexture(GL_TEXTURE_2D, 0)
                registerTexture(
                    textureId[0],
                    "landscape",
                    estimateBitmapBytes(argbBitmap)
                )
                // Each intermediate bitmap is recycled once. The identity checks skip bitmaps that
                // are the same object as another.
                if (argbBitmap !== textureBitmap) {
                    argbBitmap.recycle()
                }
                if (textureBitmap !== safeBitmap) {
                    textureBitmap.recycle()
                }
                if (!safeBitmap.isRecycled) {
                    safeBitmap.recycle()
                }
                callback()
            } else {
                // Stores a new request id, so any earlier landscape request still in flight is
                // dropped when it finishes.
                val requestId = requestCounter.incrementAndGet()
                requestIds["landscape"] = requestId

                // Downscaling runs on Dispatchers.Default, off the GL thread.
                scope.launch(Dispatchers.Default) {
                    try {
                        val textureBitmap = if (safeBitmap.width <= 4096 && safeBitmap.height <= 2048) {
                            safeBitmap
                        } else {
                            Bitmap.createScaledBitmap(safeBitmap, 4096, 2048, true)
                        }
                        // A superseded request recycles its bitmaps and returns without calling
                        // the callback.
                        val isCurrent = isRequestCurrent(requestId, "landscape")
                        if (!isCurrent) {
                            if (textureBitmap !== safeBitmap) {
                                textureBitmap.recycle()
                            }
                            if (!safeBitmap.isRecycled) {
                                safeBitmap.recycle()
                            }
                            return@launch
                        }
                        // Only GL work and the illumination mask run on the GL thread.
                        runOnGlThread {
                            try {
                                illuminationHelper?.let { helper ->
                                    val mask = Bitmap.createScaledBitmap(safeBitmap, 512, 256, true)
                                    helper.setMask(mask, PI.toFloat())
                                }
                                terrain.setRotation(PI.toFloat())
                                releaseTexture("landscape")
                                val textureId = IntArray(1)
                                glGenTextures(1, textureId, 0)
                                glBindTexture(GL_TEXTURE_2D, textureId[0])
                                setDefaultTextureParams()
                                val argbBitmap = convertToArgb8888(textureBitmap)
                                uploadBitmapWithFallback("landscape", argbBitmap)
                                glGenerateMipmap(GL_TEXTURE_2D)
                                glBindTexture(GL_TEXTURE_2D, 0)
                                registerTexture(
                                    textureId[0],
                                    "landscape",
                                    estimateBitmapBytes(argbBitmap)
                                )
                                if (argbBitmap !== textureBitmap) {
                                    argbBitmap.recycle()
                                }
                                if (textureBitmap !== safeBitmap) {
                                    textureBitmap.recycle()
                                }
                                if (!safeBitmap.isRecycled) {
                                    safeBitmap.recycle()
                                }
                                callback()
                            } catch (e: Exception) {
                                Timber.tag("TextureLoader").e(e, "Failed to load landscape bitmap: landscape")
                                textureBitmap.recycle()
                                if (!safeBitmap.isRecycled) {
                                    safeBitmap.recycle()
                                }
                                callback()
                            }
                        }
                    } catch (e: Exception) {
                        Timber.tag("TextureLoader").e(e, "Failed to process landscape bitmap: landscape")
                        if (!safeBitmap.isRecycled) {
                            safeBitmap.recycle()
                        }
                        callback()
                    }
                }
            }
        } catch (e: Exception) {
            if (!safeBitmap.isRecycled) {
                safeBitmap.recycle()
            }
            Timber.tag("TextureLoader").e(e, "Failed to load landscape bitmap: landscape")
            callback()
        }
    }

    /**
     * Loads a landscape texture from a raw resource. The reload source is registered first, so
     * eviction or a missing-texture lookup can recreate it later. Off the direct path, decoding
     * runs on IO under a size cap, and the upload, rotation and illumination mask are posted to
     * the executor if the request is still the latest for this name.
     */
    fun loadLandscapeTexture(
        context: Context,
        textureName: String,
        landscapeId: Int,
        terrain: OpenGLLandscape,
        rotation: Float
    ) {
        registerReloadSource(
            textureName,
            LandscapeResourceTextureReloadSource(
                context.applicationContext,
                landscapeId,
                terrain,
                rotation
            )
        )
        if (executor is DirectExecutor) {
            loadLandscapeTextureNow(context, textureName, landscapeId, terrain, rotation, null)
            return
        }
        try {
            val requestId = requestCounter.incrementAndGet()
            requestIds[textureName] = requestId

            scope.launch(Dispatchers.IO) {
                val textureSize = computeMaxTextureSize(context)
                val landscapeTextureSize = landscapeTextureSize(context)
                // A failed decode returns silently. No placeholder is made and the earlier texture
                // stays.
                val bitmap = decodeResourceTexture(context, landscapeId, textureName, textureSize)
                    ?: return@launch
                val isCurrent = isRequestCurrent(requestId, textureName)
                if (!isCurrent) {
                    return@launch
                }
                runOnGlThread {
                    val textureId = IntArray(1)
                    try {
                        illuminationHelper?.loadMaskResource(landscapeId, landscapeTextureSize, rotation, context)
                        terrain.setRotation(rotation)
                        releaseTexture(textureName)
                        glGenTextures(1, textureId, 0)
                        glBindTexture(GL_TEXTURE_2D, textureId[0])
                        setDefaultTextureParams()
                        val argbBitmap = convertToArgb8888(bitmap)
                        uploadBitmapWithFallback(textureName, argbBitmap)
                        glGenerateMipmap(GL_TEXTURE_2D)
                        glBindTexture(GL_TEXTURE_2D, 0)
                        registerTexture(
                            textureId[0],
                            textureName,
                            estimateBitmapBytes(argbBitmap)
                        )
                        // Dimensions come from the decoded bitmap, not from any converted copy.
                        textureDimensions[textureName] = TextureDimensions(
                            0.0f,
                            0.0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat(),
                            bitmap.width.toFloat() / bitmap.height.toFloat()
                        )
                        // When the bitmap was already ARGB_8888, argbBitmap is the decoded bitmap
                        // itself, so this recycles it as well.
                        argbBitmap.recycle()
                    } catch (e: Exception) {
                        Timber.tag("TextureLoader").e(e, "Failed to load landscape texture: $textureName")
                        // The new id is deleted only if it was never registered, so a texture that
                        // became the live handle is kept.
                        if (textureHandles[textureName] != textureId[0]) {
                            deleteGlTexture(textureId[0])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load texture: $textureName")
        }
    }

    /**
     * The same pipeline as the resource overload, but decoding from a file in the app's private
     * files directory. Landscape id -1 tells loadLandscapeTextureNow to use the file name.
     */
    fun loadLandscapeTexture(
        context: Context,
        textureName: String,
        textureFileName: String,
        terrain: OpenGLLandscape,
        rotation: Float
    ) {
        registerReloadSource(
            textureName,
            LandscapeFileTextureReloadSource(
                context.applicationContext,
                textureFileName,
                terrain,
                rotation
            )
        )
        try {
            if (executor is DirectExecutor) {
                loadLandscapeTextureNow(context, textureName, -1, terrain, rotation, textureFileName)
                return
            }
            val requestId = requestCounter.incrementAndGet()
            requestIds[textureName] = requestId
            scope.launch(Dispatchers.IO) {
                val textureSize = computeMaxTextureSize(context)
                val landscapeTextureSize = landscapeTextureSize(context)
                val bitmap = decodeTextureFile(context, textureFileName, textureName, textureSize)
                    ?: return@launch
                val isCurrent = isRequestCurrent(requestId, textureName)
                if (!isCurrent) {
                    return@launch
                }
                runOnGlThread {
                    val textureId = IntArray(1)
                    try {
                        illuminationHelper?.loadMaskFile(context, textureFileName, rotation, landscapeTextureSize)
                        terrain.setRotation(rotation)
                        releaseTexture(textureName)
                        glGenTextures(1, textureId, 0)
                        glBindTexture(GL_TEXTURE_2D, textureId[0])
                        setDefaultTextureParams()
                        val argbBitmap = convertToArgb8888(bitmap)
                        uploadBitmapWithFallback(textureName, argbBitmap)
                        glGenerateMipmap(GL_TEXTURE_2D)
                        glBindTexture(GL_TEXTURE_2D, 0)
                        registerTexture(
                            textureId[0],
                            textureName,
                            estimateBitmapBytes(argbBitmap)
                        )
                        textureDimensions[textureName] = TextureDimensions(
                            0.0f,
                            0.0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat(),
                            bitmap.width.toFloat() / bitmap.height.toFloat()
                        )
                        argbBitmap.recycle()
                    } catch (e: Exception) {
                        Timber.tag("TextureLoader").e(e, "Failed to load landscape texture: $textureName")
                        if (textureHandles[textureName] != textureId[0]) {
                            deleteGlTexture(textureId[0])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load texture: $textureName")
        }
    }

    /**
     * Uploads a sun bitmap synchronously on the calling thread without a reload source, so it is
     * neither evicted nor auto-reloaded. With replaceExisting false, it returns when the texture
     * exists or an upload is queued.
     */
    fun restoreSunTexture(bitmap: Bitmap, replaceExisting: Boolean) {
        try {
            if (!replaceExisting && (textureHandles.containsKey("suntexture") || isUploadPending("suntexture"))) return
            reloadSources.remove("suntexture")
            lastReloadTimes.remove("suntexture")
            registerBitmapDimensions("suntexture", bitmap)
            evictTexturesIfNeeded(estimateBitmapBytes(bitmap))
            uploadBitmapTexture("suntexture", bitmap)
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load texture: suntexture")
        }
    }

    /**
     * Points each named sampler uniform at a texture unit and leaves the program in use. Names the
     * program lacks, with location -1, are skipped, and an unknown program does nothing.
     */
    fun bindTextureUnits(program: OpenGLProgramHandler, textureUnits: Map<String, Int>) {
        val prog = programHandles[program] ?: return
        glUseProgram(prog)
        for ((uniformName, textureUnit) in textureUnits) {
            val location = glGetUniformLocation(prog, uniformName)
            if (location >= 0) {
                glUniform1i(location, textureUnit)
            }
        }
    }

    /**
     * Connects the program's named block to the same binding point that uploadUniformBlock
     * attached the buffer to, so the shader reads that buffer.
     */
    fun bindUniformBlock(program: OpenGLProgramHandler, uniformBlockHelper: UniformBlockHelper) {
        val prog = programHandles[program] ?: return
        val bindingPoint = uniformBlockHelper.bindingPoint
        val blockIndex = glGetUniformBlockIndex(prog, uniformBlockHelper.blockName)
        // GL_INVALID_INDEX is 0xFFFFFFFF (-1), so any non-negative value is a valid index
        if (blockIndex >= 0) {
            glUniformBlockBinding(prog, blockIndex, bindingPoint)
        }
    }

    /**
     * Makes sure a live program exists for the handler in three steps: reuse the current one, then
     * try the binary cache, then compile and link from the raw resources and cache the binary. On
     * failure it stores -1 and reports. The next call then sees -1 as not live, removes it and
     * tries again.
     */
    fun compileShaderProgram(
        activity: Activity,
        openGLProgramHandler: OpenGLProgramHandler,
        vertexShaderResource: Int,
        fragmentShaderResource: Int
    ) {
        val existingProgram = programHandles[openGLProgramHandler]
        if (existingProgram != null) {
            // glIsProgram rejects handles that are no longer valid, such as those left from a lost
            // GL context, and forces a rebuild.
            val stillValid = existingProgram > 0 && GLES20.glIsProgram(existingProgram)
            if (stillValid) {
                Timber.tag("OpenGLLoader").d("Reusing live shader program: $openGLProgramHandler")
                return
            }
            programHandles.remove(openGLProgramHandler)
        }
        CrashReporter.setContextKey(openGLProgramHandler.name, "shader_program")
        CrashReporter.setContextKey("loading_sources", "shader_initialization_phase")
        try {
            val vertexSource = ResourceFileReader.readTextFileFromRawResource(
                activity,
                vertexShaderResource
            )
            val fragmentSource = ResourceFileReader.readTextFileFromRawResource(
                activity,
                fragmentShaderResource
            )
            // A return of 0 is treated as a cache miss.
            val cachedProgramHandle = ShaderBinaryCache.tryLoadCachedProgram(vertexSource, fragmentSource)
            if (cachedProgramHandle != 0) {
                programHandles[openGLProgramHandler] = cachedProgramHandle
                CrashReporter.setContextKey("binary_cache_ready", "shader_initialization_phase")
                Timber.tag("OpenGLLoader").d("Loaded cached shader program: $openGLProgramHandler")
                return
            }

            // Log OpenGL version info for better error context
            val glVersion = GLES20.glGetString(GLES20.GL_VERSION)
            val glRenderer = GLES20.glGetString(GLES20.GL_RENDERER)
            Timber.tag("OpenGLLoader")
                .d("Compiling shader program: $openGLProgramHandler (GL: $glVersion, Renderer: $glRenderer)")

            // The vertex shader is compiled outside the inner try, so if it throws there is
            // nothing to delete yet.
            val vertexShaderHandle = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource)
            var fragmentShaderHandle = 0
            val programHandle = try {
                fragmentShaderHandle = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
                CrashReporter.setContextKey("linking", "shader_initialization_phase")
                CrashReporter.logBreadcrumb("Linking SkyView shader program: ${openGLProgramHandler.name}")
                ShaderHelper.createAndLinkProgram(null, vertexShaderHandle, fragmentShaderHandle)
            } finally {
                GLES20.glDeleteShader(vertexShaderHandle)
                if (fragmentShaderHandle > 0) {
                    GLES20.glDeleteShader(fragmentShaderHandle)
                }
            }
            programHandles[openGLProgramHandler] = programHandle
            ShaderBinaryCache.cacheProgramBinary(programHandle, vertexSource, fragmentSource)
            CrashReporter.setContextKey("ready", "shader_initialization_phase")
            Timber.tag("OpenGLLoader").d("Successfully compiled shader program: $openGLProgramHandler")
        } catch (shaderException: Exception) {
            // Each GL string query on the error path is guarded, so a broken context cannot hide
            // the original exception.
            CrashReporter.setContextKey("failed", "shader_initialization_phase")
            // Get OpenGL information for better error context
            val glVersion = try {
                GLES20.glGetString(GLES20.GL_VERSION)
            } catch (e: Exception) {
                "Unknown"
            }
            val glRenderer = try {
                GLES20.glGetString(GLES20.GL_RENDERER)
            } catch (e: Exception) {
                "Unknown"
            }
            val glVendor = try {
                GLES20.glGetString(GLES20.GL_VENDOR)
            } catch (e: Exception) {
                "Unknown"
            }
            val errorMessage = shaderException.message

            Timber.tag("OpenGLLoader").e(shaderException, """
                |SHADER COMPILATION FAILED
                |Program: $openGLProgramHandler
                |Vertex Shader Resource: $vertexShaderResource
                |Fragment Shader Resource: $fragmentShaderResource
                |GL Version: $glVersion
                |GL Renderer: $glRenderer
                |GL Vendor: $glVendor
                |Error: $errorMessage
                """.trimMargin())

            // Mark the program as failed
            programHandles[openGLProgramHandler] = -1

            // Report the failure
            ErrorReporter.report(
                "Shader compilation failed for $openGLProgramHandler (GL: $glRenderer, Version: $glVersion)",
                shaderException
            )
        }
    }

    /**
     * Queued variant of a resource texture load. It decodes on IO with no size cap and hands the
     * bitmap to the upload queue. On the direct path it delegates to loadResourceTexture. Without
     * forceReload, a texture that is loaded or queued is left alone.
     */
    fun loadTextureMipmap(
        context: Context,
        textureName: String,
        textureResourceId: Int,
        forceReload: Boolean = false
    ) {
        registerReloadSource(
            textureName,
            ResourceTextureReloadSource(context.applicationContext, textureResourceId)
        )
        if (executor is DirectExecutor) {
            loadResourceTexture(context, textureName, textureResourceId, forceReload, null)
            return
        }
        try {
            configureMemoryLimits(context)
            // The placeholder counts as loaded, so recovering from it needs forceReload, as the
            // resource reload source passes.
            if (!forceReload && (textureHandles.containsKey(textureName) || isUploadPending(textureName))) return
            scope.launch(Dispatchers.IO) {
                val bitmap = decodeResourceTexture(context, textureResourceId, textureName, null)
                if (bitmap == null) {
                    createFallbackTextureAsync(textureName)
                    return@launch
                }
                queuePendingUpload(textureName, bitmap, null)
            }
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Failed to load texture: %s", textureName)
            createFallbackTextureAsync(textureName)
        }
    }

    /**
     * Returns the handle and stamps the current frame for eviction order. A missing or placeholder
     * texture triggers a throttled reload when a source is registered, so callers may simply retry
     * on later frames.
     */
    fun getTextureHandle(textureName: String): Int? {
        val handle = textureHandles[textureName]
        if (handle != null) {
            lastUsedFrames[textureName] = frameCounter
            if (fallbackTextures.contains(textureName)) {
                requestReloadIfMissing(textureName)
            }
            return handle
        }
        requestReloadIfMissing(textureName)
        return null
    }

    /**
     * Behaves like getTextureHandle for eviction stamping and reloads, but returns only whether a
     * handle exists. A placeholder counts as loaded.
     */
    fun isTextureLoaded(textureName: String): Boolean {
        val loaded = textureHandles.containsKey(textureName)
        if (loaded) {
            lastUsedFrames[textureName] = frameCounter
            if (fallbackTextures.contains(textureName)) {
                requestReloadIfMissing(textureName)
            }
            return loaded
        }
        requestReloadIfMissing(textureName)
        return loaded
    }

    fun getVertexArrayHandle(name: String): Int? {
        return vertexArrayHandles[name]
    }

    fun isUploadPending(textureName: String): Boolean {
        synchronized(lock) {
            return pendingUploads.containsKey(textureName)
        }
    }

    /**
     * Synchronous resource load that must run on the GL thread. It tries a compressed asset first,
     * then a decoded bitmap, and ends with the placeholder. onLoaded runs after a real upload or
     * after the placeholder on a failed decode, but not when an exception reaches the outer catch.
     */
    fun loadResourceTexture(
        context: Context,
        textureName: String,
        textureResourceId: Int,
        forceReload: Boolean = false,
        onLoaded: (() -> Unit)? = null
    ) {
        registerReloadSource(
            textureName,
            ResourceTextureReloadSource(context.applicationContext, textureResourceId)
        )
        try {
            configureMemoryLimits(context)
            if (!forceReload && (textureHandles.containsKey(textureName) || isUploadPending(textureName))) return
            val compressedAsset = if (primaryCompressedFormatSupported || secondaryCompressedFormatSupported) {
                CompressedTextureSupport.loadAsset(
                    context,
                    textureName,
                    primaryCompressedFormatSupported,
                    secondaryCompressedFormatSupported
                )
            } else {
                null
            }
            if (compressedAsset != null) {
                try {
                    // The asset's own estimate is used for eviction, since no bitmap exists on
                    // this path.
                    evictTexturesIfNeeded(compressedAsset.estimatedBytes)
                    uploadCompressedTexture(textureName, compressedAsset)
                    onLoaded?.invoke()
                    return
                } catch (e: Exception) {
                    Timber.tag("OpenGLLoader").e(
                        e,
                        "Failed to upload compressed texture for %s; falling back to bitmap decode",
                        textureName
                    )
                }
            }
            val bitmap = decodeResourceTexture(
                context,
                textureResourceId,
                textureName,
                null
            )
            if (bitmap == null) {
                createPlaceholderTexture(textureName)
                onLoaded?.invoke()
                return
            }
            registerBitmapDimensions(textureName, bitmap)
            evictTexturesIfNeeded(estimateBitmapBytes(bitmap))
            uploadBitmapTexture(textureName, bitmap)
            onLoaded?.invoke()
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Failed to load texture: %s", textureName)
            createPlaceholderTexture(textureName)
        }
    }

    /**
     * Loads a texture from a file in the app's files directory. It has no already-loaded check, so
     * every call decodes again. When onFailure is given, it replaces placeholder creation on every
     * failure path.
     */
    fun loadTextureMipmap(
        context: Context,
        textureName: String,
        textureFilePath: String,
        onFailure: (() -> Unit)?
    ) {
        registerReloadSource(
            textureName,
            FileTextureReloadSource(context.applicationContext, textureFilePath, onFailure)
        )
        try {
            configureMemoryLimits(context)
            if (executor is DirectExecutor) {
                val bitmap = decodeTextureFile(context, textureFilePath, textureName, null)
                    ?: run {
                        if (onFailure != null) {
                            onFailure.invoke()
                        } else {
                            createPlaceholderTexture(textureName)
                        }
                        return
                    }
                registerBitmapDimensions(textureName, bitmap)
                try {
                    evictTexturesIfNeeded(estimateBitmapBytes(bitmap))
                    uploadBitmapTexture(textureName, bitmap)
                } catch (e: OutOfMemoryError) {
                    Timber.tag("TextureLoader").e(e, "Out of memory uploading internal texture: %s", textureName)
                    if (onFailure != null) {
                        onFailure.invoke()
                    } else {
                        createPlaceholderTexture(textureName)
                    }
                } catch (e: Exception) {
                    Timber.tag("TextureLoader").e(e, "Failed to upload internal texture: %s", textureName)
                    if (onFailure != null) {
                        onFailure.invoke()
                    } else {
                        createPlaceholderTexture(textureName)
                    }
                }
                return
            }
            scope.launch(Dispatchers.IO) {
                val bitmap = decodeTextureFile(context, textureFilePath, textureName, null)
                    ?: run {
                        if (onFailure != null) {
                            // Off the direct path, the failure callback is posted to the GL thread
                            // instead of running on the IO coroutine.
                            runOnGlThread { onFailure() }
                        } else {
                            createFallbackTextureAsync(textureName)
                        }
                        return@launch
                    }
                queuePendingUpload(textureName, bitmap, onFailure)
            }
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load texture: $textureName")
            if (onFailure != null) {
                onFailure()
            } else {
                createFallbackTextureAsync(textureName)
            }
        }
    }

    /**
     * Creates the placeholder inline on the direct path and through the executor otherwise, so it
     * can be called from IO coroutines.
     */
    private fun createFallbackTextureAsync(textureName: String) {
        try {
            if (executor is DirectExecutor) {
                createPlaceholderTexture(textureName)
            } else {
                executor.execute { createPlaceholderTexture(textureName) }
            }
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Failed to create fallback texture: %s", textureName)
        }
    }

    /**
     * A later registration for the same name replaces the earlier source.
     */
    private fun registerReloadSource(textureName: String, source: TextureReloadSource) {
        reloadSources[textureName] = source
    }

    /**
     * The font atlas is decoded at full resolution. Every other texture uses the quality setting's
     * sample size, and when maxSize is given, the larger of that and the size that fits maxSize
     * wins. An OutOfMemoryError is retried once at double the sample size, and null is returned if
     * the retry also fails.
     */
    private fun decodeResourceTexture(
        context: Context,
        resourceId: Int,
        textureName: String?,
        maxSize: Int?
    ): Bitmap? {
        var sampleSize = 1
        // The font atlas is always decoded at full resolution.
        if (textureName == null || textureName != "ubuntu_font2") {
            sampleSize = TextureQualityManager.getTextureQuality(context)
            if (maxSize != null) {
                val bounds = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeResource(context.resources, resourceId, bounds)
                val target = computeSampleSize(bounds.outWidth, bounds.outHeight, maxSize)
                sampleSize = max(sampleSize, BitmapLoader.calculateInSampleSize(bounds, target.first, target.second))
            }
        }
        return try {
            BitmapLoader.decodeResourceWithSampleSize(
                context.resources,
                resourceId,
                BitmapFactory.Options(),
                sampleSize
            )
        } catch (e: OutOfMemoryError) {
            val retrySampleSize = sampleSize * 2
            Timber.tag("OpenGLLoader")
                .w("OOM loading %s at sample %d, retrying at %d", textureName, sampleSize, retrySampleSize)
            runCatching {
                BitmapLoader.decodeResourceWithSampleSize(
                    context.resources,
                    resourceId,
                    BitmapFactory.Options(),
                    retrySampleSize
                )
            }.getOrNull()
        } catch (e: Exception) {
            Timber.tag("TextureLoader")
                .e(e, "Failed to decode resource texture: %s (resId=%d)", textureName, resourceId)
            null
        }
    }

    /**
     * Decodes up to three times, doubling the sample size after each OutOfMemoryError. Starting at
     * 2, the attempts are 2, 4 and 8. Any other exception returns null at once. max(1, …) keeps a
     * non-positive quality value from reaching inSampleSize.
     */
    private fun decodeTextureFile(
        context: Context,
        textureFileName: String,
        logName: String,
        maxSize: Int?
    ): Bitmap? {
        val file = context.getFileStreamPath(textureFileName)
        if (!file.exists()) {
            Timber.tag("TextureLoader").w("Texture file missing for %s: %s", logName, file.absolutePath)
            return null
        }
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampled = TextureQualityManager.getTextureQuality(context)
        if (maxSize != null) {
            val target = computeSampleSize(bounds.outWidth, bounds.outHeight, maxSize)
            sampled = max(sampled, BitmapLoader.calculateInSampleSize(bounds, target.first, target.second))
        }
        var sampleSize = max(1, sampled)
        var bitmap: Bitmap? = null
        for (attempt in 0 until 3) {
            try {
                bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                })
            } catch (e: OutOfMemoryError) {
                Timber.tag("TextureLoader").w(
                    e,
                    "Out of memory decoding texture file for %s at sample %d: %s",
                    logName,
                    sampleSize,
                    file.absolutePath
                )
                sampleSize *= 2
                bitmap = null
            } catch (e: Exception) {
                Timber.tag("TextureLoader")
                    .e(e, "Failed to decode texture file for %s: %s", logName, file.absolutePath)
                return null
            }
            if (bitmap != null) break
        }
        if (bitmap == null) {
            Timber.tag("TextureLoader").w("Failed to decode texture file for %s: %s", logName, file.absolutePath)
        }
        return bitmap
    }

    /**
     * Returns target dimensions, not a sample size. The longer side is capped at maxTextureSize
     * and the aspect ratio kept: 8000x3000 with a 4096 cap gives 4096x1536. Unknown bounds (≤ 0)
     * give a square of the cap, and images within the cap come back unchanged.
     */
    private fun computeSampleSize(
        sourceWidth: Int,
        sourceHeight: Int,
        maxTextureSize: Int
    ): Pair<Int, Int> {
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return Pair(maxTextureSize.coerceAtLeast(1), maxTextureSize.coerceAtLeast(1))
        }
        if (sourceWidth <= maxTextureSize && sourceHeight <= maxTextureSize) {
            return Pair(sourceWidth, sourceHeight)
        }
        return if (sourceWidth >= sourceHeight) {
            val targetWidth = maxTextureSize
            val targetHeight = (sourceHeight.toFloat() / sourceWidth * maxTextureSize)
                .roundToInt()
                .coerceAtLeast(1)
            Pair(targetWidth, targetHeight)
        } else {
            val targetWidth = (sourceWidth.toFloat() / sourceHeight * maxTextureSize)
                .roundToInt()
                .coerceAtLeast(1)
            val targetHeight = maxTextureSize
            Pair(targetWidth, targetHeight)
        }
    }

    /**
     * Allows at most one reload request per name per second, and none while an upload is queued.
     * The timestamp is stored before calling the source, so reloads that fail are throttled too.
     */
    private fun requestReloadIfMissing(textureName: String) {
        val source = reloadSources[textureName] ?: return
        if (isUploadPending(textureName)) return
        val now = SystemClock.elapsedRealtime()
        val last = lastReloadTimes[textureName] ?: 0L
        if (now - last < 1000L) return
        lastReloadTimes[textureName] = now
        Timber.tag("OpenGLLoader").w("Texture '%s' missing at render time, requesting reload", textureName)
        try {
            source.reload(textureName, this)
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader").e(e, "Failed to request reload for missing texture: %s", textureName)
        }
    }

    private fun createPlaceholderTexture(textureName: String) {
        if (textureHandles[textureName] != null) return

        val textureId = IntArray(1)
        glGenTextures(1, textureId, 0)
        val finalTextureId = textureId[0]

        val pixel = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder())
        if (textureName == "ubuntu_font2") {
            pixel.put(0.toByte())
            pixel.put(0.toByte())
            pixel.put(0.toByte())
            pixel.put(0.toByte())
        } else {
            pixel.put(0xA0.toByte())
            pixel.put(0xA0.toByte())
            pixel.put(0xA0.toByte())
            pixel.put(0xFF.toByte())
        }
        pixel.position(0)

        glBindTexture(GL_TEXTURE_2D, finalTextureId)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, 1, 1, 0, GL_RGBA, GL_UNSIGNED_BYTE, pixel)
        glBindTexture(GL_TEXTURE_2D, 0)

        textureHandles[textureName] = finalTextureId
        textureDimensions[textureName] = TextureDimensions(0.0f, 0.0f, 1.0f, 1.0f, 1.0f)
        fallbackTextures.add(textureName)
        trackTextureSize(4L, textureName)
        Timber.tag("OpenGLLoader").w("Using fallback texture for failed load: %s", textureName)
    }

    /**
     * The mipmapped minifying filter requires glGenerateMipmap after the upload, or the texture is
     * incomplete. Every bitmap upload path here calls it.
     */
    private fun setDefaultTextureParams() {
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
    }

    /**
     * Uploads into a new texture and swaps it in only once it is registered, so a failure leaves
     * the previous texture intact. It takes ownership of the bitmap: the input and any converted
     * copy are recycled on both success and failure.
     */
    private fun uploadBitmapTexture(textureName: String, bitmap: Bitmap) {
        val previousTexture = textureHandles[textureName]
        val textureId = IntArray(1)
        glGenTextures(1, textureId, 0)
        val newTextureId = textureId[0]
        var newTextureRegistered = false
        var textureBitmap = bitmap
        var convertedBitmap: Bitmap? = null

        try {
            glBindTexture(GL_TEXTURE_2D, newTextureId)
            setDefaultTextureParams()

            textureBitmap = convertToArgb8888(bitmap)
            convertedBitmap = textureBitmap

            uploadBitmapWithFallback(textureName, textureBitmap)
            glGenerateMipmap(GL_TEXTURE_2D)

            registerTexture(
                newTextureId,
                textureName,
                estimateBitmapBytes(textureBitmap)
            )
            newTextureRegistered = true

            // The previous texture is deleted only after the new one is registered.
            previousTexture?.let {
                if (it != newTextureId) {
                    deleteGlTexture(it)
                }
            }

            if (textureBitmap !== bitmap && !bitmap.isRecycled) {
                bitmap.recycle()
            }
            if (!textureBitmap.isRecycled) {
                textureBitmap.recycle()
            }
        } finally {
            glBindTexture(GL_TEXTURE_2D, 0)
            if (!newTextureRegistered) {
                deleteGlTexture(newTextureId)
                if (convertedBitmap == null) {
                    if (!bitmap.isRecycled) bitmap.recycle()
                } else {
                    if (textureBitmap !== bitmap && !bitmap.isRecycled) bitmap.recycle()
                    if (!textureBitmap.isRecycled) textureBitmap.recycle()
                }
            }
        }
    }

    /**
     * Uploads a GPU-compressed payload into a new texture and swaps it in like
     * uploadBitmapTexture. Mipmaps are generated only when CompressedTextureSupport reports a
     * software renderer. Otherwise the minifying filter falls back to linear with no mipmaps.
     */
    private fun uploadCompressedTexture(textureName: String, asset: GpuCompressedTextureAsset) {
        val buffer = asset.payload
        val previousTexture = textureHandles[textureName]
        val textureId = IntArray(1)
        glGenTextures(1, textureId, 0)
        val newTextureId = textureId[0]
        var registered = false
        try {
            glBindTexture(GL_TEXTURE_2D, newTextureId)
            setDefaultTextureParams()
            var staleErrors = 0
            // Clears at most 16 stale errors, so a context that keeps reporting errors cannot loop
            // forever.
            while (glGetError() != GL_NO_ERROR && staleErrors < 16) {
                staleErrors++
            }
            if (staleErrors > 0) {
                Timber.tag("OpenGLLoader").d(
                    "Cleared %d stale GL error(s) before uploading compressed texture %s",
                    staleErrors,
                    textureName
                )
            }
            val width = asset.width
            val height = asset.height
            glCompressedTexImage2D(
                GL_TEXTURE_2D,
                0,
                asset.internalFormat,
                width,
                height,
                0,
                buffer.remaining(),
                buffer
            )
            val uploadError = checkGlError("glCompressedTexImage2D", textureName)
            if (uploadError != GL_NO_ERROR) {
                throw IllegalStateException(
                    "glCompressedTexImage2D failed for $textureName with GL error ${formatGlError(uploadError)}"
                )
            }
            val hasMipmaps = if (CompressedTextureSupport.isSoftwareRenderer()) {
                glGenerateMipmap(GL_TEXTURE_2D)
                if (checkGlError("glGenerateMipmap", textureName) == GL_NO_ERROR) {
                    true
                } else {
                    glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
                    Timber.tag("OpenGLLoader").w(
                        "Using compressed texture %s without mipmaps after glGenerateMipmap failed",
                        textureName
                    )
                    false
                }
            } else {
                glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
                false
            }
            textureDimensions[textureName] = TextureDimensions(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                width.toFloat() / height.toFloat()
            )
            // Without mipmaps only the payload bytes are tracked, not the asset's own estimate.
            val trackedBytes = if (hasMipmaps) asset.estimatedBytes else buffer.remaining().toLong()
            registerTexture(newTextureId, textureName, trackedBytes)
            registered = true
            previousTexture?.let {
                if (it != newTextureId) {
                    deleteGlTexture(it)
                }
            }
            Timber.tag("OpenGLLoader").d(
                "Uploaded compressed texture for %s (%dx%d, internalFormat=%s)",
                textureName,
                width,
                height,
                formatGlError(asset.internalFormat)
            )
        } finally {
            glBindTexture(GL_TEXTURE_2D, 0)
            if (!registered) {
                deleteGlTexture(newTextureId)
            }
        }
    }

    /**
     * Returns the same object when the bitmap is already ARGB_8888, and a new bitmap otherwise, so
     * callers compare identity before recycling. Recycled or empty bitmaps throw
     * IllegalArgumentException through require. If copy fails or returns another config, it
     * redraws through a Canvas instead.
     */
    private fun convertToArgb8888(bitmap: Bitmap): Bitmap {
        require(!bitmap.isRecycled) { "Cannot upload recycled bitmap" }
        require(bitmap.width > 0 && bitmap.height > 0) {
            "Cannot upload empty bitmap ${bitmap.width}x${bitmap.height}"
        }
        val config = bitmap.config
        if (config == Bitmap.Config.ARGB_8888) {
            return bitmap
        }
        Timber.tag("OpenGLLoader").w(
            "Converting %s bitmap to ARGB_8888 for OpenGL compatibility. Size: %dx%d",
            config?.name ?: "null",
            bitmap.width,
            bitmap.height
        )
        val copied = try {
            bitmap.copy(Bitmap.Config.ARGB_8888, false)
        } catch (e: Exception) {
            Timber.tag("OpenGLLoader")
                .w(e, "Bitmap.copy failed while converting %s bitmap for OpenGL", config?.name ?: "null")
            null
        }
        if (copied != null && copied.config == Bitmap.Config.ARGB_8888) {
            return copied
        }
        if (copied != null && copied !== bitmap && !copied.isRecycled) {
            copied.recycle()
        }
        val copiedConfigName = copied?.config?.name ?: "null"
        val sourceConfigName = config?.name ?: "null"
        return recreateBitmapForUpload(
            reason = "Bitmap.copy returned $copiedConfigName for $sourceConfigName",
            bitmap = bitmap
        )
    }

    /**
     * Draws the bitmap into a fresh ARGB_8888 bitmap and keeps its density. The caller owns the
     * result. The temporary copy made for a HARDWARE bitmap is recycled here.
     */
    private fun recreateBitmapForUpload(reason: String, bitmap: Bitmap): Bitmap {
        require(!bitmap.isRecycled) { "Cannot recreate recycled bitmap" }
        require(bitmap.width > 0 && bitmap.height > 0) {
            "Cannot recreate empty bitmap ${bitmap.width}x${bitmap.height}"
        }
        Timber.tag("OpenGLLoader").w(
            "Recreating bitmap via Canvas for OpenGL upload. Reason: %s, config=%s, size=%dx%d",
            reason,
            bitmap.config?.name ?: "null",
            bitmap.width,
            bitmap.height
        )
        // Hardware bitmaps cannot be drawn by a software canvas, so copy them first.
        val source = if (bitmap.config == Bitmap.Config.HARDWARE) {
            requireNotNull(bitmap.copy(Bitmap.Config.ARGB_8888, false)) {
                "Failed to copy HARDWARE bitmap for OpenGL upload"
            }
        } else {
            bitmap
        }
        try {
            val recreated = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            recreated.density = source.density
            Canvas(recreated).drawBitmap(source, 0.0f, 0.0f, null)
            return recreated
        } finally {
            if (source !== bitmap && !source.isRecycled) {
                source.recycle()
            }
        }
    }

    /**
     * Retries only when GLUtils rejects the bitmap format, and then uploads a Canvas-redrawn copy
     * that is recycled straight after. Any other IllegalArgumentException propagates.
     */
    private fun uploadBitmapWithFallback(textureName: String, bitmap: Bitmap) {
        try {
            GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)
        } catch (e: IllegalArgumentException) {
            if (e.message?.contains("invalid Bitmap format", ignoreCase = true) != true) {
                throw e
            }
            Timber.tag("OpenGLLoader").w(
                e,
                "Retrying texImage2D for %s with a recreated software bitmap. Config=%s size=%dx%d",
                textureName,
                bitmap.config?.name ?: "null",
                bitmap.width,
                bitmap.height
            )
            val recreated = recreateBitmapForUpload(
                reason = "GLUtils.texImage2D rejected bitmap format",
                bitmap = bitmap
            )
            try {
                GLUtils.texImage2D(GL_TEXTURE_2D, 0, recreated, 0)
            } finally {
                if (!recreated.isRecycled) {
                    recreated.recycle()
                }
            }
        }
    }

    /**
     * Id 0 is GL's default texture and is never deleted.
     */
    private fun deleteGlTexture(textureId: Int) {
        if (textureId == 0) return
        val textureArray = intArrayOf(textureId)
        glBindTexture(GL_TEXTURE_2D, 0)
        glDeleteTextures(1, textureArray, 0)
    }

    /**
     * Deletes the texture and removes its size and frame bookkeeping. The reload source stays, so
     * a later lookup can bring the texture back.
     */
    fun releaseTexture(textureName: String) {
        val existingTexture = textureHandles[textureName]
        if (existingTexture != null) {
            glBindTexture(GL_TEXTURE_2D, 0)
            glDeleteTextures(1, intArrayOf(existingTexture), 0)
            textureHandles.remove(textureName)
            textureDimensions.remove(textureName)
            fallbackTextures.remove(textureName)
            val removedSize = textureSizes.remove(textureName)
            if (removedSize != null) totalBytes -= removedSize
            lastUsedFrames.remove(textureName)
        }
    }

    /**
     * True only while no newer request has replaced this id for the name.
     */
    private fun isRequestCurrent(requestId: Long, textureName: String): Boolean {
        val currentId = requestIds[textureName]
        return currentId != null && currentId == requestId
    }

    /**
     * Replaces any queued upload for the same name and recycles its bitmap, so only the newest
     * decode is uploaded.
     */
    private fun queuePendingUpload(
        textureName: String,
        bitmap: Bitmap,
        onFailure: (() -> Unit)?
    ) {
        val upload = PendingTextureUpload(
            textureName,
            bitmap,
            null,
            onFailure,
            estimatedBytes = estimateBitmapBytes(bitmap)
        )
        synchronized(lock) {
            val previous = pendingUploads.remove(textureName)
            if (previous != null && !previous.bitmap.isRecycled) {
                previous.bitmap.recycle()
            }
            pendingUploads[textureName] = upload
        }
    }

    /**
     * Synchronous landscape load for the direct path. A landscape id of -1 selects the file name.
     * It registers the matching reload source, decodes under the size cap, then sets the mask and
     * rotation and uploads, as the asynchronous paths do.
     */
    private fun loadLandscapeTextureNow(
        context: Context,
        textureName: String,
        landscapeId: Int,
        terrain: OpenGLLandscape,
        rotation: Float,
        terrainFileName: String?
    ) {
        if (landscapeId != -1) {
            registerReloadSource(
                textureName,
                LandscapeResourceTextureReloadSource(
                    context.applicationContext,
                    landscapeId,
                    terrain,
                    rotation
                )
            )
        } else if (terrainFileName != null) {
            registerReloadSource(
                textureName,
                LandscapeFileTextureReloadSource(
                    context.applicationContext,
                    terrainFileName,
                    terrain,
                    rotation
                )
            )
        }
        var targetMaxSize = 0
        val bitmap = try {
            val textureSize = computeMaxTextureSize(context)
            targetMaxSize = landscapeTextureSize(context)
            val decoded = if (landscapeId != -1) {
                decodeResourceTexture(context, landscapeId, textureName, textureSize)
            } else {
                decodeTextureFile(context, terrainFileName ?: "", textureName, textureSize)
            } ?: throw IllegalStateException("Failed to decode landscape texture $textureName")
            decoded
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load landscape texture: $textureName")
            return
        }
        try {
            if (landscapeId != -1) {
                illuminationHelper?.loadMaskResource(landscapeId, targetMaxSize, rotation, context)
            } else if (terrainFileName != null) {
                illuminationHelper?.loadMaskFile(context, terrainFileName, rotation, targetMaxSize)
            }
            terrain.setRotation(rotation)
            releaseTexture(textureName)
            val textureId = IntArray(1)
            glGenTextures(1, textureId, 0)
            glBindTexture(GL_TEXTURE_2D, textureId[0])
            setDefaultTextureParams()
            val argbBitmap = convertToArgb8888(bitmap)
            uploadBitmapWithFallback(textureName, argbBitmap)
            glGenerateMipmap(GL_TEXTURE_2D)
            glBindTexture(GL_TEXTURE_2D, 0)
            registerTexture(
                textureId[0],
                textureName,
                estimateBitmapBytes(argbBitmap)
            )
            textureDimensions[textureName] = TextureDimensions(
                0f,
                0f,
                bitmap.width.toFloat(),
                bitmap.height.toFloat(),
                bitmap.width.toFloat() / bitmap.height.toFloat()
            )
            argbBitmap.recycle()
        } catch (e: Exception) {
            Timber.tag("TextureLoader").e(e, "Failed to load landscape texture: $textureName")
        }
    }

    /**
     * Mask size tier passed to the illumination helper: 256, 512 or 1024 by memory class.
     */
    private fun landscapeTextureSize(context: Context): Int {
        val activityManager = context.getSystemService(ActivityManager::class.java)
        val lowRamDevice = activityManager?.isLowRamDevice == true
        val memoryClass = activityManager?.memoryClass ?: 256
        val isLowEnd = lowRamDevice || memoryClass < 128
        return when {
            isLowEnd -> 256
            memoryClass < 256 -> 512
            else -> 1024
        }
    }

    /**
     * Returns the smaller of the configured cap and the device tier. With memoryClass 192 the tier
     * is 3072, so a cap of 4096 yields 3072 and a cap of 2048 yields 2048. A cap of 0 or less
     * yields the tier.
     */
    private fun computeMaxTextureSize(context: Context): Int {
        val configuredMaxSize = maxTextureSize
        val activityManager = context.getSystemService(ActivityManager::class.java)
        val lowRamDevice = activityManager?.isLowRamDevice == true
        val memoryClass = activityManager?.memoryClass ?: 256
        val deviceMaxSize = when {
            lowRamDevice || memoryClass < 128 -> 2048
            memoryClass < 256 -> 3072
            else -> 4096
        }
        val limit = configuredMaxSize.takeIf { it > 0 } ?: deviceMaxSize
        return if (deviceMaxSize > limit) limit else deviceMaxSize
    }

    /**
     * Texture names that evictTexturesIfNeeded always skips.
     */
    companion object {
        val permanentTextureNames = setOf(
            "star",
            "star_natural",
            "flarsparkle",
            "corona",
            "noise128",
            "dither16",
            "arrow"
        )
        val constellationTextureNames = setOf(
            "constellationarttextures",
            "flares",
            "milkyway"
        )
        val solarSystemTextureNames = setOf(
            "textureID10SolarSystem1",
            "normalsID10SolarSystem1"
        )
    }

    /**
     * Recreates a texture by name through the given loader. requestReloadIfMissing calls it for a
     * missing or placeholder texture.
     */
    interface TextureReloadSource {
        fun reload(textureName: String, loader: OpenGLLoader)
    }

    /**
     * Reloads through the file overload of loadTextureMipmap, which always decodes again and keeps
     * the original onFailure.
     */
    data class FileTextureReloadSource(
        val context: Context,
        val textureFilePath: String,
        val onFailure: (() -> Unit)? = null
    ) : TextureReloadSource {
        override fun reload(textureName: String, loader: OpenGLLoader) {
            loader.loadTextureMipmap(context, textureName, textureFilePath, onFailure)
        }
    }

    /**
     * Reloads with forceReload true, because a placeholder already holds a handle and would
     * otherwise block the load. On the direct path it loads synchronously; otherwise it goes
     * through the upload queue.
     */
    data class ResourceTextureReloadSource(
        val context: Context,
        val resId: Int
    ) : TextureReloadSource {
        override fun reload(textureName: String, loader: OpenGLLoader) {
            if (loader.executor is DirectExecutor) {
                loader.loadResourceTexture(
                    context = context,
                    textureName = textureName,
                    textureResourceId = resId,
                    forceReload = true,
                    onLoaded = null
                )
            } else {
                loader.loadTextureMipmap(
                    context = context,
                    textureName = textureName,
                    textureResourceId = resId,
                    forceReload = true
                )
            }
        }
    }

    /**
     * Repeats the original resource landscape load with the same terrain and rotation.
     */
    data class LandscapeResourceTextureReloadSource(
        val context: Context,
        val resId: Int,
        val openGLLandscape: OpenGLLandscape,
        val azimuthOffset: Float
    ) : TextureReloadSource {
        override fun reload(textureName: String, loader: OpenGLLoader) {
            loader.loadLandscapeTexture(context, textureName, resId, openGLLandscape, azimuthOffset)
        }
    }

    /**
     * Repeats the original file landscape load with the same terrain and rotation.
     */
    data class LandscapeFileTextureReloadSource(
        val context: Context,
        val textureFilePath: String,
        val openGLLandscape: OpenGLLandscape,
        val azimuthOffset: Float
    ) : TextureReloadSource {
        override fun reload(textureName: String, loader: OpenGLLoader) {
            loader.loadLandscapeTexture(context, textureName, textureFilePath, openGLLandscape, azimuthOffset)
        }
    }
}
