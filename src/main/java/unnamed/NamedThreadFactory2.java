/*
 * Creates threads that share the one fixed name and daemon flag given at construction; nothing
 * such as a counter makes the names unique.
 */
package unnamed;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal.Util;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory2(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        TimeZone timeZone = Util.UTC;
        Thread thread = new Thread(runnable, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
