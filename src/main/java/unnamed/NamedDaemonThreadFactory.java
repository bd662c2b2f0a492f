/*
 * Supplies threads for six kinds of executor, choosing the name and flags by kind. Kinds 0, 1, 2
 * and 4 produce named daemon threads, kind 3 a named thread at raised priority, and any other kind
 * a plain named thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedDaemonThreadFactory(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0: {
                Thread thread = new Thread(runnable, "OffscreenGLRenderer");
                // Daemon threads do not keep the JVM alive. setDaemon must be called before start,
                // which holds here because the thread is returned unstarted.
                thread.setDaemon(true);
                return thread;
            }
            case 1: {
                Thread thread = new Thread(runnable, "FovPreviewGLRenderer");
                thread.setDaemon(true);
                return thread;
            }
            case 2: {
                Thread thread = new Thread(runnable, "commons-io-read-ahead");
                thread.setDaemon(true);
                return thread;
            }
            case 3: {
                // click detection runs at the highest priority and is not a daemon
                Thread thread = new Thread(runnable, "SkyView-ClickDetection");
                // 10 equals Thread.MAX_PRIORITY; Java silently lowers it to the thread group's
                // maximum if that is smaller.
                thread.setPriority(10);
                return thread;
            }
            case 4: {
                Thread thread = new Thread(runnable, "commons-io-tailer");
                thread.setDaemon(true);
                return thread;
            }
            default:
                // No flags are set, so the thread takes its daemon status and priority from the
                // thread that calls newThread.
                return new Thread(runnable, "ExoPlayer:BackgroundExecutor");
        }
    }
}
