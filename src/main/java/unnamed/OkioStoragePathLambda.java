/*
 * Two actions on an OkioStorage, chosen by index. Case 0 calls the storage's producePath function
 * and rejects the path when _Path.c returns -1, reporting both the function and the path.
 * Otherwise it returns a Path rebuilt from the path's string form with true as the flag. Any other
 * index removes this storage's path string from the shared OkioStorage.f while holding the
 * OkioStorage.g lock.
 */
package unnamed;

import androidx.datastore.core.okio.OkioStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.Path;
import okio.internal._Path;

public final class OkioStoragePathLambda implements Function0 {
    public final int caseIndex;
    public final OkioStorage storage;

    public OkioStoragePathLambda(OkioStorage okioStorage, int caseIndex) {
        this.caseIndex = caseIndex;
        this.storage = okioStorage;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        OkioStorage okioStorage = this.storage;
        switch (this.caseIndex) {
            case 0:
                Function0 producePath = okioStorage.d;
                // producePath is called again on each invoke, and its result is cast to Path.
                Path path = (Path) producePath.invoke();
                path.getClass();
                // A result of -1 is the rejection case; the message names the producing function
                // and the path it gave.
                if (_Path.c(path) == -1) {
                    ValueAdapter.throwIllegalStateMessage("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ", producePath, ", instead got ", path);
                    return null;
                }
                Path.o.getClass();
                Path absolutePath = Path.Companion.a(path.n.s(), true);
                return absolutePath;
            default:
                // Synchronizing on the shared OkioStorage.g object orders this removal against
                // other code that locks that same object.
                synchronized (OkioStorage.g) {
                    OkioStorage.f.remove(((Path) okioStorage.e.getValue()).n.s());
                }
                return unit;
        }
    }
}
