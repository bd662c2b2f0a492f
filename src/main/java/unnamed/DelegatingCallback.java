/*
 * One callback object that serves several unrelated interfaces, with kind and three untyped slots
 * standing in for a separate class per role. The Resolver and texture-loader methods branch on
 * kind; a, then and v do not check it and cast the slots directly. The slots must hold the types
 * that the called method casts to. The two typed constructors set up surface-processor
 * initialisation (kinds 2 and 3), and the generic constructor serves every other role.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager;
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLMoon;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLPlanet;
import com.sollazo.mobileobservatorypro.opengl2.OpenGLSaturn;
import com.sollazo.mobileobservatorypro.opengl2.TextureFallbackLoader;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public final class DelegatingCallback implements Continuation, SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, TextureFallbackLoader {
    // Selects which of the implemented callbacks this instance serves
    public final int kind;
    /**
     * What the three slots hold depends on which method is called; each method casts them to its
     * own types.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The caller must pass a kind and objects whose types match the method that kind leads to;
     * nothing checks this here.
     */
    public DelegatingCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 2 for the single-processor branch of i. The empty map in third is not read by i.
     */
    public DelegatingCallback(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 2;
        Map map = Collections.EMPTY_MAP;
        this.first = defaultSurfaceProcessor;
        this.second = dynamicRange;
        this.third = map;
    }

    /**
     * Fixes kind 3, which i takes through its default branch to the dual processor.
     */
    public DelegatingCallback(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange) {
        this.kind = 3;
        Map map = Collections.EMPTY_MAP;
        this.first = dualSurfaceProcessor;
        this.second = dynamicRange;
        this.third = map;
    }

    // Runs the given cancel action, or cancels the transition and runs the completion when there is none
    @Override
    public void a() {
        Runnable cancelAction = (Runnable) this.first;
        Transition transition = (Transition) this.second;
        Runnable completion = (Runnable) this.third;
        // With no cancel action, second must be a Transition and third a non-null Runnable. With
        // one, the transition and completion are not touched.
        if (cancelAction == null) {
            transition.cancel();
            completion.run();
        } else {
            cancelAction.run();
        }
    }

    @Override
    public Object i(CallbackToFutureAdapter.Completer completer) {
        // Only kind 2 has its own case; kind 3 and any other value take the DualSurfaceProcessor
        // cast.
        switch (this.kind) {
            case 2:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.first;
                DynamicRange dynamicRange = (DynamicRange) this.second;
                Map map = Collections.EMPTY_MAP;
                // The completer goes into the DeferredTaskRunnable, so the returned future
                // completes only when that runnable completes it. The processor's e receives it
                // together with a DispatchRunnable(3).
                defaultSurfaceProcessor.e(new DeferredTaskRunnable(defaultSurfaceProcessor, dynamicRange, completer), new DispatchRunnable(3));
                // CallbackToFutureAdapter uses the resolver's return value only as a debug label
                // for the future.
                return "Init GlRenderer";
            default:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.first;
                DynamicRange dualDynamicRange = (DynamicRange) this.second;
                Map dualMap = Collections.EMPTY_MAP;
                dualSurfaceProcessor.e(new DeferredTaskRunnable(dualSurfaceProcessor, dualDynamicRange, completer), new DispatchRunnable(3));
                return "Init GlRenderer";
        }
    }

    @Override
    public Bitmap load(int index) {
        // Kind 5 is the moon and kind 6 a planet; every other kind is treated as Saturn.
        switch (this.kind) {
            case 5:
                Context context = (Context) this.first;
                OpenGLMoon openGLMoon = (OpenGLMoon) this.second;
                SolarSystemObject solarSystemObject = (SolarSystemObject) this.third;
                int moonStability = OpenGLMoon.$stable;
                // The manager is looked up again on each load, keyed by the context and the view's
                // current date position, so a changed date gives a different lookup.
                ObjectCoordinatesManager objectCoordinatesManager = ObjectCoordinatesManager.Companion.getInstance(context, openGLMoon.getDatePosition());
                String cacheKey = solarSystemObject.getCacheKey();
                // Only the moon branch builds its texture file name from the context; the other
                // two use the object's default file name.
                return objectCoordinatesManager.loadCachedBitmap(context, solarSystemObject.getTextureFileName(context), cacheKey);
            case 6:
                Context planetContext = (Context) this.first;
                OpenGLPlanet openGLPlanet = (OpenGLPlanet) this.second;
                SolarSystemObject planetObject = (SolarSystemObject) this.third;
                OpenGLPlanet.Companion companion = OpenGLPlanet.Companion;
                ObjectCoordinatesManager planetManager = ObjectCoordinatesManager.Companion.getInstance(planetContext, openGLPlanet.getDatePosition());
                String planetCacheKey = planetObject.getCacheKey();
                // The index argument is not used by any branch.
                return planetManager.loadCachedBitmap(planetContext, planetObject.getDefaultTextureFileName(), planetCacheKey);
            default:
                Context saturnContext = (Context) this.first;
                OpenGLSaturn openGLSaturn = (OpenGLSaturn) this.second;
                SolarSystemObject saturnObject = (SolarSystemObject) this.third;
                int saturnStability = OpenGLSaturn.$stable;
                ObjectCoordinatesManager saturnManager = ObjectCoordinatesManager.Companion.getInstance(saturnContext, openGLSaturn.getDatePosition());
                String saturnCacheKey = saturnObject.getCacheKey();
                return saturnManager.loadCachedBitmap(saturnContext, saturnObject.getDefaultTextureFileName(), saturnCacheKey);
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores kind; the three slots must hold a TaskCompletionSource, an AtomicBoolean and a
        // CancellationTokenSource, and the task is forwarded with them.
        return CrashlyticsTasks.a((TaskCompletionSource) this.first, (AtomicBoolean) this.second, (CancellationTokenSource) this.third, task);
    }

    @Override
    public Object v() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        Logger logger = DefaultScheduler.f;
        defaultScheduler.d.x2(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }
}
