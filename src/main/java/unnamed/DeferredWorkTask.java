/*
 * Carries three values and a long for one of three unrelated callbacks: a Firebase deferred
 * handler, a Play services task success listener, and a datatransport critical section. Each
 * constructor fills first, second and third with different types, and each callback casts them
 * back to the types its matching constructor stored. An instance must therefore be used only
 * through the callback that fits how it was built; any other callback fails with
 * ClassCastException at its first cast.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.database.connection.PersistentConnectionImpl;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredWorkTask implements OnSuccessListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final long value;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredWorkTask(Uploader uploader, Iterable iterable, TransportContext transportContext, long value) {
        this.first = uploader;
        this.second = iterable;
        this.third = transportContext;
        this.value = value;
    }

    /**
     * Expects the instance built from two strings, a long and StaticSessionData. The provider
     * passed in is forwarded with those values to CrashlyticsNativeComponentDeferredProxy.a.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        String str = (String) this.first;
        String str2 = (String) this.second;
        StaticSessionData staticSessionData = (StaticSessionData) this.third;
        CrashlyticsNativeComponentDeferredProxy.a(str, str2, this.value, staticSessionData, provider);
    }

    /**
     * Expects the instance built from a PersistentConnectionImpl, a long and two tasks. The
     * success result is cast to Void and passed after them to PersistentConnectionImpl.b.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        PersistentConnectionImpl.b((PersistentConnectionImpl) this.first, this.value, (Task) this.second, (Task) this.third, (Void) obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        long offset = this.value;
        Uploader uploader = (Uploader) this.first;
        uploader.c.d1((Iterable) this.second);
        // Runs after d1 has received the iterable. The first argument is the stored value added to
        // uploader.g.a(): with a stored 500 and a result of 1000, it is 1500. The critical section
        // always returns null.
        uploader.c.l2(uploader.g.a() + offset, (TransportContext) this.third);
        return null;
    }

    public DeferredWorkTask(PersistentConnectionImpl persistentConnectionImpl, long value, Task task, Task task2) {
        this.first = persistentConnectionImpl;
        this.value = value;
        this.second = task;
        this.third = task2;
    }

    public DeferredWorkTask(String str, String str2, long value, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.value = value;
        this.third = staticSessionData;
    }
}
