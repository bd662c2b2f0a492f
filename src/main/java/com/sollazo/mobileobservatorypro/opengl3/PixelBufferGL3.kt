/*
 * Renders frames off screen with OpenGL ES 3 and reads them back as Android Bitmaps. initialize
 * sets up an EGL display, config, context and a 1x1 pbuffer surface, makes the context current on
 * the calling thread and records that thread's name. It then clamps the size to the device limit
 * and has allocateBuffers build a framebuffer with a texture color attachment and a depth
 * renderbuffer. setRenderer and then computeBitmap must run on that same thread: computeBitmap
 * draws through the renderer, reads the framebuffer with glReadPixels and returns a vertically
 * flipped copy. The cached renderbuffer limit in the companion is shared by every instance, and
 * destroy releases the GL objects and the EGL surface and context.
 */
package com.sollazo.mobileobservatorypro.opengl3

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.opengl.GLES30
import android.opengl.GLSurfaceView
import java.nio.IntBuffer
import timber.log.Timber

/**
 * The constructor is private, so instances come only from getInstance, which keeps one shared
 * object, or createNew, which builds a separate one with its own EGL context each time.
 */
class PixelBufferGL3 private constructor(
    width: Int,
    height: Int,
) {
    /**
     * These clamps only hold until init runs; initialize then reassigns both fields with the
     * device limit returned by queryMaxRenderbufferSize.
     */
    private var width: Int = width.coerceIn(1, 2048)
    private var height: Int = height.coerceIn(1, 2048)
    /**
     * Cleared by every initialize call, so a renderer must be set again after each
     * reinitialization before computeBitmap will draw.
     */
    private var renderer: GLSurfaceView.Renderer? = null
    private lateinit var eglDisplay: EGLDisplay
    private lateinit var eglContext: EGLContext
    private lateinit var eglSurface: EGLSurface
    private lateinit var eglConfig: EGLConfig
    /**
     * GL object handles, where 0 means none is allocated; releaseResources and allocateBuffers
     * test against 0 to decide what to delete.
     */
    private var framebuffer = 0
    private var texture = 0
    private var renderbuffer = 0

    // Thread ownership tracking
    private var ownerThread: String = ""

    // Flip matrix for bitmap conversion
    private val flipMatrix = Matrix().apply { preScale(1f, -1f) }

    companion object {
        @Volatile
        private var instance: PixelBufferGL3? = null

        /**
         * 0 means not yet queried. Once set, the value is reused by every later instance and
         * context and is never queried again.
         */
        @Volatile
        private var maxRenderbufferSize = 0

        /**
         * Returns the shared instance, creating it or reinitializing it with the given size.
         */
        @Synchronized
        fun getInstance(
            width: Int,
            height: Int,
        ): PixelBufferGL3? =
            try {
                // The first call builds the instance. Each later call tears down and rebuilds its
                // EGL state even at the same size, which also drops the renderer and moves thread
                // ownership to the caller.
                if (instance == null) {
                    instance = PixelBufferGL3(width, height)
                } else {
                    instance?.initialize(width, height)
                }
                // If initialize throws on the reuse path, the exception is logged and null is
                // returned, but the stored instance is kept for the next call.
                instance
            } catch (e: Exception) {
                Timber.tag("PixelBufferGL3").e(e, "Failed to create PixelBufferGL3 instance")
                null
            }

        /**
         * Creates a new PixelBufferGL3 instance, or returns null if creation fails.
         */
        fun createNew(
            width: Int,
            height: Int,
        ): PixelBufferGL3? =
            try {
                // The new object is not stored in instance, so the caller alone must call destroy
                // on it.
                PixelBufferGL3(width, height)
            } catch (e: Exception) {
                Timber.tag("PixelBufferGL3").e(e, "Failed to create new PixelBufferGL3 instance")
                null
            }

        /**
         * Helper method to limit size to device capabilities.
         */
        internal fun limitSize(size: Int): Int {
            // Uses the cached device limit when one exists, otherwise 2048. For example, with a
            // cached limit of 4096, a size of 5000 becomes 4096 and 0 becomes 1.
            val limit = if (maxRenderbufferSize > 0) {
                maxRenderbufferSize
            } else {
                2048
            }
            return size.coerceIn(1, limit)
        }

        /**
         * Queries the max renderbuffer size once and caches it.
         * The limit is capped at 4096; 2048 is used if the query fails.
         */
        private fun queryMaxRenderbufferSize(): Int {
            // glGetIntegerv needs a current GL context, which is why initialize calls this only
            // after eglMakeCurrent succeeds.
            if (maxRenderbufferSize > 0) return maxRenderbufferSize
            val arr = IntArray(1)
            GLES20.glGetIntegerv(GLES20.GL_MAX_RENDERBUFFER_SIZE, arr, 0)
            val raw = arr[0]
            // A reported 16384 is capped to 4096, and a reported 0 or a negative value falls back
            // to 2048.
            maxRenderbufferSize = if (raw > 0) raw.coerceAtMost(4096) else 2048
            Timber.tag("PixelBufferGL3").d("GL_MAX_RENDERBUFFER_SIZE=%d, using limit=%d", raw, maxRenderbufferSize)
            return maxRenderbufferSize
        }

        fun createBitmap(width: Int, height: Int): Bitmap {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }

        /**
         * Holds one int per pixel, because glReadPixels with GL_RGBA and GL_UNSIGNED_BYTE writes
         * four bytes per pixel. For example, 1024x768 gives 786432 ints.
         */
        fun createBuffer(width: Int, height: Int): IntBuffer {
            return IntBuffer.allocate(width * height)
        }
    }

    init {
        initialize(width, height)
    }

    /**
     * Renders a frame and reads the framebuffer into a Bitmap.
     * @param inBitmap Optional bitmap to reuse for better memory efficiency.
     * @param inBuffer Optional IntBuffer to reuse for pixel data.
     * @return A vertically flipped copy of the rendered frame, or null on failure.
     */
    fun computeBitmap(
        inBitmap: Bitmap? = null,
        inBuffer: IntBuffer? = null,
    ): Bitmap? {
        // Without a renderer nothing would be drawn into the framebuffer, so no read is attempted.
        if (renderer == null) {
            Timber.tag("PixelBufferGL3").w("computeBitmap: Renderer not set")
            return null
        }

        // Check thread ownership
        if (Thread.currentThread().name != ownerThread) {
            // Ownership is checked by comparing the current thread's name with the name stored in
            // initialize.
            Timber.tag("PixelBufferGL3").w("computeBitmap: This thread does not own the OpenGL context")
            return null
        }

        // This may also rebuild the framebuffer through allocateBuffers if it has become
        // incomplete.
        if (!ensureContextCurrent()) {
            Timber.tag("PixelBufferGL3").w("computeBitmap: Failed to ensure context current")
            return null
        }

        try {
            // Ensure framebuffer is bound before rendering
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)

            // Render a frame
            renderer?.onDrawFrame(null)
            // glFinish blocks until all queued drawing has completed, so the pixels read below
            // come from the finished frame.
            GLES20.glFinish()

            // Check if framebuffer is still bound
            val currentFBO = IntArray(1)
            // The renderer's onDrawFrame may bind another framebuffer, such as the default pbuffer
            // at 0. Checking and rebinding makes the read come from this instance's framebuffer.
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, currentFBO, 0)
            Timber.tag("PixelBufferGL3").d("Current framebuffer: ${currentFBO[0]} (expected: $framebuffer)")

            if (currentFBO[0] != framebuffer) {
                Timber.tag("PixelBufferGL3").w("FBO was unbound during rendering, rebinding")
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
            }

            // Check framebuffer status
            val fboStatus = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
            // If the framebuffer is incomplete, null is returned here without unbinding it.
            if (fboStatus != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Timber.tag("PixelBufferGL3").w("Framebuffer not complete: $fboStatus")
                return null
            }

            // Clear any pending OpenGL errors
            while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
            }

            // Set read buffer
            GLES30.glReadBuffer(GLES20.GL_COLOR_ATTACHMENT0)

            // Verify the read buffer is set correctly
            val readBufferCheck = IntArray(1)
            GLES20.glGetIntegerv(GLES30.GL_READ_BUFFER, readBufferCheck, 0)
            Timber.tag("PixelBufferGL3").d("Read buffer set to: ${readBufferCheck[0]} (GL_COLOR_ATTACHMENT0=${GLES20.GL_COLOR_ATTACHMENT0})")

            // Check for OpenGL errors after glReadBuffer
            val glError = GLES20.glGetError()
            // Pending errors were drained just before glReadBuffer, so an error seen here was
            // raised by glReadBuffer or the query after it.
            if (glError != GLES20.GL_NO_ERROR) {
                Timber.tag("PixelBufferGL3").w("OpenGL error after glReadBuffer: $glError")
                return null
            }

            // Check if PIXEL_PACK_BUFFER is bound (should be 0)
            val pixelPackBufferCheck = IntArray(1)
            GLES20.glGetIntegerv(GLES30.GL_PIXEL_PACK_BUFFER_BINDING, pixelPackBufferCheck, 0)
            // While a pixel pack buffer is bound, glReadPixels writes into that GPU buffer instead
            // of client memory. Unbinding it sends the pixels into the IntBuffer.
            if (pixelPackBufferCheck[0] != 0) {
                Timber.tag("PixelBufferGL3").w("Pixel pack buffer is bound: ${pixelPackBufferCheck[0]} - unbinding")
                GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0)
            }

            // Ensure buffer capacity matches dimensions
            val buffer =
                if (inBuffer != null && inBuffer.capacity() == this.width * this.height) {
                    // A caller buffer is reused only when its capacity is exactly width*height. A
                    // buffer of any other size is ignored rather than resized, and a new one is
                    // allocated.
                    inBuffer.rewind()
                    inBuffer
                } else {
                    createBuffer(this.width, this.height)
                }
            buffer.rewind()

            // Read pixels from OpenGL framebuffer
            Timber
                .tag("PixelBufferGL3")
                .d("Calling glReadPixels: size=${this.width}x${this.height}, format=GL_RGBA, type=GL_UNSIGNED_BYTE, buffer capacity=${buffer.capacity()}")
            // Reads the whole framebuffer starting at its bottom-left corner, so the first row in
            // the buffer is the bottom row of the image.
            GLES20.glReadPixels(
                0,
                0,
                this.width,
                this.height,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                buffer,
            )

            // Check for OpenGL errors after glReadPixels
            val glErrorAfter = GLES20.glGetError()
            if (glErrorAfter != GLES20.GL_NO_ERROR) {
                Timber.tag("PixelBufferGL3").w("OpenGL error after glReadPixels: $glErrorAfter")
                return null
            }

            // Create or reuse Bitmap
            val outBitmap =
                if (inBitmap != null &&
                    inBitmap.isMutable &&
                    inBitmap.width == this.width &&
                    inBitmap.height == this.height
                ) {
                    // Reuse requires a mutable bitmap of exactly the framebuffer's size. Otherwise
                    // a new ARGB_8888 bitmap is made as the staging target.
                    inBitmap
                } else {
                    createBitmap(this.width, this.height)
                }

            // Copy pixels to Bitmap and flip
            buffer.rewind() // Rewind before copying to bitmap
            // ARGB_8888 stores each pixel as R, G, B, A bytes in memory, which is the GL_RGBA byte
            // order, so the bytes are copied without any channel swap.
            outBitmap.copyPixelsFromBuffer(buffer)
            // The scale of (1, -1) mirrors the rows, so GL's bottom row becomes the bitmap's top
            // row. For a height of 768, source row 0 ends up at row 767. This always creates a new
            // bitmap, so inBitmap only serves as a staging area and is never returned.
            val flippedBitmap =
                Bitmap.createBitmap(
                    outBitmap,
                    0,
                    0,
                    outBitmap.width,
                    outBitmap.height,
                    flipMatrix,
                    false,
                )

            // Unbind framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

            // The framebuffer is unbound only on this path and in the catch block. The early
            // returns above leave it bound.
            return flippedBitmap
        } catch (e: Exception) {
            // Unbinding here stops a failed frame from leaving this framebuffer bound for the next
            // GL user on the thread.
            Timber.tag("PixelBufferGL3").e(e, "Error computing bitmap")
            // Unbind framebuffer
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            return null
        }
    }

    /**
     * Selects an appropriate EGLConfig for the display.
     */
    private fun chooseConfig(): EGLConfig {
        // Requests an ES 3 renderable config with 8-bit RGBA, a 16-bit depth buffer and no
        // stencil. This config applies to the 1x1 pbuffer; frames are drawn into the framebuffer
        // built by allocateBuffers.
        val configAttribs =
            intArrayOf(
                EGL14.EGL_RENDERABLE_TYPE,
                EGLExt.EGL_OPENGL_ES3_BIT_KHR,
                EGL14.EGL_RED_SIZE,
                8,
                EGL14.EGL_GREEN_SIZE,
                8,
                EGL14.EGL_BLUE_SIZE,
                8,
                EGL14.EGL_ALPHA_SIZE,
                8,
                EGL14.EGL_DEPTH_SIZE,
                16,
                EGL14.EGL_STENCIL_SIZE,
                0,
                EGL14.EGL_NONE,
            )
        // Only one config is requested, so the first match EGL returns is used.
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        if (!EGL14.eglChooseConfig(
                eglDisplay,
                configAttribs,
                0,
                configs,
                0,
                1,
                numConfigs,
                0,
            )
        ) {
            error("eglChooseConfig failed")
        }
        // eglChooseConfig can return true with zero matches, so the count is checked separately
        // from the return value.
        if (numConfigs[0] == 0) {
            error("No EGL configs match the specified attributes")
        }
        return configs[0] ?: error("No EGL config found")
    }

    /**
     * Releases resources associated with this PixelBuffer.
     */
    private fun releaseResources() {
        // Delete OpenGL resources
        try {
            // This instance's context is made current first (if it is not already), so the deletes
            // reach its own objects; if that fails they are skipped, as destroying the context
            // frees them. Handles are zeroed so a repeated release skips them.
            val ownsContext = ::eglContext.isInitialized && ::eglSurface.isInitialized &&
                (EGL14.eglGetCurrentContext() == eglContext ||
                    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext))
            // Each handle is zeroed whether or not the delete ran, so allocateBuffers and a
            // repeated release see no object to delete.
            if (framebuffer != 0) {
                if (ownsContext) GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
                framebuffer = 0
            }
            if (texture != 0) {
                if (ownsContext) GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
                texture = 0
            }
            if (renderbuffer != 0) {
                if (ownsContext) GLES20.glDeleteRenderbuffers(1, intArrayOf(renderbuffer), 0)
                renderbuffer = 0
            }

            // Release EGL resources
            EGL14.eglMakeCurrent(
                eglDisplay,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT,
            )
            // The context is made non-current first, and only then are the surface and context
            // destroyed. The display is left initialized, so initialize can call eglGetDisplay and
            // eglInitialize on it again.
            if (::eglSurface.isInitialized && eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface)
            }
            if (::eglContext.isInitialized && eglContext != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(eglDisplay, eglContext)
            }

            Timber.tag("PixelBufferGL3").d("EGL resources cleaned up successfully")
        } catch (e: Exception) {
            Timber.tag("PixelBufferGL3").e(e, "Error cleaning up EGL resources")
        }
    }

    /**
     * Allocates/reallocates texture, renderbuffer, and framebuffer.
     */
    private fun allocateBuffers() {
        // framebuffer != 0 is used to decide whether all three objects exist, because they are
        // always created together below. The calls need this instance's context to be current.
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebuffer), 0)
            GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
            GLES20.glDeleteRenderbuffers(1, intArrayOf(renderbuffer), 0)
        }

        // Create texture
        val textureHandle = IntArray(1)
        GLES20.glGenTextures(1, textureHandle, 0)
        texture = textureHandle[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR,
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR,
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE,
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE,
        )
        // Passing null allocates width x height RGBA8 storage without uploading data, and the
        // renderer then draws into it through the framebuffer.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            null,
        )
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        // Create renderbuffer for depth
        val rbHandle = IntArray(1)
        GLES20.glGenRenderbuffers(1, rbHandle, 0)
        renderbuffer = rbHandle[0]
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffer)
        // The depth attachment lets the renderer use depth testing while drawing into the
        // framebuffer. Its size must match the texture for the framebuffer to be complete.
        GLES20.glRenderbufferStorage(
            GLES20.GL_RENDERBUFFER,
            GLES20.GL_DEPTH_COMPONENT16,
            width,
            height,
        )
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0)

        // Create framebuffer
        val fboHandle = IntArray(1)
        GLES20.glGenFramebuffers(1, fboHandle, 0)
        framebuffer = fboHandle[0]
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            texture,
            0,
        )
        GLES20.glFramebufferRenderbuffer(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_RENDERBUFFER,
            renderbuffer,
        )

        // Check status
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        // error() throws IllegalStateException. initialize logs it and rethrows it, while
        // ensureContextCurrent catches it and returns false.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            error("FBO not complete: $status")
        }

        // Keep the FBO bound for rendering
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)

        Timber.tag("PixelBufferGL3").d("FBO created successfully: fbo=$framebuffer, texture=$texture, depth=$renderbuffer")
    }

    /**
     * Releases all resources held by this instance.
     * Call this method when the instance is no longer needed.
     */
    fun destroy() {
        // Only the resources are released; the companion's shared reference is kept, so a later
        // getInstance call reinitializes this same object.
        try {
            Timber.tag("PixelBufferGL3").d("Destroying PixelBufferGL3")

            // Release EGL resources
            releaseResources()

            Timber.tag("PixelBufferGL3").d("PixelBufferGL3 destroyed successfully")
        } catch (e: Exception) {
            Timber.tag("PixelBufferGL3").e(e, "Error destroying PixelBufferGL3")
        }
    }

    /**
     * Ensures the EGL context is current and FBO is valid.
     */
    fun ensureContextCurrent(): Boolean = try {
        // Check if our EGL context is current
        val currentContext = EGL14.eglGetCurrentContext()
        // The context is switched only when another context, or none, is current on this thread.
        if (currentContext != eglContext) {
            Timber.tag("PixelBufferGL3").d("EGL context not current, making current")
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                Timber.tag("PixelBufferGL3").w("Failed to make EGL context current")
                return@ensureContextCurrent false
            }
        }

        // Ensure FBO is valid and bound
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        // An incomplete framebuffer, for example after its objects were deleted, triggers a full
        // rebuild of the texture, depth buffer and framebuffer at the current width and height.
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Timber.tag("PixelBufferGL3").i("FBO invalid (status=$status), recreating")
            allocateBuffers()
        }

        true
    } catch (e: Exception) {
        Timber.tag("PixelBufferGL3").e(e, "Error ensuring context current")
        false
    }

    /**
     * The steps run in a fixed order: display, config, context, surface, make current, size query,
     * and then buffers. Each step depends on the ones before it, and any failure throws out of the
     * constructor or getInstance.
     */
    private fun initialize(
        width: Int,
        height: Int,
    ) {
        Timber.tag("PixelBufferGL3").d("Initializing buffer: requested ${width}x$height")
        this.renderer = null

        // Clean up any existing resources before reinitializing
        if (::eglDisplay.isInitialized && eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // Old EGL state exists only when this is a reinitialization, so the first call from
            // init skips the release.
            Timber.tag("PixelBufferGL3").d("Cleaning up old EGL resources before reinitializing")
            releaseResources()
        }

        try {
            // Initialize EGL
            eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
            if (eglDisplay == EGL14.EGL_NO_DISPLAY) {
                throw RuntimeException("eglGetDisplay failed")
            }

            val version = IntArray(2)
            // eglInitialize writes the EGL major version into version[0] and the minor version
            // into version[1].
            if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
                throw RuntimeException("eglInitialize failed")
            }
            Timber.tag("PixelBufferGL3").d("EGL version: ${version[0]}.${version[1]}")

            // Choose config
            eglConfig = chooseConfig()

            // Create GLES 3.0 context
            val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE)
            // EGL_CONTEXT_CLIENT_VERSION 3 requests an ES 3 context. EGL_NO_CONTEXT means no
            // objects are shared with any other context.
            eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)
            if (eglContext == EGL14.EGL_NO_CONTEXT) {
                throw RuntimeException("eglCreateContext failed")
            }

            // Create a 1x1 pbuffer surface for context activation
            val pbufferAttribs =
                intArrayOf(
                    EGL14.EGL_WIDTH,
                    1,
                    EGL14.EGL_HEIGHT,
                    1,
                    EGL14.EGL_NONE,
                )
            // The pbuffer is 1x1 because it only lets the context be made current. The real render
            // target is the framebuffer sized by width and height.
            eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, pbufferAttribs, 0)
            if (eglSurface == EGL14.EGL_NO_SURFACE) {
                throw RuntimeException("eglCreatePbufferSurface failed")
            }

            // The context stays current on this thread after initialize, and computeBitmap and
            // setRenderer are accepted only on this thread.
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                throw RuntimeException("eglMakeCurrent failed")
            }

            // Store the thread that owns the OpenGL context
            ownerThread = Thread.currentThread().name

            // Get max renderbuffer size
            val maxRB = queryMaxRenderbufferSize()
            // For example, a request of 5000x300 with a limit of 4096 becomes 4096x300, and a
            // width of 0 becomes 1.
            this.width = width.coerceIn(1, maxRB)
            this.height = height.coerceIn(1, maxRB)
            Timber.tag("PixelBufferGL3").d("Final buffer size: ${this.width}x${this.height} (device limit: $maxRB)")

            // Log OpenGL info for debugging
            Timber.tag("PixelBufferGL3").d("OpenGL ES version: ${GLES20.glGetString(GLES20.GL_VERSION)}")
            Timber.tag("PixelBufferGL3").d("GLSL version: ${GLES20.glGetString(GLES20.GL_SHADING_LANGUAGE_VERSION)}")
            Timber.tag("PixelBufferGL3").d("Renderer: ${GLES20.glGetString(GLES20.GL_RENDERER)}")

            // Allocate buffers
            allocateBuffers()

            Timber.tag("PixelBufferGL3").d("PixelBufferGL3 initialized successfully")
        } catch (e: Exception) {
            Timber.tag("PixelBufferGL3").e(e, "Failed to initialize EGL")
            // Rethrowing lets the constructor fail, and getInstance and createNew turn that
            // failure into a null return.
            throw e
        }
    }

    /**
     * Sets the renderer for this PixelBuffer.
     */
    fun setRenderer(renderer: GLSurfaceView.Renderer) {
        // Check thread ownership
        if (Thread.currentThread().name != ownerThread) {
            // The callbacks below issue GL calls, which need this instance's context current on
            // the calling thread.
            Timber.tag("PixelBufferGL3").w("setRenderer: This thread does not own the OpenGL context")
            return
        }

        this.renderer = renderer
        // Initialize the renderer
        renderer.onSurfaceCreated(null, null)
        // The callbacks receive null for their GL10 and EGLConfig arguments, and onSurfaceChanged
        // gets the clamped size rather than the requested one.
        renderer.onSurfaceChanged(null, this.width, this.height)
        Timber.tag("PixelBufferGL3").d("Renderer set successfully")
    }
}
