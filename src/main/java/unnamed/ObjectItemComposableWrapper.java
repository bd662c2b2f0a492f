/*
 * Adapts four row-rendering functions for object list items into one function of item, index,
 * Composer and changed flags, with a captured Context. The variant chooses which function runs.
 * Variants 0 and 1 call the object detail screen's functions, and 2 and any other value call the
 * object list screen's. Each function receives the Context first, then the item and the unboxed
 * index and flags, and its result is returned as is.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import kotlin.jvm.functions.Function4;

public final class ObjectItemComposableWrapper implements Function4 {
    public final int variant;
    public final Context context;

    public ObjectItemComposableWrapper(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object item, Object index, Object composer, Object changed) {
        // Each branch casts item to ObjectListItem and unboxes index and changed. A value of the
        // wrong type throws ClassCastException, and a null index or changed throws
        // NullPointerException before anything renders.
        switch (this.variant) {
            case 0:
                return ObjectDetailScreenKt.renderListItemRow(this.context, (ObjectListItem) item, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ObjectDetailScreenKt.renderConstellationItem(this.context, (ObjectListItem) item, ((Integer) index).intValue(), (Composer) composer, ((Integer) changed).intValue());
            case 2:
                ObjectListItem objectListItem = (ObjectListItem) item;
                int intValue = ((Integer) index).intValue();
                return ObjectListScreenKt.renderItemActions(this.context, objectListItem, intValue, (Composer) composer, ((Integer) changed).intValue());
            default:
                ObjectListItem objectListItem2 = (ObjectListItem) item;
                int intValue2 = ((Integer) index).intValue();
                return ObjectListScreenKt.renderItemMenu(this.context, objectListItem2, intValue2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
