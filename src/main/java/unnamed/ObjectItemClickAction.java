/*
 * Handles a click on an object list item by handing the item's id and name to the stored
 * two-argument callback. kind only picks between two branches that do the same thing.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObjectItemClickAction implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * May be null, in which case the click does nothing and item is never read.
     */
    public final /* synthetic */ Function2 onItemClick;
    public final /* synthetic */ ObjectListItem item;

    public /* synthetic */ ObjectItemClickAction(Function2 onItemClick, ObjectListItem item, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObjectListItem item = this.item;
        Function2 onItemClick = this.onItemClick;
        switch (kind) {
            case 0:
                // object database screen
                if (onItemClick != null) {
                    // The callback's return value is dropped; invoke returns Unit in every case.
                    onItemClick.invoke(item.id, item.name);
                }
                return unit;
            default:
                // object list screen
                if (onItemClick != null) {
                    onItemClick.invoke(item.id, item.name);
                }
                return unit;
        }
    }
}
