/*
 * Runs one of twenty-one small tasks chosen by actionId, casting first, second and third to
 * whatever that task needs. The tasks forward camera capture results and failures, cancel
 * unfinished work by name, report work completion to listeners, build and show an object-selection
 * dialog, load a sun bitmap, show an error toast, and complete futures through a Completer. Cases
 * 11, 19 and the final branch use an AtomicBoolean as a cancellation flag: case 19 sets it, and
 * the other two skip their work once it is set. Every branch returns right after its work, and any
 * actionId from 20 up, or below 0, goes to the final branch.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.camera.camera2.adapter.CaptureResultAdapter
import androidx.camera.camera2.impl.CameraCallbackMap
import androidx.camera.camera2.pipe.RequestMetadata
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import androidx.fragment.app.FragmentTransitionImpl
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecKt
import androidx.work.impl.utils.CancelWorkRunnable

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.EnhancedIntentService
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectClickManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.draw.DrawingTools
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonCloseupGLSurfaceView
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView
import com.sollazo.mobileobservatorypro.tools.NightLayout

import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

// Runs one of several small tasks; actionId selects which one and how the three arguments are used.
class ActionRunnable(
    val actionId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    /**
     * Stores the capture callback as first, the request metadata as second and the result as
     * third, keeping the argument order that cases 1 and 2 read. The cameraCallbackMap argument is
     * not stored.
     */
    constructor(
        cameraCaptureCallback: CameraCaptureCallback,
        cameraCallbackMap: CameraCallbackMap,
        requestMetadata: RequestMetadata,
        result: Any?,
        actionId: Int
    ) : this(actionId, cameraCaptureCallback, requestMetadata, result)

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun run() {
        // Only case 16 uses this flag. It stays true when the work future's result cannot be read.
        var reschedule = true
        when (actionId) {
            0 -> {
                (first as BufferedAudioStream).e.a(second as AudioStream.AudioStreamCallback, third as Executor)
                return
            }
            1 -> {
                (first as CameraCaptureCallback).b(CameraCallbackMap.f(second as RequestMetadata), third as CaptureResultAdapter)
                return
            }
            2 -> {
                (first as CameraCaptureCallback).c(CameraCallbackMap.f(second as RequestMetadata), third as CameraCaptureFailure)
                return
            }
            3 -> {
                val availableCameras = first as ArrayList<*>
                val observer = second as Observer<Any?>
                val cameraId = third as String
                try {
                    // Picks the first camera whose m() equals the requested id. When none matches,
                    // or its d() is null, nothing is registered.
                    val cameraInfoInternal =
                            availableCameras.firstOrNull { (it as CameraInfoInternal).m() == cameraId } as CameraInfoInternal?
                    if (cameraInfoInternal != null) {
                        val liveData = cameraInfoInternal.d()
                        if (liveData != null) {
                            // The observer is handed to liveData.j only for a matching camera with
                            // non-null live data.
                            liveData.j(observer)
                            return
                        }
                    }
                    return
                } catch (ignored: IllegalArgumentException) {
                }
                // An IllegalArgumentException from the lookup is swallowed, so the task ends
                // quietly without registering.
                return
            }
            4 -> {
                val workDatabase = first as WorkDatabase
                val name = second as String
                val workManagerImpl = third as WorkManagerImpl
                // Each unfinished work spec with this name is cancelled one by one through
                // CancelWorkRunnable.a; an empty result does nothing.
                for (workSpecId in workDatabase.workSpecDao().getUnfinishedWorkWithName(name)) {
                    CancelWorkRunnable.a(workManagerImpl, workSpecId)
                }
                return
            }
            5 -> {
                val celestialObjectClickManager = first as CelestialObjectClickManager
                val celestialObjectCollection = second as CelestialObjectCollection
                val context = third as Context
                // Any earlier dialog is dismissed before the new one is built, because the manager
                // keeps only one currentDialog.
                celestialObjectClickManager.dismissDialog()
                val builder = AlertDialog.Builder(context, R.style.MyDialogFragmentStyle)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.simple_dialog, null)
                (dialogView.findViewById<View>(R.id.textViewTitle)!! as TextView)
                        .setText(context.getString(R.string.SelectObject))
                dialogView.findViewById<View>(R.id.imageViewClose)!!
                        .setOnClickListener(CloseDialogClickListener(celestialObjectClickManager, 0))
                val linearLayout = dialogView.findViewById<View>(R.id.linearLayoutContent)!! as LinearLayout
                val scrollView = dialogView.findViewById<View>(R.id.scrollView) as ScrollView
                val arrayList = ArrayList<View>()
                val dimension =
                        context.getResources()
                                .getDimension(R.dimen.ImageViewObjectListHeightCelestialObjects).toInt()
                val iterator = celestialObjectCollection.objects.iterator()
                // The counter numbers only the rows that are shown, so skipped faint stars leave
                // no gaps in the numbering.
                var counter = 1
                while (iterator.hasNext()) {
                    val celestialObject = iterator.next() as CelestialObject
                    // Each object is updated to the manager's observation time before its
                    // magnitude and label are read.
                    celestialObject.update(
                            celestialObjectClickManager.observationModel.observationTimeSeconds)
                    // Faint stars are left out of the list.
                    if (CelestialObjectFactory.getObjectType(celestialObject.name)
                                    != CelestialObjectFactory.Type.Star
                            || !(celestialObject.magnitude > 4.0f)) {
                        val itemView =
                                LayoutInflater.from(context)
                                        .inflate(R.layout.select_object_item, linearLayout, false)
                        val imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
                        val counterView = itemView.findViewById<View>(R.id.textViewCounter) as TextView
                        val nameView = itemView.findViewById<View>(R.id.textViewName) as TextView
                        val typeView = itemView.findViewById<View>(R.id.textViewType) as TextView
                        // A star with magnitude 4.5 is skipped and one at exactly 4.0 is kept; an
                        // object of any other type is always kept.
                        counterView.setText("" + counter)
                        imageView.setImageResource(celestialObject.getIconResId(context))
                        val layoutParams = imageView.getLayoutParams() as RelativeLayout.LayoutParams
                        layoutParams.height = dimension
                        layoutParams.width = dimension
                        imageView.setLayoutParams(layoutParams)
                        nameView.setText(Html.fromHtml(celestialObject.getLabel(context)))
                        val magnitude = celestialObject.magnitude
                        // Magnitudes below -30 are left out of the text, so only the type string
                        // shows. Otherwise the text is the type, a comma, the mag label, an equals
                        // sign and the magnitude formatted by formatByPrecision with precision 1.
                        if (magnitude < -30.0f) {
                            typeView.setText(
                                    Html.fromHtml(celestialObject.basis.getTypeString(context)))
                        } else {
                            typeView.setText(
                                    Html.fromHtml(
                                            celestialObject.basis.getTypeString(context)
                                                    + ", "
                                                    + context.getString(R.string.mag)
                                                    + "="
                                                    + NiceLayout.formatByPrecision(magnitude, 1)))
                        }
                        // The view carries its celestial object as its tag, and the click listener
                        // gets the manager and context.
                        itemView.setTag(celestialObject)
                        itemView.setOnClickListener(
                                SelectObjectClickListener(
                                        0,
                                        celestialObjectClickManager,
                                        context))
                        arrayList.add(itemView)
                        counter++
                    }
                }
                // Rows are added only after the whole collection has been walked, so the counter
                // and the list size agree.
                for (index in 0 until arrayList.size) {
                    linearLayout.addView(arrayList[index])
                }
                val scrollParams = scrollView.getLayoutParams()!! as LinearLayout.LayoutParams
                // The scroll area shows at most four rows, each 1.2 times the icon size truncated
                // to an int. An icon size of 50 gives rows of 60, so six items give 240 and two
                // give 120; an empty list gives a height of 0.
                scrollParams.height = Math.min(arrayList.size, 4) * (dimension * 1.2f).toInt()
                scrollView.setLayoutParams(scrollParams)
                builder.setView(dialogView)
                val dialog = builder.create()
                // The dialog is stored on the manager before the window is configured, because the
                // following steps read it back through currentDialog.
                celestialObjectClickManager.currentDialog = dialog
                dialog!!.setCanceledOnTouchOutside(true)
                val window = celestialObjectClickManager.currentDialog!!.getWindow()!!
                val attributes = window.getAttributes()
                attributes.width = -2
                attributes.height = -2
                attributes.gravity = 80
                attributes.dimAmount = 0.0f
                celestialObjectClickManager.currentDialog!!.getWindow()!!.setAttributes(attributes)
                val dialogWindow = celestialObjectClickManager.currentDialog!!.getWindow()!!
                // Window flag 32 is set and flag 2 is cleared before the dialog is shown.
                dialogWindow.setFlags(32, 32)
                dialogWindow.clearFlags(2)
                celestialObjectClickManager.currentDialog!!.show()
                val nightLayout = NightLayout(context, null)
                // The NightLayout is attached only after show has been called on the dialog.
                nightLayout.attachToDialog(celestialObjectClickManager.currentDialog!!)
                return
            }
            6 -> {
                CrashlyticsCore.i(
                        first as CrashlyticsCore, second as Throwable, third as Map<String, String>)
                return
            }
            7 -> {
                // Only second and third are used: the rectangle and view go to
                // FragmentTransitionImpl.j, and first is ignored.
                FragmentTransitionImpl.j(third as Rect, second as View)
                return
            }
            8 -> {
                val processor = first as DefaultSurfaceProcessor
                val runnable = second as Runnable
                val runnable2 = third as Runnable
                // processor.w picks which of the two runnables runs; exactly one of them runs.
                if (processor.w) {
                    runnable.run()
                } else {
                    runnable2.run()
                }
                return
            }
            9 -> {
                val processor = first as DualSurfaceProcessor
                val runnable3 = second as Runnable
                val runnable4 = third as Runnable
                // Same choice as case 8, made by processor.s.
                if (processor.s) {
                    runnable3.run()
                } else {
                    runnable4.run()
                }
                return
            }
            10 -> {
                EnhancedIntentService.a(
                        first as EnhancedIntentService,
                        second as Intent,
                        third as TaskCompletionSource<Void>)
                return
            }
            11 -> {
                val cancelled = first as AtomicBoolean
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                val unitCallable = third as UnitCallable
                if (!cancelled.get()) {
                    try {
                        // Runs the callable only when the flag has not been set. On success the
                        // completer gets null through b, and any Throwable goes to d. When the
                        // flag is set, the completer is left untouched.
                        unitCallable.invoke()
                        completer.b(null)
                    } catch (th: Throwable) {
                        completer.d(th)
                    }
                }
                return
            }
            12 -> {
                // Forwards the two live data objects and the mapping live data to
                // MappingRedirectableLiveData.n.
                MappingRedirectableLiveData.n(
                        first as LiveData<Any?>,
                        second as MappingRedirectableLiveData<Any?>,
                        third as LiveData<Any?>)
                return
            }
            13 -> {
                val navController = first as NavHostController
                val routeMapper = second as Function1<Any?, Any?>
                val route = third as String
                // The mapper must return a String for the route. The original route also goes into
                // DaoQueryFunction3, which is passed along with it.
                navController.e(
                        routeMapper.invoke(route) as String,
                        DaoQueryFunction3(route, 17))
                return
            }
            14 -> {
                val closeupView = first as MoonCloseupGLSurfaceView
                val onSun = second as Function2<*, *, *>
                val moonCloseupGLSurfaceView = third as MoonCloseupGLSurfaceView
                // The capture callback is queued on the first view's renderer through
                // runOnRenderer and is given the onSun function and the third view.
                closeupView.runOnRenderer(
                        MoonCloseupCaptureCallback(onSun, moonCloseupGLSurfaceView, 1))
                return
            }
            15 -> {
                val filename = first as String
                val context = second as Context
                val surfaceView = third as NewSolarSystemOpenGLView
                try {
                    // A null bitmap from decodeFile fails the !! check. Like any other exception
                    // here, it is caught and logged under the NewSolarSystemOpenGLView tag instead
                    // of being thrown.
                    val originalBitmap = BitmapFactory.decodeFile(filename)!!
                    // The bitmap is cut to a circle with 120f, then passed to adjustBrightness
                    // with 30f.
                    val circleSun = DrawingTools.createCircleBitmap(originalBitmap, 120f)
                    val scaleSun = DrawingTools.adjustBrightness(circleSun, 30f)
                    // The finished bitmap is posted to a Handler on the context's main looper,
                    // together with the surface view, through HandlerRunnable.
                    Handler(context.getMainLooper())
                            .post(
                                    HandlerRunnable(
                                            17,
                                            surfaceView,
                                            scaleSun))
                } catch (e: Exception) {
                    val forest = Timber.a
                    forest.l("NewSolarSystemOpenGLView")
                    forest.c("Error decoding sun bitmap", e)
                }
                return
            }
            16 -> {
                val processor = first as Processor
                val future = second as ListenableFuture<*>
                val workerWrapper = third as WorkerWrapper
                try {
                    // A false result turns rescheduling off. If get is interrupted or the work
                    // failed, reschedule stays true.
                    reschedule = future.get() as Boolean
                } catch (ignored: InterruptedException) {
                    // Reschedule when the result cannot be read.
                } catch (ignored: ExecutionException) {
                    // Reschedule when the result cannot be read.
                }

                // Everything below runs under processor.k, so the check of the worker, the logging
                // and the listener calls happen as one step with respect to other code that locks
                // the same object.
                synchronized(processor.k) {
                    val id = WorkSpecKt.a(workerWrapper.a)
                    val workSpecId = id.a
                    // processor.c runs only when processor.d returns this same wrapper instance
                    // (reference equality), so a different wrapper under the same id is left
                    // alone.
                    if (processor.d(workSpecId) === workerWrapper) {
                        processor.c(workSpecId)
                    }
                    Logger.e()
                            .a(
                                    Processor.l,
                                    processor.javaClass.getSimpleName()
                                            + " "
                                            + workSpecId
                                            + " executed; reschedule = "
                                            + reschedule)
                    val listeners = processor.j
                    // Every listener in processor.j gets the id and the final reschedule value. If
                    // the future gave false, each listener sees false; if get threw, each sees
                    // true.
                    for (index in 0 until listeners.size) {
                        (listeners[index] as ExecutionListener).c(id, reschedule)
                    }
                }
                return
            }
            17 -> {
                val activity = first as Activity
                val shaderProgram = second as String
                val graphics = third as String
                val shaderLine = "Shader program: " + shaderProgram + "\n"
                val deviceLine = "Device: " + Build.MODEL + "\n"
                val graphicsLine = "Graphics: " + graphics + "\n\n"
                // The text names the shader program, the device model and the graphics string,
                // each on its own line, and the toast is shown at once.
                Toast.makeText(
                        activity,
                        "Sky View initialization failed.\n\n" + shaderLine + deviceLine + graphicsLine
                                + "This appears to be a driver issue. Please report this bug.",
                        1).show()
                return
            }
            18 -> {
                val node = first as SurfaceProcessorNode
                // Forwards the input edge and the output entry to node.a.
                node.a(second as SurfaceEdge, third as Map.Entry<SurfaceProcessorNode.OutConfig, SurfaceEdge>)
                return
            }
            19 -> {
                val cancelled = first as AtomicBoolean
                val sessionBuilder = second as SessionConfig.Builder
                val callback = third as CameraCaptureCallback
                // Preconditions.i is called with the result of Threads.b() and the main-thread
                // message before any state changes.
                Preconditions.i(Threads.b(), "Surface update cancellation should only occur on main thread.")
                // The flag is set before sessionBuilder.n(callback), so the flag already reads as
                // set when that call runs.
                cancelled.set(true)
                sessionBuilder.n(callback)
                return
            }
            else -> {
                val cancelled = first as AtomicBoolean
                val completer2 = second as CallbackToFutureAdapter.Completer<Any?>
                val block = third as Function0<*>
                if (!cancelled.get()) {
                    try {
                        // Same as case 11, except the completer gets the block's return value
                        // instead of null.
                        completer2.b(block.invoke())
                    } catch (th: Throwable) {
                        completer2.d(th)
                    }
                }
                return
            }
        }
    }
}
