package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class DeferredStateProvider implements Function0 {

    public final int kind;
    public final int index;
    public final Object target;
    public final int value;

    public DeferredStateProvider(Object obj, int i, int i2, int i3) {
        this.kind = i3;
        this.index = i;
        this.value = i2;
        this.target = obj;
    }

    /**
     * Always kind 0. index and value keep the same meaning as in the general constructor.
     */
    public DeferredStateProvider(Http2Connection http2Connection, int i, int i2) {
        this.kind = 0;
        this.target = http2Connection;
        this.index = i;
        this.value = i2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.value;
        int i2 = this.index;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Http2Connection connection = (Http2Connection) target;
                connection.getClass();
                // An IOException is not rethrown. It is passed to close$okhttp() with PROTOCOL_ERROR as both
                // codes, and the call still returns Unit. Other exceptions propagate.
                try {
                    connection.getWriter().ping(true, i2, i);
                    break;
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.close$okhttp(errorCode, errorCode, e);
                    break;
                }
            case 1:
                LazyGridPrefetchStrategy prefetchStrategy = (LazyGridPrefetchStrategy) target;
                // The static field is read before the state is built.
                // Kinds 1 and 2 build a new state on each call, with index first and value second.
                // Callers that need a single instance must keep the result.
                return new LazyGridState(i2, i, prefetchStrategy);
            default:
                LazyListPrefetchStrategy prefetchStrategy2 = (LazyListPrefetchStrategy) target;
                return new LazyListState(i2, i, prefetchStrategy2);
        }
        return Unit.INSTANCE;
    }
}
