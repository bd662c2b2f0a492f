/*
 * Callable whose kind chooses the call that runs, using the two stored objects as its arguments.
 * The options are a static FcmBroadcastProcessor call on a Context and an Intent, a Computable or
 * java.util.function.Function applied to the other stored object, or a static SyncTree call with a
 * QuerySpec.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.core.SyncTree;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.concurrent.Callable;
import java.util.function.Function;

import org.apache.commons.lang3.concurrent.Computable;

public final class DelegatingCallable implements Callable<Object> {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ DelegatingCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * This constructor stores its first argument in second and its second argument in first, and
     * ignores the boolean. With kinds 2 and 3, call() then applies the first constructor argument
     * to the second.
     */
    public /* synthetic */ DelegatingCallable(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                throw null;
            case 1:
                return FcmBroadcastProcessor.b((Context) obj3, (Intent) obj2);
            case 2:
                return ((Computable) obj2).compute(obj3);
            case 3:
                return ((Function) obj2).apply(obj3);
            default:
                return SyncTree.a((SyncTree) obj3, (QuerySpec) obj2);
        }
    }
}
