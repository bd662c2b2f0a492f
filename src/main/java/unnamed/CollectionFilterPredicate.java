/*
 * Turns a stored collection into a one-argument function returning Boolean, with the test chosen
 * by caseIndex. Cases 0 to 2 hand the collection and the element to static helpers of the
 * persistent list classes, and case 3 is a plain membership test. Any other index treats the
 * argument as a List and trims it in place to the elements the collection also holds.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionFilterPredicate implements Function1 {
    public final int caseIndex;
    /**
     * Read in every branch but never modified here. Only the List passed to the default branch is
     * changed.
     */
    public final Collection els;

    public CollectionFilterPredicate(Collection collection, int caseIndex) {
        this.caseIndex = caseIndex;
        this.els = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object element) {
        int caseIndex = this.caseIndex;
        Collection collection = this.els;
        switch (caseIndex) {
            case 0:
                return Boolean.valueOf(AbstractPersistentList.d(collection, element));
            case 1:
                return Boolean.valueOf(AbstractPersistentList.b(collection, element));
            case 2:
                return Boolean.valueOf(PersistentVectorBuilder.b(collection, element));
            case 3:
                // Membership follows the collection's own contains, so equality is whatever its
                // elements' equals defines.
                return Boolean.valueOf(collection.contains(element));
            default:
                Parcelable.Creator<SnapshotStateList<Object>> creator = SnapshotStateList.CREATOR;
                // Changes the argument list in place. For example, [1, 2, 3] against {2} leaves
                // [2] and returns true, while a list already inside the collection returns false.
                // The cast throws if the argument is not a List.
                return Boolean.valueOf(((List) element).retainAll(collection));
        }
    }
}
