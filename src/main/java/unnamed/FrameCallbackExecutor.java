/*
 * Dispatches each submitted task by kind. Kind 0 casts target to Choreographer and posts the task
 * wrapped in a RunnableFrameCallback. Any other kind casts target to UseCaseThreads and submits a
 * ViewTaskRunnable to that object's c executor. The cast runs on every execute call, so a target
 * of the wrong type fails only when a task arrives.
 */
package unnamed;

import android.view.Choreographer;

import androidx.camera.camera2.impl.UseCaseThreads;

import java.util.concurrent.Executor;

// Runs tasks either as Choreographer frame callbacks or on the use-case threads' executor
public final class FrameCallbackExecutor implements Executor {

    public final Object target;
    public final int kind;
    static final int CHOREOGRAPHER_POST_FRAME = 0;
    
    public FrameCallbackExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    
    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case CHOREOGRAPHER_POST_FRAME:
                ((Choreographer) target).postFrameCallback(new RunnableFrameCallback(runnable, 1));
                return;
            default:
                UseCaseThreads useCaseThreads = (UseCaseThreads) target;
                useCaseThreads.c.execute(
                    new ViewTaskRunnable(3, useCaseThreads, runnable));
                return;
        }
    }
}
