/*
 * Bridges an executor to CallbackToFutureAdapter. When the adapter hands over a completer, a
 * WorkCompleterTask is queued on the stored executor, carrying the tracer, tag, block, LiveData
 * and that completer.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final Executor executor;
    public final Tracer tracer;
    public final String tag;
    public final Function0 block;
    public final MutableLiveData liveData;

    public WorkFutureResolver(Executor executor, Tracer tracer, String tag, Function0 block, MutableLiveData liveData) {
        this.executor = executor;
        this.tracer = tracer;
        this.tag = tag;
        this.block = block;
        this.liveData = liveData;
    }

    /**
     * Returns right after queuing and never runs block on the calling thread; the returned Unit is
     * not the future's value.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whether the task runs at once, later or on another thread depends only on the executor
        // given to the constructor.
        this.executor.execute(new WorkCompleterTask(this.tracer, this.tag, this.block, this.liveData, completer));
        return Unit.INSTANCE;
    }
}
