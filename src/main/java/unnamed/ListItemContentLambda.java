/*
 * Adapts a cell renderer into a four-argument lambda taking an item, an Integer, a Composer and an
 * Integer. It hands these, together with the captured double, to one of two table cell functions:
 * variant 0 serves object list items, and any other variant serves observing list items.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;

import kotlin.jvm.functions.Function4;

public final class ListItemContentLambda implements Function4 {
    public final int variant;
    public final double value;

    public ListItemContentLambda(double d2, int i) {
        this.variant = i;
        this.value = d2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.variant;
        double d2 = this.value;
        // Both Integers are unboxed before the switch, so a null in either throws
        // NullPointerException whatever the variant.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Integer) obj4).intValue();
        switch (i) {
            case 0:
                // obj must be an ObjectListItem here, and the cell function's result is returned
                // as is.
                return ObjectListScreenKt.renderNumericCell(d2, (ObjectListItem) obj, intValue, composer, intValue2);
            default:
                return ObservingListDetailScreenKt.tableViewCellLambda(d2, (ObservingListItem) obj, intValue, composer, intValue2);
        }
    }
}
