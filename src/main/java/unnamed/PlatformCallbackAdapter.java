/*
 * Bundles single-method callbacks for camera, Compose text and slot-table, Firebase, transport
 * upload, file-filter and app drawing APIs into one class that holds two captured objects. Each
 * interface method casts firstTarget and secondTarget to the types it expects and then forwards to
 * library or app code. Methods that serve several call sites switch on variant, so an instance
 * only makes sense through the interface and variant it was built for. No field changes after
 * construction; any shared state lives in the captured objects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Range;

import androidx.camera.core.CameraX;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.NoMetadataImageReader;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.core.streamsharing.VirtualCameraControl;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.ReusableRememberObserverHolder;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.R;
import com.sollazo.mobileobservatorypro.draw.MoonDraw;
import com.sollazo.mobileobservatorypro.draw.MoonSpiralDraw;
import com.sollazo.mobileobservatorypro.draw.SunImageLoader;
import com.sollazo.mobileobservatorypro.opengl2.NewSolarSystemOpenGLView;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLEarth;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLSaturn;
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelperOld;
import com.sollazo.mobileobservatorypro.opengl2.TextureFallbackLoader;
import com.sollazo.mobileobservatorypro.presentation.components.spiral.PlanetSpiralConfig;
import com.sollazo.mobileobservatorypro.tools.EarthTextureLayer;
import com.sollazo.mobileobservatorypro.tools.EarthTextureLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;

import timber.log.Timber;

public final class PlatformCallbackAdapter implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, ConnectionTokenProvider, SurfaceRequest.TransformationInfoListener, OnCompleteListener, MoonDraw.OnViewportChangeListener, MoonSpiralDraw.OnSizeChangedListener, SunImageLoader.UpdateImageListener, ImageReaderProxy.OnImageAvailableListener, TextureFallbackLoader, IOSupplier, SlotTableEditor.VisitSlotsInRememberOrderCallback, TextRangeScopeMeasurePolicy, SynchronizationGuard.CriticalSection, AsyncFunction {
    /**
     * Selects a branch only inside attachCompleter, onImageAvailable, load and execute; the other
     * methods ignore it.
     */
    public final int variant;
    public final Object firstTarget;
    public final Object secondTarget;

    public PlatformCallbackAdapter(int i, Object obj, Object obj2) {
        this.variant = i;
        this.firstTarget = obj;
        this.secondTarget = obj2;
    }

    /**
     * This constructor stores the Context in secondTarget and obj in firstTarget, the reverse of
     * the argument order. That matches every method here that reads a Context from secondTarget.
     */
    public PlatformCallbackAdapter(Context context, Object obj, int i) {
        this.variant = i;
        this.secondTarget = context;
        this.firstTarget = obj;
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public final TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        TextLinkScope textLinkScope = (TextLinkScope) this.firstTarget;
        AnnotatedString.Range range = (AnnotatedString.Range) this.secondTarget;
        TextLayoutResult textLayoutResult = (TextLayoutResult) ((SnapshotMutableStateImpl) textLinkScope.a).getValue();
        // With no layout result yet the range measures 0 by 0. The TzEngineLoader argument, 8 here
        // and 9 below, is the only difference between the two empty results.
        if (textLayoutResult == null) {
            return new TextRangeLayoutMeasureResult(0, 0, new TzEngineLoader(8));
        }
        AnnotatedString.Range range2 = TextLinkScope.b(range, textLayoutResult);
        // A null from TextLinkScope.b for the captured range also gives an empty 0 by 0 result.
        if (range2 == null) {
            return new TextRangeLayoutMeasureResult(0, 0, new TzEngineLoader(9));
        }
        // The size and the IntRectSupplier both come from one IntRect, which IntRectKt.b builds
        // from the bounds of k over range2's b to c. The first size value comes from d() and the
        // second from b().
        IntRect intRect = IntRectKt.b(textLayoutResult.k(range2.b, range2.c).getBounds());
        int width = intRect.d();
        int height = intRect.b();
        return new TextRangeLayoutMeasureResult(width, height, new IntRectSupplier(intRect, 0));
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        VirtualCameraControl virtualCameraControl = (VirtualCameraControl) this.firstTarget;
        // Only the first CaptureConfig in the list is read, so the list must be non-empty or
        // get(0) throws IndexOutOfBoundsException. Any later entries are ignored.
        List list = (List) this.secondTarget;
        Void ignored = (Void) obj;
        androidx.camera.core.streamsharing.a sharing = virtualCameraControl.c;
        // When absent, option CaptureConfig.g falls back to 100 and option CaptureConfig.f falls
        // back to 0.
        int firstValue = ((Integer) ((CaptureConfig) list.get(0)).b.g(CaptureConfig.g, 100)).intValue();
        int secondValue = ((Integer) ((CaptureConfig) list.get(0)).b.g(CaptureConfig.f, 0)).intValue();
        SurfaceProcessorNode surfaceProcessorNode = sharing.a.y;
        // When sharing.a.y is null, a failed future carrying a fixed message is returned instead
        // of an exception being thrown, so the failure reaches the caller through the future
        // chain.
        if (surfaceProcessorNode != null) {
            return surfaceProcessorNode.a.b(firstValue, secondValue);
        }
        return Futures.e(new Exception("Failed to take picture: pipeline is not ready."));
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public final boolean b(int i, int i2, Object obj) {
        SlotTableEditor slotTableEditor = (SlotTableEditor) this.firstTarget;
        RememberManager rememberManager = (RememberManager) this.secondTarget;
        // The method returns true only for a RememberObserverHolder, after handing it to
        // rememberManager.g, and for a RecomposeScopeImpl, after calling its e(); every other
        // object yields false.
        if (obj instanceof ComposeNodeLifecycleCallback) {
            int slot = slotTableEditor.d.a[i + 4];
            // A ComposeNodeLifecycleCallback reaches rememberManager.c only when the second
            // argument is 0, and the method returns false in both cases.
            if (i2 == 0) {
                rememberManager.c((ComposeNodeLifecycleCallback) obj);
            }
        } else if (!(obj instanceof ReusableRememberObserverHolder)) {
            if (obj instanceof RememberObserverHolder) {
                rememberManager.g((RememberObserverHolder) obj);
                return true;
            }
            if (obj instanceof RecomposeScopeImpl) {
                ((RecomposeScopeImpl) obj).e();
                return true;
            }
        }
        return false;
    }

    @Override // com.sollazo.mobileobservatorypro.draw.MoonSpiralDraw.OnSizeChangedListener
    public final void onSizeChanged(int i, int i2) {
        PlanetSpiralConfig planetSpiralConfig = (PlanetSpiralConfig) this.firstTarget;
        Function2 function2 = (Function2) this.secondTarget;
        // Logs both values, labelled numSteps and stepSeconds and prefixed by the config's label.
        // Only then are they forwarded, unchanged and in the same order, to the captured
        // two-argument callback.
        Timber.Forest.b(CommonHelpers.logAndBuild(Timber.Forest, planetSpiralConfig.label, "Canvas size changed: numSteps=", i, ", stepSeconds=").append(i2).toString());
        function2.invoke(Integer.valueOf(i), Integer.valueOf(i2));
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int i = this.variant;
        Object obj = this.secondTarget;
        Object obj2 = this.firstTarget;
        // The reader passed in is ignored, and the delegate listener in secondTarget is given the
        // wrapper in firstTarget instead. That wrapper is a NoMetadataImageReader for variant 10
        // and a SafeCloseImageReaderProxy for every other variant.
        switch (i) {
            case 10:
                NoMetadataImageReader noMetadataImageReader = (NoMetadataImageReader) obj2;
                ((ImageReaderProxy.OnImageAvailableListener) obj).onImageAvailable(noMetadataImageReader);
                break;
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) obj2;
                ((ImageReaderProxy.OnImageAvailableListener) obj).onImageAvailable(safeCloseImageReaderProxy);
                break;
        }
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.firstTarget;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.secondTarget;
        // YUV is chosen only when surfaceRequest.c.a() and transformationInfo.e() are both true;
        // any other combination gives DEFAULT.
        GLUtils.InputFormat inputFormat = surfaceRequest.c.a() && transformationInfo.e() ? GLUtils.InputFormat.YUV : GLUtils.InputFormat.DEFAULT;
        OpenGlRenderer openGlRenderer = defaultSurfaceProcessor.n;
        // GLUtils.d and GLUtils.c run on every update, before the format comparison.
        GLUtils.d(openGlRenderer.a, true);
        GLUtils.c(openGlRenderer.c);
        // The renderer is reconfigured through k(m) only when the format actually changes, so a
        // repeated update with the same format leaves it untouched.
        if (openGlRenderer.l != inputFormat) {
            openGlRenderer.l = inputFormat;
            openGlRenderer.k(openGlRenderer.m);
        }
    }

    @Override // com.sollazo.mobileobservatorypro.draw.MoonDraw.OnViewportChangeListener
    public final void onViewportChanged(float f, float f2, float f3) {
        Function1 function1 = (Function1) this.firstTarget;
        Function2 function2 = (Function2) this.secondTarget;
        // The first value goes to the one-argument callback before the other two go to the
        // two-argument callback, so the second callback runs only after the first returns.
        function1.invoke(Float.valueOf(f));
        function2.invoke(Float.valueOf(f2), Float.valueOf(f3));
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public final Object get() throws IOException {
        SizeFileFilter sizeFileFilter = (SizeFileFilter) this.firstTarget;
        // The flag passed to c is true exactly when p differs from whether the file is smaller
        // than q. For example, with p false, a 50-byte file and q equal to 100, size < q is true,
        // so c(true) is called. An IOException from Files.size propagates to the caller.
        return sizeFileFilter.c(sizeFileFilter.p != (Files.size((Path) this.secondTarget) < sizeFileFilter.q));
    }

    @Override // com.google.firebase.database.connection.ConnectionTokenProvider
    public final void getToken(boolean z, ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        // Delegates entirely to Context.a, passing the captured TokenProvider and
        // ScheduledExecutorService together with the boolean flag and the callback.
        com.google.firebase.database.core.Context.a((TokenProvider) this.firstTarget, (ScheduledExecutorService) this.secondTarget, z, getTokenCallback);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned object is the debug tag of the future that CallbackToFutureAdapter builds.
        // Variants 0, 3, 6 and 16 have their own branches and every other value takes the default,
        // so the captured objects must fit the chosen branch or the casts fail.
        int i = this.variant;
        Object obj2 = this.secondTarget;
        Object obj3 = this.firstTarget;
        switch (i) {
            case 0: {
                CameraX cameraX = (CameraX) obj3;
                Context context = (Context) obj2;
                Object shared = CameraX.s;
                Executor executor = cameraX.d;
                // The start time is read on the calling thread before the task is queued, so it
                // marks the moment of the request rather than the moment the executor runs the
                // task.
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new androidx.camera.core.b(1, jElapsedRealtime, context, cameraX, completer, executor));
                return "CameraX initInternal";
            }
            case 3: {
                Job job = (Deferred) obj3;
                String str = (String) obj2;
                // The completer goes to a MultiLambda that is registered on the Deferred through
                // job.x, and the captured String becomes the tag.
                job.x(new MultiLambda(17, completer, job));
                return str;
            }
            case 6: {
                Executor executor = (SerialExecutor) obj3;
                SkyViewDateUpdater skyViewDateUpdater = (SkyViewDateUpdater) obj2;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                // The same AtomicBoolean goes both to the cancellation listener, which runs on
                // DirectExecutor, and to the ActionRunnable queued on the serial executor, linking
                // cancellation to the queued work.
                completer.addCancellationListener(new FlagSetterRunnable(atomicBoolean, 0), DirectExecutor.INSTANCE);
                executor.execute(new ActionRunnable(11, atomicBoolean, completer, skyViewDateUpdater));
                return "setForegroundAsync";
            }
            case 16: {
                SurfaceRequest surfaceRequest = (SurfaceRequest) obj3;
                AtomicReference reference = (AtomicReference) obj2;
                Range range = SurfaceRequest.q;
                // The completer is only stored in the shared AtomicReference, so the future stays
                // pending until something reads that reference and completes it. The tag includes
                // the request's hashCode.
                reference.set(completer);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            default: {
                // This branch has the same shape as variant 6, but uses a plain Executor and a
                // Function0, FlagSetterRunnable argument 1 and ActionRunnable code 20, and its tag
                // is Unit.INSTANCE.
                Executor executor = (Executor) obj3;
                Function0 function0 = (Function0) obj2;
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                completer.addCancellationListener(new FlagSetterRunnable(atomicBoolean, 1), DirectExecutor.INSTANCE);
                executor.execute(new ActionRunnable(20, atomicBoolean, completer, function0));
                return Unit.INSTANCE;
            }
        }
    }

    @Override // com.sollazo.mobileobservatorypro.draw.SunImageLoader.UpdateImageListener
    public final void onConditionChanged(String str) {
        Context context = (Context) this.secondTarget;
        NewSolarSystemOpenGLView newSolarSystemOpenGLView = (NewSolarSystemOpenGLView) this.firstTarget;
        NewSolarSystemOpenGLView.Companion companion = NewSolarSystemOpenGLView.Companion;
        // A null condition is ignored. Each non-null one starts its own Thread running
        // ActionRunnable 15 with the string, the Context and the view, so repeated changes can run
        // at the same time.
        if (str != null) {
            new Thread(new ActionRunnable(15, str, context, newSolarSystemOpenGLView)).start();
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Hands the captured service and Intent, plus the completed Task, to
        // EnhancedIntentService.b.
        EnhancedIntentService.b((EnhancedIntentService) this.firstTarget, (Intent) this.secondTarget, task);
    }

    @Override // com.sollazo.mobileobservatorypro.opengl2.TextureFallbackLoader
    public final Bitmap load(int i) {
        int i2 = this.variant;
        Object obj = this.firstTarget;
        Object obj2 = this.secondTarget;
        switch (i2) {
            case 11: {
                EarthTextureLayer[] layers = (EarthTextureLayer[]) obj;
                Context context = (Context) obj2;
                int stable = OpenGLEarth.$stable;
                // getOrNull turns a negative or out-of-range index into null instead of an
                // exception, so with three layers load(5) returns null without calling the loader.
                // A null element also gives null.
                EarthTextureLayer earthTextureLayer = (EarthTextureLayer) ArraysKt.getOrNull(layers, i);
                if (earthTextureLayer == null) {
                    return null;
                }
                return EarthTextureLoader.loadWithFallback(context, earthTextureLayer);
            }
            default: {
                // Every variant other than 11 ignores the index. It loads the ring bitmap from its
                // resource under the key saturnrings, through the ObjectCoordinatesManager
                // instance obtained for the Context and Saturn's date position.
                Context context = (Context) obj2;
                ShaderHelperOld openGLSaturn = (OpenGLSaturn) obj;
                int stable = OpenGLSaturn.$stable;
                return ObjectCoordinatesManager.Companion.getInstance(context, openGLSaturn.getDatePosition()).loadCachedBitmap(context, R.drawable.map_saturn_ring_4096, "saturnrings");
            }
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.variant;
        Object obj = this.secondTarget;
        Uploader uploader = (Uploader) this.firstTarget;
        switch (i) {
            // Variant 18 passes the captured Iterable to uploader.c.Q, while every other variant
            // expects a HashMap of String keys to Integer counts.
            case 18:
                uploader.c.Q((Iterable) obj);
                return null;
            default:
                // One e call is made per entry, with the count widened to long and the reason
                // INVALID_PAYLOD. A map holding key a with value 3 gives e(3, INVALID_PAYLOD, a),
                // and an empty map makes no calls. Both branches return null.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) obj).entrySet()) {
                    ClientHealthMetricsStore metricsStore = uploader.i;
                    long count = ((Integer) entry.getValue()).intValue();
                    metricsStore.e(count, LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }
}
