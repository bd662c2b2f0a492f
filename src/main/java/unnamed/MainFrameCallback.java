/*
 * Choreographer frame callback whose doFrame ignores the frame time and reads the shared
 * DefaultScheduler instance and the loaded main coroutine dispatcher.
 */
package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class MainFrameCallback implements Choreographer.FrameCallback {
    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        DefaultScheduler scheduler = DefaultScheduler.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        throw null;
    }
}
