/*
 * Implements several single-method callback interfaces over one untyped adaptee object. Each
 * callback casts the adaptee to the type that callback expects. An instance therefore only works
 * for the callback that matches the object it was built with; any other callback throws
 * ClassCastException on its cast.
 */
package unnamed;

import android.util.Log;

import androidx.camera.camera2.adapter.ZslControlImpl;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsComposeActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.XmlStreamReader;

public final class CallbackAdapter implements Continuation, OnSuccessListener, SynchronizationGuard.CriticalSection, IOConsumer, ImageReaderProxy.OnImageAvailableListener, EventListener.Factory {
    /**
     * Shared by every callback and cast differently in each, so its runtime type decides which
     * callback may be invoked.
     */
    public final Object adaptee;

    public CallbackAdapter(Object adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void accept(Object value) {
        StringBuilder builder = (StringBuilder) this.adaptee;
        String line = (String) value;
        String readerField = XmlStreamReader.p;
        // Each consumed line is followed by one space, so lines "a" and "b" build "a b " with a
        // trailing space.
        builder.append(line).append(' ');
    }

    @Override
    public void d(ImageReaderProxy imageReader) {
        int tag;
        ZslControlImpl zslControl = (ZslControlImpl) this.adaptee;
        tag = ZslControlImpl.j;
        try {
            // Only this acquisition is guarded; a null result means no image is ready and is
            // skipped rather than forwarded.
            ImageProxy acquireLatestImage = imageReader.b();
            if (acquireLatestImage != null) {
                zslControl.d.b(acquireLatestImage);
            }
        } catch (IllegalStateException e) {
            // Level 6 is Android's Log.ERROR priority, so the message is written only when error
            // logging is enabled for the tag.
            if (Logger.f(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public EventListener create(Call call) {
        // Every call gets the same listener instance; the call argument is ignored.
        return (EventListener) this.adaptee;
    }

    @Override
    public Object then(Task task) {
        return Utils.a((CountDownLatch) this.adaptee, task);
    }

    @Override
    public void onSuccess(Object arg) {
        WidgetSettingsComposeActivity.m((ActionFunction) this.adaptee, arg);
    }

    @Override
    public Object v() {
        WorkInitializer workInitializer = (WorkInitializer) this.adaptee;
        // Calls c.a with a constant 1 for each context returned by g0(), in list order; an empty
        // list does nothing, and null is returned once the loop ends.
        for (TransportContext context : (List<TransportContext>) workInitializer.b.g0()) {
            workInitializer.c.a(context, 1);
        }
        return null;
    }
}
