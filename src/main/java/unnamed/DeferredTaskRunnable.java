/*
 * Runs one of several deferred callbacks chosen by kind, so a single Runnable type covers camera
 * capture notifications, transport event scheduling, surface processor setup, work rescheduling
 * and a metadata call. The two typed constructors fix kinds 3 and 4 and store an empty map in
 * extra. The general constructor accepts any kind with four Object slots whose meaning depends on
 * it. run casts the slots back to the types its branch needs, so the caller must pair each kind
 * with matching arguments. Kinds 2, 3 and 4 report caught failures through the callback or
 * completer they were given.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class DeferredTaskRunnable implements Runnable {
    /**
     * 0 and 1 forward capture completion and failure, 2 schedules a transport event, 3 and 4
     * prepare a surface processor, 5 reschedules work, and any other value runs the UserMetadata
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object input;
    public final Object result;

    public DeferredTaskRunnable(DefaultSurfaceProcessor defaultSurfaceProcessor, DynamicRange dynamicRange, CallbackToFutureAdapter.Completer completer) {
        this.kind = 3;
        Map emptyMap = Collections.EMPTY_MAP;
        this.owner = defaultSurfaceProcessor;
        this.input = dynamicRange;
        this.extra = emptyMap;
        this.result = completer;
    }

    public DeferredTaskRunnable(DualSurfaceProcessor dualSurfaceProcessor, DynamicRange dynamicRange, CallbackToFutureAdapter.Completer completer) {
        this.kind = 4;
        Map emptyMap = Collections.EMPTY_MAP;
        this.owner = dualSurfaceProcessor;
        this.input = dynamicRange;
        this.extra = emptyMap;
        this.result = completer;
    }

    /**
     * Parameter order is owner, input, extra, result, which differs from the order the fields are
     * declared in.
     */
    public DeferredTaskRunnable(Object owner, Object input, Object extra, Object result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        Object extraValue = this.extra;
        Object resultValue = this.result;
        Object inputValue = this.input;
        Object ownerValue = this.owner;
        switch (currentKind) {
            case 0:
                CameraUseCaseAdapter.CaptureCallbackContainer captureCallbackContainer = (CameraUseCaseAdapter.CaptureCallbackContainer) ownerValue;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) inputValue;
                CaptureRequest captureRequest = (CaptureRequest) extraValue;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) resultValue;
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                // Session, request and result pass through unchanged to onCaptureCompleted on the
                // container's field a.
                captureCallbackContainer.a.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            case 1:
                CameraUseCaseAdapter.CaptureCallbackContainer failedContainer = (CameraUseCaseAdapter.CaptureCallbackContainer) ownerValue;
                CameraCaptureSession failedSession = (CameraCaptureSession) inputValue;
                CaptureRequest failedRequest = (CaptureRequest) extraValue;
                CaptureFailure captureFailure = (CaptureFailure) resultValue;
                CameraCallbackMap.Companion failureCompanion = CameraCallbackMap.Companion;
                failedContainer.a.onCaptureFailed(failedSession, failedRequest, captureFailure);
                return;
            case 2:
                DefaultScheduler defaultScheduler = (DefaultScheduler) ownerValue;
                TransportContext transportContext = (TransportContext) inputValue;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) extraValue;
                EventInternal eventInternal = (EventInternal) resultValue;
                Logger logger = DefaultScheduler.LOG;
                try {
                    TransportBackend transportBackend = defaultScheduler.backendRegistry.get(transportContext.getBackendName());
                    // An unregistered backend name is not thrown: it is logged and handed to the
                    // callback as an IllegalArgumentException, and no task is run.
                    if (transportBackend == null) {
                        String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        logger.warning(message);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    // The critical-section task receives the backend's decorated event, not the
                    // original.
                    EventInternal decoratedEvent = transportBackend.decorate(eventInternal);
                    defaultScheduler.guard.runCriticalSection(new CriticalSectionTask(1, defaultScheduler, transportContext, decoratedEvent));
                    // A null argument to onSchedule signals success; it is reached only after the
                    // critical section returns.
                    transportScheduleCallback.onSchedule(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    transportScheduleCallback.onSchedule(e);
                    return;
                }
            case 3:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) ownerValue;
                DynamicRange dynamicRange = (DynamicRange) inputValue;
                Map processorMap = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) resultValue;
                try {
                    // Only RuntimeException is caught; on success the completer is set with null,
                    // so the future carries completion but no value.
                    defaultSurfaceProcessor.n.e(dynamicRange);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            case 4:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) ownerValue;
                DynamicRange dualRange = (DynamicRange) inputValue;
                Map dualProcessorMap = Collections.EMPTY_MAP;
                CallbackToFutureAdapter.Completer dualCompleter = (CallbackToFutureAdapter.Completer) resultValue;
                try {
                    // Same completion pattern as kind 3, applied to the dual processor.
                    dualSurfaceProcessor.n.e(dualRange);
                    dualCompleter.set(null);
                    return;
                } catch (RuntimeException e) {
                    dualCompleter.setException(e);
                    return;
                }
            case 5:
                List list = (List) ownerValue;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) inputValue;
                Configuration configuration = (Configuration) extraValue;
                WorkDatabase workDatabase = (WorkDatabase) resultValue;
                String tag = Schedulers.TAG;
                // Every scheduler in the list cancels the work by its workSpecId before
                // Schedulers.schedule runs over that same list.
                for (Scheduler scheduler : (List<Scheduler>) list) {
                    scheduler.cancel(workGenerationalId.workSpecId);
                }
                Schedulers.schedule(configuration, workDatabase, list);
                return;
            default:
                // Any kind outside 0 to 5 lands here, negatives included, and passes all four
                // slots to UserMetadata.c.
                UserMetadata.c((UserMetadata) ownerValue, (String) inputValue, (Map) extraValue, (List) resultValue);
                return;
        }
    }
}
