/*
 * Produces a value from a shared DataStoreImpl, picked by index: 0 returns the result of a.a(),
 * and any other index takes j.getValue(), casts it to StorageConnection and returns its e().
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.StorageConnection;

import kotlin.jvm.functions.Function0;

public final class DataStoreConnectionProvider implements Function0 {
    public final int index;
    public final DataStoreImpl dataStore;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dataStore.a.a();
            default:
                // Index 1 and every other nonzero value land here; the cast throws
                // ClassCastException if j holds anything else.
                return ((StorageConnection) this.dataStore.j.getValue()).e();
        }
    }

    public DataStoreConnectionProvider(DataStoreImpl dataStoreImpl, int index) {
        this.index = index;
        this.dataStore = dataStoreImpl;
    }
}
