package com.sollazo.mobileobservatorypro.tools

import android.graphics.Bitmap
import android.graphics.Matrix
import android.opengl.GLSurfaceView
import com.sollazo.skyview.Stopwatch
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10
import timber.log.Timber

/**
 * Class providing an offscreen pixel buffer using EGL.
 */
class PixelBuffer
/**
 * We want a pixel buffer with the given width and height.
 */
(requestedWidth: Int, requestedHeight: Int) {
    /**
     * Width and height.
     */
    var width = 1
    // Both sizes stay at least 1. The init block also caps them at maxSize.
    var height = 1
    /**
     * The renderer.
     */
    private var renderer: GLSurfaceView.Renderer? = null
    private lateinit var egl: EGL10
    private lateinit var eglDisplay: EGLDisplay
    private lateinit var eglConfig: EGLConfig
    private lateinit var eglSurface: EGLSurface
    private lateinit var eglContext: EGLContext
    private lateinit var mEGLConfigs: Array<javax.microedition.khronos.egl.EGLConfig?>
    /**
     * GL interface that we pass to the renderer.
     */
    private lateinit var gl: GL10
    var stopwatch = Stopwatch()

    /**
     * A matrix used to flip the image.
     */
    private val flipMatrix = Matrix()

    /**
     * The name of the thread that created this pixel buffer.
     */
    private lateinit var ownerThreadName: String

    /**
     * Chooses a configuration with 8 bit color and alpha channels and an 8 bit depth buffer.

     * @return the configuration chosen
     */
    private fun chooseConfig(): EGLConfig {
        // Requests an 8-bit depth buffer, no stencil and 8 bits per RGBA channel. EGL_NONE ends
        // the list.
        val attribList = intArrayOf(EGL10.EGL_DEPTH_SIZE, 8, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_NONE)
        val n = IntArray(1)
        // With a null array, this call only writes the number of matching configs into n.
        egl.eglChooseConfig(eglDisplay, attribList, null, 0, n)

        val numConfigs = n[0]
        mEGLConfigs = arrayOfNulls(numConfigs)
        egl.eglChooseConfig(eglDisplay, attribList, mEGLConfigs, numConfigs, n)

        // Takes the first match. If nothing matches, numConfigs is 0 and this index throws.
        return mEGLConfigs[0]!!
    }

    /**
     * Sets up the EGL display, context and surface for the given size.
     */
    private fun initializeBuffer(newWidth: Int, newHeight: Int) {
        width = if (newWidth < 1) 1 else newWidth
        height = if (newHeight < 1) 1 else newHeight

        val version = IntArray(2)
        val surfaceAttribList = intArrayOf(EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE)

        egl = EGLContext.getEGL() as EGL10
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(eglDisplay, version)
        eglConfig = chooseConfig()
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, null)
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribList)
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        gl = eglContext.gl as GL10
        ownerThreadName = Thread.currentThread().name
    }

    /**
     * Sets the @{link Renderer}.

     * @param renderer The renderer.
     */
    fun setRenderer(renderer: GLSurfaceView.Renderer?) {
        this.renderer = renderer
        // The renderer methods need to be called with the OpenGL context associated
         // with this thread so we check.
        if (Thread.currentThread().name != ownerThreadName) {
            Timber.tag("PixelBuffer").d("setRenderer: This thread does not own the OpenGL context.")
            return
        }
        // Same order as GLSurfaceView: onSurfaceCreated, then onSurfaceChanged. On a different
        // thread the renderer is stored but neither is called.
        this.renderer!!.onSurfaceCreated(gl, eglConfig)
        this.renderer!!.onSurfaceChanged(gl, width, height)
    }

    /**
     * Draws a frame and returns it as a vertically flipped bitmap.
     */
    fun computeBitmap(inBitmap: Bitmap, buffer: IntBuffer): Bitmap? {
        // The renderer should be set by now.
        if (renderer == null) {
            Timber.tag("PixelBuffer").d("getBitmap: Renderer was not setRADec.")
            return null
        }
        // The renderer methods need to be called with the OpenGL context
        // associated to this thread so we do a check.
        if (Thread.currentThread().name != ownerThreadName) {
            Timber.tag("PixelBuffer").d("getBitmap: This thread does not own the OpenGL context.")
            return null
        }

        // Draws into the pbuffer, which is current on this thread, not to any screen.
        renderer!!.onDrawFrame(gl)

        // With the following command we save the current frame.
        buffer.rewind()
        // Reads width*height RGBA pixels, bottom row first. For 512x512 the buffer needs room for
        // 262144 ints.
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer)

        try {
            // inBitmap must be ARGB_8888 and the same size as the buffer. Otherwise the copy
            // throws, and null is returned.
            inBitmap.copyPixelsFromBuffer(buffer)
            // Flip the image vertically.
            return Bitmap.createBitmap(inBitmap, 0, 0,
                    inBitmap.width,
                    inBitmap.height, flipMatrix, false)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Releases the EGL surface, context and display.
     */
    fun destroy() {
        try {
            Timber.tag("PixelBuffer").i("Destroying PixelBuffer and releasing EGL resources")
            // Releases the context from this thread before destroying the surface and context,
            // then terminates the display. Failures are only logged.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
            egl.eglDestroySurface(eglDisplay, eglSurface)
            egl.eglDestroyContext(eglDisplay, eglContext)
            egl.eglTerminate(eglDisplay)
            Timber.tag("PixelBuffer").i("PixelBuffer destroyed successfully")
        } catch (e: Exception) {
            Timber.tag("PixelBuffer").e(e, "Error destroying PixelBuffer")
        }
    }

    companion object {
        /**
         * Maximum width and height of the buffer.
         */
        private val maxSize = 512

        /**
         * Helper method for creating a Bitmap with a certain height and width.

         * @param width
         * *
         * @param height
         * *
         * @return the Bitmap
         */
        fun createBitmap(width: Int, height: Int): Bitmap {
            // ARGB_8888 uses 4 bytes per pixel, matching the 8-bit RGBA config and one int per
            // pixel.
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        /** A shared pixel buffer instance.  */
        var pixelBuffer: PixelBuffer? = null
    }

    // Runs after the property initializers, so flipMatrix already exists here. Construction makes
    // the EGL context current on the calling thread.
    init {
        // Limit the size.
        width = Math.max(1, Math.min(maxSize, requestedWidth))
        // Clamps to 1..maxSize. For example, a request of 1000x0 becomes 512x1.
        height = Math.max(1, Math.min(maxSize, requestedHeight))

        // Get to the EGL interface.
        val EGL_DEFAULT_DISPLAY = EGL10.EGL_DEFAULT_DISPLAY
        val EGL_NO_CONTEXT = EGL10.EGL_NO_CONTEXT

        // The pixel buffer surface has the limited width and height.
        val surfaceAttribList = intArrayOf(EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE)
        // Receives the EGL major and minor version.
        val version = IntArray(2)

        // Get an EGL instance.
        egl = EGLContext.getEGL() as EGL10

        // Get to the default display.
        eglDisplay = egl.eglGetDisplay(EGL_DEFAULT_DISPLAY)

        // We can now initialize EGL for that display.
        egl.eglInitialize(eglDisplay, version)

        // Pick an appropriate @{link EGLConfig}.
        eglConfig = chooseConfig()

        // From now on we can ask EGL for an @{link EGLContext}.
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL_NO_CONTEXT, null)

        // Finally, create a pixel PixelBuffer surface.
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribList)

        // Binds the context to this thread. Later GL calls are allowed only when the current
        // thread's name matches ownerThreadName.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)

        // From now on we can ask the @{link EGLContext} for our @{link GL10} object.
        gl = eglContext.gl as GL10

        // Remember this thread so we can issue OpenGL commands in the proper thread.
        ownerThreadName = Thread.currentThread().name

        // Initialize the matrix.
        flipMatrix.preScale(1.0f, -1.0f)
    }
}
