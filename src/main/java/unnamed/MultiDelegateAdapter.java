/*
 * Forwards callbacks from many unrelated library interfaces to one stored target object, so a
 * single small class can stand in for many listeners, suppliers, transformers and handlers. Each
 * instance carries an immutable pair of kind and target, and every callback casts target to the
 * type it needs before delegating. Where one interface method serves several targets, a switch on
 * kind picks the branch. Elsewhere kind is read but ignored, so it must still be paired with a
 * target of the right type. A mismatched pair fails with ClassCastException only when the callback
 * runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.StaticLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.RotationProvider;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.internal.ScreenFlashWrapper;
import androidx.camera.core.processing.ImageProcessorRequest;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.navigationevent.OnBackCompletedFallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.StaticLayoutBuilderConfigurer;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.sollazo.mobileobservatorypro.PlanetOrbitReader;
import com.sollazo.mobileobservatorypro.draw.ObjectImageView;
import com.sollazo.mobileobservatorypro.draw.SunImageLoader;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowObjectImageViewAdapterView;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SolarActivityLevel;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;
import com.sollazo.mobileobservatorypro.purchase.PurchaseHelper;
import com.sollazo.mobileobservatorypro.tools.SunDataLoader;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.apache.commons.compress.compressors.lz77support.LZ77Compressor;
import org.apache.commons.compress.compressors.snappy.SnappyCompressorOutputStream;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

public final class MultiDelegateAdapter implements IOFunction, CallbackToFutureAdapter.Resolver, AsyncFunction, Function, Maps.EntryTransformer, MaterialShapeDrawable.OnCornerSizeChangeListener, ImageReaderProxy.OnImageAvailableListener, com.google.common.base.Function, IOConsumer, OnBackCompletedFallback, PlanetOrbitReader.OrbitProgressListener, PurchasesUpdatedListener, Deferred.DeferredHandler, OnSuccessListener, ImageCapture.ScreenFlashListener, IOSupplier, Continuation, SunImageLoader.UpdateImageListener, LZ77Compressor.Callback, ObserverHandle, SunDataLoader.SunPhysicalDataObserver, StaticLayoutBuilderConfigurer, SynchronizationGuard.CriticalSection, RotationProvider.Listener {
    /**
     * Branch selector for the methods that switch on it. For example, in execute 26 picks the
     * uploader path, 27 the health-metrics store and any other value the event store; in apply_2 3
     * picks the lambda path and any other value the multimap lookup.
     */
    public final int kind;
    /**
     * Receiver for every callback; its runtime type must match the cast made by whichever method
     * is invoked.
     */
    public final Object target;

    /**
     * Fixes kind at 1, the value attachCompleter handles as the image-processor case; the request
     * argument is not stored.
     */
    public MultiDelegateAdapter(InternalImageProcessor processor, ImageProcessorRequest request) {
        this.kind = 1;
        this.target = processor;
    }

    /**
     * The caller must choose a kind whose branch casts target to obj's actual type.
     */
    public MultiDelegateAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int n = this.kind;
        Object object = this.target;
        try {
            IOException exception = (IOException)object;
            ObservableInputStream.Observer observer = (ObservableInputStream.Observer)obj;
            observer.getClass();
            throw exception;
        } catch (Throwable thrown) {
            // Everything caught, including a ClassCastException or NullPointerException from the
            // casts, is rethrown unchanged without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ListenableFuture apply(Object object) {
        return (ListenableFuture)((AsyncTransformer)this.target).invoke(object);
    }

    @Override
    public final Object apply_2(Object object) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
        default:
            return ((Multimap)object2).get(object);
        case 3: 
            return (Void)((ModelFunctionLambda)object2).invoke(object);
        }
    }

    @Override
    public final Object transformEntry(Object object, Object object2) {
        int n = this.kind;
        Object object3 = this.target;
        switch (n) {
        case 5:
            return ((com.google.common.base.Function)object3).apply_2(object2);
        default:
            return ((BiTransformer)object3).apply_2(object2);
        }
    }

    @Override
    public final Object get() throws IOException {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
        default:
            return ((SequenceReader)object).a();
        }
    }

    @Override
    public final void accept(LZ77Compressor.Block block) throws IOException {
        int n = this.kind;
        Object object = this.target;
        ((SnappyCompressorOutputStream)object).b(block);
    }

    @Override
    public final void handle(Provider provider) {
        int n = this.kind;
        Object object = this.target;
        RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener)object, provider);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
        case 1:
            ((InternalImageProcessor)object).getClass();
            throw null;
        default:
            LiveDataObservable liveDataObservable = (LiveDataObservable)object;
            CameraXExecutors.d().execute(new HandlerRunnable(6, liveDataObservable, completer));
            return new StringBuilder().append(liveDataObservable).append(" [fetch@").append(SystemClock.uptimeMillis()).append("]").toString();
        }
    }

    @Override
    public final void configure(StaticLayout.Builder staticLayoutBuilder) {
        int n = this.kind;
        Object object = this.target;
        TextInputLayout this_ = (TextInputLayout)object;
        int[][] arrarray = TextInputLayout.Q0;
        staticLayoutBuilder.setBreakStrategy(this_.H.getBreakStrategy());
    }

    @Override
    public final void l() {
        int n = this.kind;
        Object object = this.target;
        Runnable runnable = ((OnBackPressedDispatcher)object).a;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int n = this.kind;
        Object object = this.target;
        PurchaseHelper this_ = (PurchaseHelper)object;
        billingResult.getClass();
        PurchaseHelper.PurchaseHelperListener purchaseHelperListener = this_.listener;
        if (purchaseHelperListener != null) {
            purchaseHelperListener.onReady();
        }
    }

    @Override
    public final void onCornerSizeChange(float f2) {
        int n = this.kind;
        Object object = this.target;
        MaterialButton this_ = (MaterialButton)object;
        int[] arrn = MaterialButton.d0;
        int n2 = (int)(0.11f * f2);
        if (this_.R_2 != n2) {
            this_.R_2 = n2;
            this_.v();
            this_.invalidate();
        }
    }

    @Override
    public final Object o(Closeable closeable) {
        int n = this.kind;
        Object object = this.target;
        UnsynchronizedByteArrayOutputStream unsynchronizedByteArrayOutputStream = (UnsynchronizedByteArrayOutputStream)object;
        ThresholdingOutputStream out = (ThresholdingOutputStream)closeable;
        byte[] arrby = IOUtils.a;
        return unsynchronizedByteArrayOutputStream;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int n = this.kind;
        Object object = this.target;
        MetadataImageReader this_ = (MetadataImageReader)object;
        synchronized (this_.a) {
            this_.c = 1 + this_.c;
        }
        this_.j(imageReaderProxy);
    }

    @Override
    public final void dispose() {
        int n = this.kind;
        Object object = this.target;
        Function2 observer = (Function2)object;
        synchronized (SnapshotKt.c) {
            SnapshotKt.h = CollectionsKt.v(SnapshotKt.h, observer);
        }
    }

    @Override
    public final void onImageLoaded(String string) {
        int n = this.kind;
        Object object = this.target;
        ShowObjectImageViewAdapterView this_ = (ShowObjectImageViewAdapterView)object;
        if (string != null) {
            this_.sunBitmap = BitmapFactory.decodeFile((String)string);
            ObjectImageView objectImageView = this_.imageView;
            objectImageView.getClass();
            objectImageView.setImageBitmap(this_.sunBitmap);
        }
    }

    @Override
    public final void p() {
        int n = this.kind;
        Object object = this.target;
        final ScreenFlashWrapper this_ = (ScreenFlashWrapper)object;
        synchronized (this_.b) {
            if (this_.d == null) {
                Logger.g("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            this_.c();
        }
    }

    @Override
    public final void onSuccess(Object object) {
        int n = this.kind;
        com.sollazo.mobileobservatorypro.WidgetLocationListener object2 = (com.sollazo.mobileobservatorypro.WidgetLocationListener)this.target;
        switch (n) {
        default:
            object2.invoke(object);
            return;
        case 15: 
            object2.invoke(object);
            return;
        case 16: 
            object2.invoke(object);
            return;
        }
    }

    @Override
    public final void onSunDataLoaded(SunDataLoader.SunPhysicalData sunPhysicalData) {
        int n = this.kind;
        Object object = this.target;
        SunViewModel this_ = (SunViewModel)object;
        Context context = this_.appContext;
        MutableStateFlow mutableStateFlow = this_.uiState;
        if (sunPhysicalData != null) {
            List list2 = SunViewModel.sunSources;
            // -99.999 marks a missing value
            String string = sunPhysicalData.sunspotNumber == -99.9990005493164 ? null : String.format(Locale.getDefault(), "%.0f", new Object[]{sunPhysicalData.sunspotNumber});
            // Derived from the sunspot number divided by 15 and rounded, so 45 gives "45" above
            // and "3" here. The literal is -99.999 widened from float, which is why an exact
            // equality test works.
            String string2 = sunPhysicalData.sunspotNumber == -99.9990005493164 ? null : String.format(Locale.getDefault(), "%.0f", new Object[]{sunPhysicalData.sunspotNumber / 15.0});
            String string3 = sunPhysicalData.solarFlux == -99.9990005493164 ? null : String.format(Locale.getDefault(), "%.0f", new Object[]{sunPhysicalData.solarFlux});
            // An empty note is stored as null.
            String note = sunPhysicalData.activityNote.length() > 0 ? sunPhysicalData.activityNote : null;
            int n2 = sunPhysicalData.cClassFlares + sunPhysicalData.mClassFlares + sunPhysicalData.xClassFlares;
            // The most severe class wins. With x 1 the X-class text shows 1; with x 0 and m 2 the
            // M-class text shows 2; otherwise the C-class text shows the total, which then equals
            // the C count. A total of 0 gives null.
            String string4 = n2 == 0 ? null : (sunPhysicalData.xClassFlares > 0 ? context.getString(com.sollazo.mobileobservatory.R.string.solar_flares_x_class, new Object[]{sunPhysicalData.xClassFlares}) : (sunPhysicalData.mClassFlares > 0 ? context.getString(com.sollazo.mobileobservatory.R.string.solar_flares_m_class, new Object[]{sunPhysicalData.mClassFlares}) : context.getString(com.sollazo.mobileobservatory.R.string.solar_flares_c_class, new Object[]{n2})));
            Object flowValue;
            // Rereads the current value and retries until f accepts the copy built from it, so a
            // concurrent writer's change is not overwritten by a stale copy.
            do {
                flowValue = mutableStateFlow.getValue();
            } while (!mutableStateFlow.f(flowValue, SunUiState.copy$default((SunUiState)flowValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, string, string2, string3, note, string4, false, null, false, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, -1056964609, 65535)));
            // Must read the value after the first loop, because the status is built from the
            // sunspot number just written there.
            SunUiState sunUiState = (SunUiState)mutableStateFlow.getValue();
            SolarActivityLevel solarActivityLevel = this_.computeActivityLevel();
            String string5 = this_.buildSolarStatus(solarActivityLevel, sunUiState.sunspotNumber, sunUiState.visibleSunspots, sunUiState.xRayFlares, sunUiState.spaceWeatherAlerts.size());
            Object flowValue2;
            do {
                // The second loop stores the activity level and status with its own retry,
                // independent of the first write.
                flowValue2 = mutableStateFlow.getValue();
            } while (!mutableStateFlow.f(flowValue2, SunUiState.copy$default((SunUiState)flowValue2, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, solarActivityLevel, null, null, null, string5, null, null, null, null, false, -1, 64447)));
        } else {
            Object flowValue;
            // With null data no strings are derived; the loop writes only a copy built with a
            // different mask value.
            do {
                flowValue = mutableStateFlow.getValue();
            } while (!mutableStateFlow.f(flowValue, SunUiState.copy$default((SunUiState)flowValue, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, false, -788529153, 65535)));
        }
    }

    @Override
    public final Object execute() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
        case 26: {
            Uploader uploader = (Uploader)object;
            uploader.i.a();
            return null;
        }
        case 27: {
            return ((ClientHealthMetricsStore)object).c();
        }
        }
        return ((EventStore)object).l();
    }

    @Override
    public final Object then(Task task) {
        int n = this.kind;
        Object object = this.target;
        return SessionReportingCoordinator.b((SessionReportingCoordinator)object, task);
    }

    @Override
    public final void onRotationChanged(int n) {
        int n2 = this.kind;
        Object object = this.target;
        ((UseCase)object).y(n);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
