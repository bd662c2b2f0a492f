/*
 * Adapts many callback interfaces onto one class. Each instance holds a target object and an
 * integer kind, and every interface method casts the target to the type its branch needs and
 * forwards the call to it. Within a method the kind picks the branch, and any kind the switch does
 * not list takes the default branch. The kind and target given to the constructor must agree,
 * because every branch casts without checking and a mismatch throws ClassCastException. The
 * shutdown branch of attachCompleter builds a second instance of this class to create the
 * repository's deinit future.
 */
package unnamed;

import android.util.Range;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.RotationProvider;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.Arrangement$Start$1;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.sollazo.mobileobservatorypro.WidgetLocationListener;
import com.sollazo.mobileobservatorypro.firebase.AuroraMessagingService;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.JobSupport;

import org.apache.commons.compress.compressors.lz4.FramedLZ4CompressorInputStream;
import org.apache.commons.compress.compressors.lz77support.AbstractLZ77CompressorInputStream;
import org.apache.commons.compress.compressors.snappy.FramedSnappyCompressorInputStream;
import org.apache.commons.compress.utils.ByteUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.FilterCollectionWriter;
import org.json.JSONException;

public final class DispatchingCallback implements ByteUtils.ByteSupplier, Function, ActivityResultCallback, androidx.arch.core.util.Function, Deferred.DeferredHandler, Arrangement.SpacingAlignmentCalculator, OnSuccessListener, AccessibilityViewCommand, RotationProvider.Listener, CallbackToFutureAdapter.Resolver, ObjectConstructor, Continuation, Transformer, IOConsumer, ImageCapture.ScreenFlashListener {

    /**
     * Picks the branch in apply, then, getAsByte, attachCompleter, onSuccess, construct, accept
     * and handle. The same number means different things in different methods, and any value a
     * method's switch does not list takes that method's default branch.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match what the branch for kind casts
     * it to.
     */
    public final Object target;

    @Override
    public Object apply(Object object2) {
        // Serves both function interfaces. Kinds 1, 2, 4 and 22 have their own branches, and every
        // other kind treats the target as the session event logger.
        switch (this.kind) {
            case 1: {
                return ((Network) this.target).f(object2);
            }
            case 2: {
                ValueGraph graph = (ValueGraph) this.target;
                EndpointPair pair = (EndpointPair) object2;
                Object value = graph.e(pair.n, pair.o);
                // A missing value for the endpoint pair throws NullPointerException here instead
                // of returning null.
                Objects.requireNonNull(value);
                return value;
            }
            case 4: {
                Range range = (Range) this.target;
                ZoomState zoomState = (ZoomState) object2;
                // The current ratio and range bounds read here go into the returned state. min,
                // max and ratio below are the same values read again for the linear computation.
                float zoomRatio = zoomState.c();
                float upper = (Float) range.getUpper();
                float lower = (Float) range.getLower();
                float ratio = zoomState.c();
                float min = (Float) range.getLower();
                float max = (Float) range.getUpper();
                // Stays 0 when the range is a single point, which also keeps the division below
                // from dividing by zero. A ratio at the lower bound also yields 0, and one at the
                // upper bound yields exactly 1.
                float linearZoom = 0.0f;
                if (max != min) {
                    if (ratio == max) {
                        linearZoom = 1.0f;
                    } else if (ratio != min) {
                        // linear zoom is interpolated on the reciprocal of the ratio
                        float inverseMin = 1.0f / min;
                        // Example: min 1, max 4, ratio 2 gives (0.5 - 1) / (0.25 - 1) = 0.667,
                        // more than the 0.333 a plain linear scale from 1 to 4 would give.
                        linearZoom = (1.0f / ratio - inverseMin) / (1.0f / max - inverseMin);
                    }
                }
                return ImmutableZoomState.d(zoomRatio, upper, lower, linearZoom);
            }
            case 22: {
                EncoderImpl encoder = (EncoderImpl) this.target;
                // The argument is unboxed, so a null timestamp throws NullPointerException before
                // the encoder is reached.
                long timestamp = (Long) object2;
                Range ignored = EncoderImpl.G;
                return encoder.r(timestamp);
            }
            default: {
                // Any kind other than 1, 2, 4 and 22 lands here and passes the target and the
                // argument to the static EventGDTLogger.a.
                return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) object2);
            }
        }
    }

    /**
     * Takes target first and kind second, the reverse of the field order; the shutdown branch
     * below calls it as (repository, 13).
     */
    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRotationChanged(int rotation) {
        // Kind is not checked here: the target must be a LifecycleCameraController.
        CameraController controller = (LifecycleCameraController) this.target;
        // The new rotation is stored on the controller before any use case is touched.
        controller.p = rotation;
        ImageAnalysis imageAnalysis = controller.d;
        // The analysis use case, and the video use case below, run their follow-up call only when
        // F returns true for the new rotation. The capture use case in c is always given the
        // rotation.
        if (imageAnalysis.F(rotation)) {
            imageAnalysis.N();
        }
        controller.c.P(rotation);
        VideoCapture videoCapture = controller.e;
        if (videoCapture.F(rotation)) {
            videoCapture.V();
        }
    }

    @Override
    public Object then(Task task) throws InterruptedException, ExecutionException, JSONException {
        // Kind 20 hands the target to CrashlyticsWorker.d as a Runnable; every other kind hands it
        // to CrashlyticsWorker.e as a SuccessContinuation.
        switch (this.kind) {
            case 20: {
                return CrashlyticsWorker.d((Runnable) this.target, task);
            }
            default: {
                return CrashlyticsWorker.e((SuccessContinuation) this.target, task);
            }
        }
    }

    /**
     * The State is read on each result, so the function it holds when the result arrives is the
     * one invoked, not the one held when this callback was built.
     */
    @Override
    public void onActivityResult(Object object) {
        ((Function1) ((State) this.target).getValue()).invoke(object);
    }

    @Override
    public int getAsByte() throws IOException {
        // Returns one byte per call as 0 to 255, or -1 at end of stream. Kinds 0 and 28 delegate
        // to the stream's g, and any other kind reads the snappy stream directly.
        switch (this.kind) {
            case 0: {
                return ((AbstractLZ77CompressorInputStream) this.target).g();
            }
            case 28: {
                FramedLZ4CompressorInputStream stream = (FramedLZ4CompressorInputStream) this.target;
                byte[] ignored = FramedLZ4CompressorInputStream.B;
                return stream.g();
            }
            default: {
                FramedSnappyCompressorInputStream stream = (FramedSnappyCompressorInputStream) this.target;
                byte[] ignored = FramedSnappyCompressorInputStream.z;
                // stream.a(1L) runs only when a byte arrived, so at end of stream -1 is returned
                // without that call.
                int read = stream.o.read();
                int result = -1;
                if (read != -1) {
                    stream.a(1L);
                    // A read of 200 stays 200; the mask keeps the result within 0 to 255.
                    result = read & 0xff;
                }
                return result;
            }
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch hands the completer to whatever will later resolve it and returns a label
        // string for the future.
        switch (this.kind) {
            case 13: {
                CameraRepository repository = (CameraRepository) this.target;
                // Stored under the repository lock that the shutdown branch also holds. The
                // getFuture call there runs this branch on the same thread while that lock is
                // held, and Java's reentrant monitors let it enter again.
                synchronized (repository.a) {
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 14: {
                CameraX cameraX = (CameraX) this.target;
                Object ignored = CameraX.s;
                // Shutdown order: the call on n runs first, then the rotation provider is stopped
                // if o.d() is true, then every camera is released. The caller's completer is
                // resolved only after the repository's deinit future completes.
                cameraX.n.g();
                if (cameraX.o.d()) {
                    androidx.camera.core.RotationProvider rotationProvider = (androidx.camera.core.RotationProvider) cameraX.o.getValue();
                    synchronized (rotationProvider.a) {
                        rotationProvider.b.disable();
                        rotationProvider.c.clear();
                        // Disabling, clearing the listeners and resetting d to -1 all happen
                        // together under the provider's own lock.
                        rotationProvider.d = -1;
                    }
                }
                CameraRepository repository = cameraX.a;
                ListenableFuture future;
                synchronized (repository.a) {
                    boolean empty = repository.b.isEmpty();
                    future = repository.d;
                    // With no cameras left, a deinit future already pending is reused; otherwise
                    // Futures.g(null) supplies the future.
                    if (empty) {
                        if (future == null) {
                            future = Futures.g(null);
                        }
                    } else {
                        // Only one deinit future is created, so a repeated shutdown while one is
                        // pending gets the same future.
                        if (future == null) {
                            future = CallbackToFutureAdapter.getFuture(new DispatchingCallback(repository, 13));
                            repository.d = future;
                        }
                        // Cameras move from b into c before release starts, and each release
                        // completion runs DispatchingRunnable kind 6 for that camera. b is cleared
                        // afterwards, so a later call finds it empty.
                        repository.c.addAll(repository.b.values());
                        for (CameraInternal internal : (Collection<CameraInternal>) repository.b.values()) {
                            internal.release().addListener(new DispatchingRunnable(6, repository, internal), CameraXExecutors.a());
                        }
                        repository.b.clear();
                    }
                }
                // Whichever future was chosen, DispatchingRunnable kind 8 runs on cameraX.d once
                // it completes, carrying the caller's completer.
                future.addListener(new DispatchingRunnable(8, cameraX, completer), cameraX.d);
                return "CameraX shutdownInternal";
            }
            // Any other kind registers a CompleterHandler of kind 18, wrapping the completer, with
            // the job through x.
            default: {
                ((JobSupport) this.target).x(new CompleterHandler(completer, 18));
                return "Job.asListenableFuture";
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Kinds 8, 9 and 10 route the result to the three subscription callbacks; kind 15 and
        // every other kind pass it to the widget location listener.
        switch (this.kind) {
            case 8: {
                AuroraMessagingService.invokeKpSubscribeCallback((SubscriptionCallback) this.target, object);
                return;
            }
            case 9: {
                AuroraMessagingService.invokeAuroraVisibilitySubscribeCallback((SubscriptionCallback) this.target, object);
                return;
            }
            case 10: {
                AuroraMessagingService.invokeXrayFlareSubscribeCallback((SubscriptionCallback) this.target, object);
                return;
            }
            case 15: {
                ((WidgetLocationListener) this.target).invoke(object);
                return;
            }
            // Same action as kind 15.
            default: {
                ((WidgetLocationListener) this.target).invoke(object);
                return;
            }
        }
    }

    /**
     * Ignores kind: the target must be a CompletableDeferred, and it is handed Unit through B
     * because completion carries no value.
     */
    @Override
    public void onCompleted() {
        ((CompletableDeferred) this.target).B(Unit.INSTANCE);
    }

    @Override
    public boolean h(View view) {
        // The boolean from the drag handle's c is returned as the command's result.
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int ignored = BottomSheetDragHandleView.A;
        return bottomSheetDragHandleView.c();
    }

    @Override
    public Object construct() {
        // Kind 16 invokes a stored no-argument constructor. Every other kind treats the target as
        // a Class and creates the instance through UnsafeAllocator.
        switch (this.kind) {
            case 16: {
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    // Constructor.newInstance treats a null argument array as zero arguments.
                    instance = constructor.newInstance(null);
                } catch (InstantiationException instantiationException) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", instantiationException);
                } catch (InvocationTargetException invocationTargetException) {
                    // The constructor's own exception, taken from getCause, is passed on instead
                    // of the reflective wrapper.
                    ExceptionHelper.raise("Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args", invocationTargetException.getCause());
                } catch (IllegalAccessException illegalAccessException) {
                    ReflectionHelper.RecordHelper ignored = ReflectionHelper.a;
                    ExceptionHelper.raise("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", illegalAccessException);
                }
                return instance;
            }
            default: {
                Class type = (Class) this.target;
                try {
                    return UnsafeAllocator.a.a(type);
                } catch (Exception exception) {
                    // Any failure is rethrown unchecked, with the type named in the message.
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", exception);
                }
            }
        }
    }

    @Override
    public void accept(Object object) throws IOException {
        // Kind 25 appends the whole CharSequence; any other kind writes the target as a char
        // array.
        if (this.kind == 25) {
            CharSequence sequence = (CharSequence) this.target;
            Writer writer = (Writer) object;
            int ignored = FilterCollectionWriter.p;
            writer.append(sequence);
            return;
        }
        char[] chars = (char[]) this.target;
        Writer writer = (Writer) object;
        int ignored = FilterCollectionWriter.p;
        writer.write(chars);
    }

    @Override
    public int e(int n10, LayoutDirection layoutDirection) {
        Alignment.Horizontal horizontal = (Alignment.Horizontal) this.target;
        Arrangement$Start$1 ignored = Arrangement.a;
        // Ignores kind; the arguments are forwarded with 0 placed before them.
        return horizontal.a(0, n10, layoutDirection);
    }

    @Override
    public void handle(Provider provider) {
        // Kind 5 goes to the App Check token provider, kind 6 to the auth token provider, and
        // every other kind to the native component proxy. Each goes through a static method taking
        // the target and the provider.
        switch (this.kind) {
            case 5: {
                AndroidAppCheckTokenProvider.b((AndroidAppCheckTokenProvider) this.target, provider);
                return;
            }
            case 6: {
                AndroidAuthTokenProvider.d((AndroidAuthTokenProvider) this.target, provider);
                return;
            }
            default: {
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            }
        }
    }
}
