/*
 * Runs one of thirty actions chosen by taskId. Each branch first casts target and payload to the
 * classes it expects, so a pair of the wrong classes fails with a ClassCastException before any
 * work is done. Most branches pass the pair to a single library call. A few do the work inline,
 * such as removing a camera from its repository, shutting down CameraX, building GL-backed
 * surfaces for surface processors, or terminating a deferrable surface. The fields are read-only,
 * and each run repeats its branch.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioManager
import android.util.Log
import android.view.Surface

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.camera2.adapter.CameraUseCaseAdapter
import androidx.camera.camera2.pipe.Request
import androidx.camera.core.CameraExecutor
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraState
import androidx.camera.core.CameraX
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.Observer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable

import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.tools.CelestialObjectPopupWindowJDPosition

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutionException

/**
 * taskId selects the branch in run. Values outside 0 to 28 reach the strict-mode branch, so target
 * must then be a String and payload a Violation.
 */
class MultiTaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Builds the popup task with taskId fixed at 10; the context argument is accepted but not
     * stored.
     */
    constructor(
        celestialObject: CelestialObject?,
        view: CelestialObjectPopupWindowJDPosition,
        context: Context,
    ) : this(10, celestialObject, view)

    override fun run() {
        when (taskId) {
            0 -> {
                // Branches 0 and 1 differ only in the token result type and the provider entry
                // point they call.
                val callback = target as TokenProvider.TokenChangeListener
                val tokenResult = payload as AppCheckTokenResult
                AndroidAppCheckTokenProvider.f(callback, tokenResult)
            }

            1 -> {
                val callback = target as TokenProvider.TokenChangeListener
                val tokenResult = payload as InternalTokenResult
                AndroidAuthTokenProvider.c(callback, tokenResult)
            }

            2 -> {
                val context = target as Context
                val conditionVariable = payload as ConditionVariable
                // The audio manager is stored before the monitor is entered, so it is written
                // before any thread waiting on conditionVariable is woken.
                AudioManagerCompat.a = context.getSystemService("audio") as AudioManager
                synchronized(conditionVariable) {
                    // The flag is set and waiters are notified only when it changes from false, so
                    // later runs leave it alone and send no extra notification.
                    if (!conditionVariable.b) {
                        conditionVariable.b = true
                        (conditionVariable as java.lang.Object).notifyAll()
                    }
                }
            }

            3 -> {
                val callbackContainer = target as CameraUseCaseAdapter.CaptureCallbackContainer
                val session = payload as CameraCaptureSession
                callbackContainer.a.onCaptureSequenceAborted(session, -1)
            }

            4 -> {
                val camera = target as CameraInternal
                @Suppress("UNCHECKED_CAST")
                val observer = payload as Observer<CameraState>
                camera.l().d().j(observer)
            }

            5 -> {
                val cameraInfoInternal: CameraInfo = target as CameraInfoInternal
                val observer = payload as CameraStateObserver
                cameraInfoInternal.d().f(observer)
            }

            6 -> {
                val repository = target as CameraRepository
                val camera = payload as CameraInternal
                // Removal, the empty check and the clearing of e and d all happen under the lock
                // on a. The clearing runs whenever c is empty afterwards, even if camera was not
                // in c, and e.b(null) runs before e is set to null.
                synchronized(repository.a) {
                    repository.c.remove(camera)
                    if (repository.c.isEmpty()) {
                        repository.e.b(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as Consumer<Any?>
                val cameraState = payload as CameraState
                callback.accept(cameraState)
            }

            8 -> {
                val cameraX = target as CameraX
                @Suppress("UNCHECKED_CAST")
                val completer = payload as CallbackToFutureAdapter.Completer<Any?>
                // g is shut down in every case; the executor and f are handled only when f is
                // non-null.
                cameraX.g.shutdown()
                if (cameraX.f != null) {
                    val executor = cameraX.d
                    // Only a CameraExecutor gets its inner executor shut down; any other executor
                    // in d is left untouched.
                    if (executor is CameraExecutor) {
                        // The check and the shutdown call sit under the lock on n, so this path
                        // calls shutdown on o at most once.
                        synchronized(executor.n) {
                            if (!executor.o.isShutdown) {
                                executor.o.shutdown()
                            }
                        }
                    }
                    cameraX.f.quit()
                }
                // The completer is called last, after all the shutdown steps above have been
                // issued.
                completer.b(null)
            }

            9 -> {
                val workManagerImpl = target as WorkManagerImpl
                val workSpecId = (payload as UUID).toString()
                CancelWorkRunnable.a(workManagerImpl, workSpecId)
            }

            10 -> {
                val celestialObject = target as CelestialObject?
                val view = payload as CelestialObjectPopupWindowJDPosition
                // Every path through this branch ends in a throw. A non-null object whose
                // getKind() is not 10 first sets showQuickPopup and then throws
                // NullPointerException. A null object or kind 10 reaches the throw below.
                if (celestialObject != null && celestialObject.getKind() != 10) {
                    view.showQuickPopup = true
                    throw NullPointerException()
                }
                // the lateinit llToolbar is read before it has been set
                throw UninitializedPropertyAccessException("lateinit property llToolbar has not been initialized")
            }

            // This run call takes a lambda, so it resolves to the standard-library scope function,
            // not this class's run, and the block executes once inline.
            11 -> run {
                val listener = target as Request.Listener
                val request = payload as Request
                listener.r(request)
            }

            12 -> {
                val activity = target as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                activity.lifecycle.a(DispatchingLifecycleObserver(0, dispatcher, activity))
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val constantObservable = target as ConstantObservable<Any?>
                @Suppress("UNCHECKED_CAST")
                val observer = payload as Observable.Observer<Any?>
                // On success the value from a.get() goes to observer.a, and return leaves run at
                // once. onError is reached only when get throws ExecutionException or
                // InterruptedException; any other exception propagates out of run.
                val error: Exception = try {
                    observer.a(constantObservable.a.get())
                    return
                } catch (e: ExecutionException) {
                    e
                } catch (e: InterruptedException) {
                    e
                }
                observer.onError(error)
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<ConstraintListener<Any?>>
                @Suppress("UNCHECKED_CAST")
                val tracker = payload as ConstraintTracker<Any?>
                // Each listener receives the same tracker.e in list order; an empty list does
                // nothing.
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }

            15 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val data = payload as Map<*, *>
                // Branches 15 to 17 each pass the core and one payload to a different static entry
                // point: a map, a throwable or a string.
                CrashlyticsCore.h(crashlyticsCore, data)
            }

            16 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val throwable = payload as Throwable
                CrashlyticsCore.c(crashlyticsCore, throwable)
            }

            17 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val stackTrace = payload as String
                CrashlyticsCore.d(crashlyticsCore, stackTrace)
            }

            18 -> {
                val controller: SpecialEffectsController = target as DefaultSpecialEffectsController
                val operation = payload as SpecialEffectsController.Operation
                controller.a(operation)
            }

            19 -> {
                val processor = target as DefaultSurfaceProcessor
                val surfaceOutput = payload as SurfaceOutput
                // The surface is obtained with p and a cleanup consumer of kind 1, then registered
                // with n. It is stored in u under its output, which replaces any surface already
                // stored for the same output.
                val surface = surfaceOutput.v1(
                    processor.p,
                    SurfaceCleanupConsumer(
                        1,
                        processor,
                        surfaceOutput
                    )
                )
                processor.n.g(surface)
                processor.u[surfaceOutput] = surface
            }

            20 -> {
                val processor = target as DefaultSurfaceProcessor
                val surfaceRequest = payload as SurfaceRequest
                // v is incremented before any GL work, so the increment remains even if a later
                // step throws.
                processor.v++
                val glRenderer = processor.n
                GLUtils.d(glRenderer.a, true)
                GLUtils.c(glRenderer.c)
                val textureId = glRenderer.m
                // The SurfaceTexture binds texture m, and its default buffer size is set to the
                // requested resolution. A 1920 by 1080 request gives 1920 by 1080 buffers.
                val surfaceTexture = SurfaceTexture(textureId)
                val resolution = surfaceRequest.b
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight())
                val surface = Surface(surfaceTexture)
                val executor = processor.p
                val consumer = PlatformCallbackAdapter(
                    4,
                    processor,
                    surfaceRequest
                )
                // The consumer is registered through b before the surface is handed over through
                // a, and both use executor p.
                surfaceRequest.b(executor, consumer)
                surfaceRequest.a(
                    surface,
                    executor,
                    SurfaceRequestReleaser(
                        processor,
                        surfaceRequest,
                        surfaceTexture,
                        surface
                    )
                )
                // The frame listener is attached last, after the surface has been handed to the
                // request; frames reach the processor through q.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.q)
            }

            21 -> {
                val surface = target as DeferrableSurface
                val stack = payload as String
                try {
                    // get blocks until e completes. On success the termination call receives the
                    // decremented counter n and the current m, and run returns.
                    surface.e.get()
                    surface.e(
                        DeferrableSurface.n.decrementAndGet(),
                        DeferrableSurface.m.get(),
                        "Surface terminated"
                    )
                    return
                } catch (e: Exception) {
                    // Any exception from the steps above, including one from the termination call,
                    // is logged with the captured stack. It is then rethrown as an
                    // IllegalArgumentException that carries it as the cause.
                    Logger.c("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stack")
                    // The closed flag and the use count are read together under the lock on a.
                    synchronized(surface.a) {
                        val closed = surface.c
                        val useCount = surface.b
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                closed,
                                useCount
                            ),
                            e
                        )
                    }
                }
            }

            22 -> {
                val queue = target as DispatchQueue
                val runnable = payload as Runnable
                // offer returns false when the queue refuses the runnable. In that case a() is not
                // called, and the message goes to DeviceSurfaceProvider.throwIllegalState.
                if (queue.d.offer(runnable)) {
                    queue.a()
                } else {
                    DeviceSurfaceProvider.throwIllegalState("cannot enqueue any more runnables")
                }
            }

            23 -> {
                val processor = target as DualSurfaceProcessor
                val surfaceOutput = payload as SurfaceOutput
                val surface = surfaceOutput.v1(
                    processor.p,
                    SurfaceCleanupConsumer(
                        2,
                        processor,
                        surfaceOutput
                    )
                )
                // Same as branch 19, except that the cleanup consumer is created with kind 2.
                processor.n.g(surface)
                processor.u[surfaceOutput] = surface
            }

            24 -> {
                val processor = target as DualSurfaceProcessor
                val surfaceRequest = payload as SurfaceRequest
                // As in branch 20, the counter, here r, is incremented before any GL work.
                processor.r++
                val glRenderer = processor.n
                val isFrontCamera = surfaceRequest.f
                val resolution = surfaceRequest.b
                val outputTransform = glRenderer.a
                GLUtils.d(outputTransform, true)
                GLUtils.c(glRenderer.c)
                // The request's f flag picks the texture: true uses n and stores the new texture
                // in v, false uses o and stores it in w.
                val textureId = if (isFrontCamera) glRenderer.n else glRenderer.o
                val surfaceTexture = SurfaceTexture(textureId)
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight())
                val surface = Surface(surfaceTexture)
                surfaceRequest.a(
                    surface,
                    processor.p,
                    SurfaceReleaseConsumer(
                        processor,
                        surfaceTexture,
                        surface
                    )
                )
                if (isFrontCamera) {
                    processor.v = surfaceTexture
                } else {
                    processor.w = surfaceTexture
                    // Only the texture made when f is false gets a frame listener; the one stored
                    // in v receives none here.
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.q)
                }
            }

            25 -> {
                val encoderImpl = target as EncoderImpl
                val completer = payload as CallbackToFutureAdapter.Completer<*>
                encoderImpl.l.remove(completer)
            }

            26 -> {
                @Suppress("UNCHECKED_CAST")
                val entry = target as Map.Entry<Observable.Observer<BufferProvider.State>, *>
                val state = payload as BufferProvider.State
                // Branch 26 takes the observer from the entry's key and ignores its value; branch
                // 27 receives the observer directly.
                val observer = entry.key
                observer.a(state)
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                val observer = target as Observable.Observer<BufferProvider.State>
                val state = payload as BufferProvider.State
                observer.a(state)
            }

            28 -> {
                val wrapper = target as ExtensionEmbeddingBackend.SplitListenerWrapper
                @Suppress("UNCHECKED_CAST")
                val splitInfoList = payload as ArrayList<SplitInfo>
                wrapper.c.accept(splitInfoList)
            }

            else -> {
                // Every taskId above 28 or below 0 lands here, so target must be the tag String
                // and payload the Violation. The violation is logged and then thrown, so this
                // branch never returns normally.
                val tag = target as String
                val violation = payload as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
        }
    }
}
