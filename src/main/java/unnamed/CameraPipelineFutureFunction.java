/*
 * Wraps one ListenableFuture of a CameraCapturePipeline in two roles. As an AsyncFunction, it
 * fetches the pipeline from that future and starts one of two pipeline steps, chosen by variant.
 * As a CallbackToFutureAdapter resolver, it links a completer to the same future.
 */
package unnamed;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class CameraPipelineFutureFunction implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final int variant;
    public final ListenableFuture future;

    public CameraPipelineFutureFunction(ListenableFuture future, int variant) {
        this.variant = variant;
        this.future = future;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) throws InterruptedException, ExecutionException {
        int variant = this.variant;
        Future future = this.future;
        switch (variant) {
            case 1:
                CameraCapturePipeline cameraCapturePipeline = (CameraCapturePipeline) input;
                // Variant 1 returns the future from pipeline.a(); every other variant returns the
                // future from pipeline.b().
                return ((CameraCapturePipeline) future.get()).a();
            default:
                Void ignored = (Void) input;
                return ((CameraCapturePipeline) future.get()).b();
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = CameraXExecutors.a();
        ListenableFuture listenableFuture = this.future;
        Futures.j(false, listenableFuture, completer, executor);
        return "nonCancellationPropagating[" + listenableFuture + "]";
    }
}
