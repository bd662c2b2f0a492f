/*
 * Runs one of four deferred jobs, chosen by kind. Kind 0 refreshes a widget and then finishes a
 * broadcast's pending result. Kind 1 reports an encoder error through EncoderImpl, and kind 2
 * reports it to an EncoderCallback as an EncodeException. Any other kind runs an upload step for a
 * transport context. The two constructors fill the same fields in different orders; the second
 * suits the encoder kinds, with value as the code, subject as the message and extra as the cause.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Range;

import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.sollazo.mobileobservatorypro.CelestialObjectListWidget;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object subject;
    /**
     * The int handed to refreshWidget for kind 0, the error code for kinds 1 and 2, and the int
     * passed with the transport context for the upload kind.
     */
    public final int value;
    public final Object extra;

    /**
     * Argument order is value, kind, then the three objects; the other constructor puts target
     * first and kind last.
     */
    public TaskRunnable(int value, int kind, Object target, Object subject, Object extra) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.value = value;
        this.extra = extra;
    }

    public TaskRunnable(Object target, int code, String message, Throwable cause, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = code;
        this.subject = message;
        this.extra = cause;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extra = this.extra;
        int value = this.value;
        Object subject = this.subject;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (Context) target;
                AppWidgetManager appWidgetManager = (AppWidgetManager) subject;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) extra;
                // The finally block calls pendingResult.finish() even if the refresh throws, so
                // the asynchronous broadcast is always completed.
                try {
                    CelestialObjectListWidget.Companion.getClass();
                    CelestialObjectListWidget.Companion.refreshWidget(context, appWidgetManager, value);
                } finally {
                    pendingResult.finish();
                }
                return;
            case 1:
                EncoderImpl encoderImpl = (EncoderImpl) target;
                String message = (String) subject;
                Throwable cause = (Throwable) extra;
                Range range = EncoderImpl.G;
                encoderImpl.j(value, message, cause);
                return;
            case 2:
                range = EncoderImpl.G;
                ((EncoderCallback) target).onEncodeError(new EncodeException(value, (String) subject, (Throwable) extra));
                return;
            default:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) subject;
                Runnable runnable = (Runnable) extra;
                // Guard taken from the uploader and used for both critical sections below.
                SynchronizationGuard synchronizationGuard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    eventStore.getClass();
                    synchronizationGuard.runCriticalSection(new MultiDelegateAdapter(eventStore, 28));
                    // Connectivity is checked after the first critical section; a null network
                    // info counts as not connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        // Connected path: calls a on the uploader with the same context and value,
                        // and skips the second critical section.
                        uploader.a(transportContext, value);
                        return;
                    }
                    // Offline path: runs a PositionEventOrUploadTask for the same context and
                    // value under the guard, instead of calling a.
                    synchronizationGuard.runCriticalSection(new PositionEventOrUploadTask(uploader, transportContext, value));
                    return;
                } catch (SynchronizationException e) {
                    // If either critical section throws SynchronizationException, the job is
                    // rescheduled through d with value plus one, so 2 becomes 3.
                    uploader.d.schedule(transportContext, value + 1);
                    return;
                } finally {
                    // Runs on every exit, whether connected, offline, after the caught exception
                    // or on any other exception, so the caller's runnable always fires once.
                    runnable.run();
                }
        }
    }
}
