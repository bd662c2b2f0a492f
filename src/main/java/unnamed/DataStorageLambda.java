/*
 * Wraps two JavaDataStorage static calls as one Function1, chosen by variant. Variant 0 casts the
 * argument to CorruptionException and passes it to b; any other variant casts it to Context and
 * passes it to a. Both calls also get the captured storage, and their results are returned
 * unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class DataStorageLambda implements Function1 {
    public final int variant;
    public final JavaDataStorage storage;

    public DataStorageLambda(JavaDataStorage storage, int variant) {
        this.variant = variant;
        this.storage = storage;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                return JavaDataStorage.b(this.storage, (CorruptionException) arg);
            default:
                return JavaDataStorage.a(this.storage, (Context) arg);
        }
    }
}
