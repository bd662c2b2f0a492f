/*
 * Creates daemon threads that all carry the same fixed name and passes each new thread to a
 * callback before returning it. Daemon threads do not keep the JVM alive once other threads
 * finish.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.activities.EventsNotificationAsyncOperationKt;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.functions.Function1;

public final class NamedDaemonThreadFactory2 implements ThreadFactory {
    public final /* synthetic */ String name;
    public final /* synthetic */ Function1 onThreadCreated;

    public NamedDaemonThreadFactory2(String name, Function1 onThreadCreated) {
        this.name = name;
        this.onThreadCreated = onThreadCreated;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        z6 dispatcher = EventsNotificationAsyncOperationKt.workerDispatcher;
        // Every thread from this factory gets the same name, so names do not tell pool threads
        // apart.
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(true);
        // The callback sees the thread before it is started, so it can still change settings such
        // as priority.
        this.onThreadCreated.invoke(thread);
        return thread;
    }
}
