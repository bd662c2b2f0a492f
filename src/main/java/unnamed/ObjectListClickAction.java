/*
 * Click action for one object-list row, bound to an item and a three-argument click handler. Kind
 * 0 serves the object database screen and other kinds the object list screen; both branches pass
 * the item's id, name and type to the handler and return Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ObjectListClickAction implements Function0 {
    // 0 = object database screen, otherwise object list screen
    public final int kind;
    /**
     * Receives the item's id, name and type, in that order.
     */
    public final Function3 onClick;
    public final ObjectListItem item;

    /**
     * Handler first, item second, kind last.
     */
    public ObjectListClickAction(Function3 onClick, ObjectListItem item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ObjectListItem objectListItem = this.item;
        Function3 onClick = this.onClick;
        switch (kind) {
            case 0:
                int screenFlags = ObjectDatabaseScreenKt.SCREEN_FLAGS;
                // The item's fields are read at click time, not when the action was built.
                onClick.invoke(objectListItem.id, objectListItem.name, objectListItem.type);
                return unit;
            default:
                List observableTypes = ObjectListScreenKt.observableTypes;
                onClick.invoke(objectListItem.id, objectListItem.name, objectListItem.type);
                return unit;
        }
    }
}
