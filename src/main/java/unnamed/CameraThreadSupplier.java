/*
 * Supplies the camera Handler for variant 0 and the camera Executor for any other variant. It
 * takes one already set on the module's a field when present, and otherwise creates a dedicated
 * thread at the module's d priority. Each created thread, or the pool holding it, is registered
 * with the CameraPipeLifetime under the THREAD shutdown type. Nothing is cached here, so every
 * invoke without a configured value starts a new thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.pipe.config.ThreadConfigModule;
import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.camera2.pipe.internal.CameraPipeLifetime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

public final class CameraThreadSupplier implements Function0 {

    public final int variant;
    public final ThreadConfigModule module;
    public final CameraPipeLifetime lifetime;

    public CameraThreadSupplier(ThreadConfigModule threadConfigModule, CameraPipeLifetime cameraPipeLifetime, int i) {
        this.variant = i;
        this.module = threadConfigModule;
        this.lifetime = cameraPipeLifetime;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CameraPipeLifetime cameraPipeLifetime = this.lifetime;
        ThreadConfigModule threadConfigModule = this.module;
        switch (this.variant) {
            case 0:
                Handler handler = threadConfigModule.a.e;
                if (handler == null) {
                    HandlerThread thread = new HandlerThread("CXCP-Camera-H", threadConfigModule.d);
                    // start must come before getLooper, which returns null for a thread not yet
                    // started and otherwise waits until the looper exists.
                    thread.start();
                    cameraPipeLifetime.a(CameraPipeLifetime.ShutdownType.THREAD, new ViewActionRunnable(thread, 7));
                    handler = new Handler(thread.getLooper());
                }
                return handler;
            default:
                Executor executor = threadConfigModule.a.d;
                if (executor == null) {
                    NamedThreadFactory threadFactory = AndroidThreads.b(AndroidThreads.b, "CXCP-Camera-E");
                    int priority = threadConfigModule.d;
                    // A pool of one thread runs submitted tasks one at a time, in submission
                    // order.
                    executor = Executors.newFixedThreadPool(1, new PriorityThreadFactory(priority, threadFactory));
                    executor.getClass();
                    cameraPipeLifetime.a(CameraPipeLifetime.ShutdownType.THREAD, new ViewActionRunnable(executor, 8));
                }
                return executor;
        }
    }
}
