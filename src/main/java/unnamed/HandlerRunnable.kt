/*
 * Runs one of many small deferred actions, chosen by mode, on the two objects passed at
 * construction, casting them to the types that mode expects. The caller must pair each mode with
 * matching objects, because nothing checks the pairing until run() executes. The cases share no
 * state; each works only on its own two arguments, and the else branch covers every mode not
 * listed, including negative ones.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.LegacySessionConfig
import androidx.camera.core.Logger
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.imagecapture.ProcessingRequest
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureManagerImpl
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.utils.Threads
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.util.Preconditions
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.ImageDownload
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonFullscreenEntryPoint
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSatelliteRenderCatalog
import com.sollazo.mobileobservatorypro.rendercatalog.PackedSmallBodyRenderCatalog
import com.sollazo.mobileobservatorypro.skyview.ZoomToObjectEvent
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLSkyPathComputer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL

import java.util.HashSet
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref
import kotlin.math.tan

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.cancel

import org.apache.commons.io.input.ReadAheadInputStream

import timber.log.Timber

/**
 * first and second are stored untyped and cast inside run(). A null is accepted only where the
 * case casts to a nullable type: second in mode 1, first in mode 4 and second in mode 18. A null
 * anywhere else fails at the cast.
 */
class HandlerRunnable(private val mode: Int, private val first: Any?, private val second: Any?) :
    Runnable {
    /**
     * Casts with type arguments (continuation, observer, completer, lambda) are unchecked, so a
     * wrong type argument passes here and only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {

        when (mode) {

            0 -> {
                val continuation = first as CancellableContinuation<Unit>
                val dispatcher = second as HandlerDispatcher

                // Resumes the coroutine on the thread running this Runnable instead of dispatching
                // again, so the coroutine's code runs inside this run() call.
                with(continuation) { dispatcher.resumeUndispatched(Unit) }

            }
            1 -> {
                val resultCount = first as SafeCloseImageReaderProxy
                // The second reader is optional and is skipped when null; f is always called on
                // the first reader before the second.
                val newResultCount = second as SafeCloseImageReaderProxy?
                resultCount.f()
                newResultCount?.f()
            }
            2 -> ImageDownload.a(first as ImageDownload, second as TaskCompletionSource<*>)
            3 -> {
                val jobService = first as JobInfoSchedulerService
                val jobParameters = second as JobParameters

                // jobFinished returns Unit, so the return just ends run(). Passing false tells
                // JobScheduler not to reschedule the job.
                return jobService.jobFinished(jobParameters, false)
            }
            4 -> {
                val currentFeatureGroup = first as ResolvedFeatureGroup?
                val newSessionConfig = second as LegacySessionConfig

                val allFeatures: MutableSet<Any?> = HashSet()
                if (currentFeatureGroup != null) {
                    allFeatures.addAll(currentFeatureGroup.a)
                }
                newSessionConfig.h!!
            }
            5 -> {
                val observable = first as LiveDataObservable<*>
                val observer = second as Observable.Observer<Any?>
                // A null result means nothing has been posted to the observable yet; in that case
                // the observer is not called at all.
                val latestValue = observable.a.d() as LiveDataObservable.Result<Any?>?
                if (latestValue != null) {
                    observer.a(latestValue.a)
                }
            }
            6 -> {
                val observable = first as LiveDataObservable<*>
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                val latestValue = observable.a.d() as LiveDataObservable.Result<Any?>?
                if (latestValue == null) {
                    completer.d(
                        IllegalStateException("Observable has not yet been initialized with a value."))
                } else {
                    completer.b(latestValue.a)
                }
            }
            7 -> {
                val entry = first as Map.Entry<*, *>
                val latestValue = second as LiveDataObservable.Result<Any?>
                // The observer is the entry's key; the entry's value is ignored and the separately
                // passed result is delivered instead.
                val observer = entry.key as Observable.Observer<Any?>
                observer.a(latestValue.a)
            }
            8 -> {
                val button = first as MaterialButton
                val originalAction = second as Runnable

                // The wrapped action runs first. The saved layout params are then restored only if
                // some were stored, and the field is cleared so a repeated run does not apply them
                // again. requestLayout happens in every case.
                originalAction.run()
                val originalParams = button.P
                if (originalParams != null) {
                    button.setLayoutParams(originalParams)
                    button.P = null
                    button.M = -2.1474836E9f
                }
                button.requestLayout()
            }
            9 -> {
                val reader = first as MetadataImageReader

                val imageAvailableListener = second as ImageReaderProxy.OnImageAvailableListener
                imageAvailableListener.d(reader)
            }
            10 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                // After this both objects are released and must not be used again.
                surface.release()
                surfaceTexture.release()
            }
            11 -> {
                val task = first as ZoomToObjectEvent
                val viewRef = second as SkyViewOpenGL

                // A null renderer ends the task silently in either branch, so a zoom event that
                // arrives before the renderer exists is dropped.
                if (task.shouldZoom) {
                    val view = viewRef.skyViewOpenGLRenderer ?: return


                    val displayFovDeg = task.fieldOfView
                    val zooming = view.zooming
                    val drawer = view.drawer
                    // The field of view is unlocked before both the converted and the fallback
                    // zoom.
                    drawer.fovLocked = false
                    val screenW = drawer.canvasWidth
                    val screenH = drawer.canvasHeight
                    if (screenW > 0 && screenH > 0) {
                        // Only portrait canvases get a ratio above 1; landscape uses 1, so a wide
                        // canvas does not enlarge the target.
                        val aspectRatioHW = if (screenH >= screenW) {
                            screenH.toFloat() / screenW
                        } else {
                            1f
                        }
                        // Convert the displayed field of view into the renderer's frustum value
                        val fovRad = displayFovDeg * Math.PI / 180.0
                        // Example: displayFov 60° gives fovRad 1.0472, and tan(0.2618) is 0.2679,
                        // times 50 is 13.40. On a 1080x1920 canvas the ratio is 1.778, giving
                        // about 7.54°. That value is then clamped to the renderer's min/max field
                        // of view.
                        val frustumFovDeg = (tan(fovRad / 4.0) * 50.0 / aspectRatioHW).toFloat()
                            .coerceIn(view.minFieldOfView(), view.maxFieldOfView())
                        Timber
                            .tag("SkyViewOpenGLRenderer").d(
                                "startZoomTaskDisplayFov: displayFOV=%.2f° -> frustumFOV=%.2f° (aspectHW=%.2f)",
                                displayFovDeg,
                                frustumFovDeg,
                                aspectRatioHW
                            )
                        zooming.startZoom(view.viewState, frustumFovDeg)
                    } else {
                        // Canvas not ready yet: fall back to treating the value as frustum fov directly
                        Timber
                            .tag("SkyViewOpenGLRenderer").i(
                                "startZoomTaskDisplayFov: canvas not available, using display FOV as frustum"
                            )
                        // This fallback passes the display value unconverted and unclamped.
                        zooming.startZoom(view.viewState, displayFovDeg)
                    }
                } else {
                    val view = viewRef.skyViewOpenGLRenderer ?: return
                    val scroller = view.zooming ?: return

                    // Without a zoom request, the running animation is stopped by clearing its
                    // flag; a null zooming object ends the task.
                    scroller.animating =
                        false
                }
            }
            12 -> {
                val glView = first as MoonCloseupGLSurfaceView
                val jdPosition = second as JDPosition

                val renderer = glView.renderer
                if (renderer != null) {
                    // With no renderer nothing changes. Otherwise jdPosition takes the renderer's
                    // current Julian date, and positionChanged is set so the drawer reacts to the
                    // update.
                    jdPosition.update(renderer.drawer.position.julianDate)
                    renderer.drawer.positionChanged = true
                }
            }
            13 -> {
                val bitmap = second as Bitmap

                (first as (Bitmap) -> Unit)(bitmap)
            }
            14 -> {
                val context = first as Context
                val glView = second as MoonCloseupGLSurfaceView

                // The position manager is looked up through an entry point resolved from the
                // context, and its current position is pushed into the view.
                val jdPosition =
                    (EntryPointResolver.get(context, MoonFullscreenEntryPoint::class.java) as MoonFullscreenEntryPoint)
                        .jdPositionManager().currentPosition()
                glView.updatePosition(jdPosition)
            }
            15 -> {
                val view = first as NewSolarSystemOpenGLView
                val newCatalog = second as PackedSmallBodyRenderCatalog

                // If the view has no renderer yet, the new catalog is dropped silently; the same
                // holds for mode 16.
                view.renderer?.setSmallBodyCatalog(newCatalog)
            }
            16 -> {
                val view = first as NewSolarSystemOpenGLView
                val newCatalog = second as PackedSatelliteRenderCatalog

                view.renderer?.setArtificialSatelliteCatalog(newCatalog)
            }
            17 ->
                (first as NewSolarSystemOpenGLView).loadedBitmap = second as Bitmap

            18 -> {
                // The context may be null; computePaths is always called with false as its second
                // argument.
                val context = second as Context?
                (first as OpenGLSkyPathComputer).computePaths(context, false)
            }
            19 -> {
                val preview = first as Preview
                val cameraInternal = second as CameraInternal
                val cameraEdge = preview.x
                Threads.a()
                // f runs only when cameraInternal is the very instance (===) returned by
                // preview.d(), so a call made for any other camera does nothing.
                if (cameraInternal === preview.d()) {
                    cameraEdge.f()
                }
            }
            20 -> {
                val surfaceProvider = first as Preview.SurfaceProvider
                val request = second as SurfaceRequest

                surfaceProvider.a(request)
            }
            21 -> {
                val request = first as ProcessingRequest
                val image = second as ImageProxy

                // The request id is logged before the callback is touched; mode 22 below does the
                // same at warning level with the exception attached.
                Logger.e(
                    "ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request.a)
                val callback = request.i
                Threads.a()
                if (!callback.g) {
                    Preconditions.i(callback.c.isDone, "onImageCaptured() must be called before onFinalResult()")
                    callback.b()
                    throw NullPointerException()
                }
                image.close()
            }
            22 -> {
                val request = first as ProcessingRequest
                val exception = second as ImageCaptureException

                Logger.h(
                    "ProcessingRequest", "onProcessFailure: request ID = " + request.a,
                    exception)
                val callback = request.i
                Threads.a()
                if (!callback.g) {
                    Preconditions.i(callback.c.isDone, "onImageCaptured() must be called before onFinalResult()")
                    callback.b()
                    Threads.a()
                    throw NullPointerException()
                }
            }
            23 -> {
                val processor = first as Processor
                val workGenerationalId = second as WorkGenerationalId

                // The whole loop holds the monitor of processor.k, so code synchronizing on that
                // object waits until every listener has returned. Each listener receives the id
                // with false.
                synchronized(processor.k) {
                    for (executionListener in processor.j) {
                        (executionListener as ExecutionListener).c(
                            workGenerationalId, false)
                    }
                }
            }
            24 -> {
                with(first as ReadAheadInputStream) { b(second as ByteArray) }
            }
            25 -> {
                val executor = first as Executor
                val runnable = second as Runnable

                // run() only hands the runnable to the executor and returns without waiting for it
                // to run.
                executor.execute(runnable)
            }
            26 -> {
                val typeface = second as Typeface

                (first as ResourcesCompat.FontCallback).c(typeface)
            }
            27 -> {
                val windowLayoutInfo = second as WindowLayoutInfo

                (first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(
                    windowLayoutInfo)
            }
            28 -> {
                val requestWithCallback = second as RequestWithCallback
                (first as TakePictureManagerImpl).e.remove(requestWithCallback)
            }
            else -> {
                // The scopes are read from their Ref holders when run() executes, not at
                // construction, so scopes assigned after this Runnable was created are the ones
                // cancelled. Both are cancelled with no cause, the first before the second.
                val scope = first as Ref.ObjectRef<*>
                val other = second as Ref.ObjectRef<*>

                (scope.element as CoroutineScope).cancel(null)
                (other.element as CoroutineScope).cancel(null)
            }
        }

    }
}
