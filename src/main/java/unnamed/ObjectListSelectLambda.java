/*
 * Selects an object-list item by writing it into a MutableState when invoked; both type branches
 * do the same, so type has no effect on the result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObjectListSelectLambda implements Function0 {
    public final int type;
    public final ObjectListItem item;
    public final MutableState state;

    public ObjectListSelectLambda(ObjectListItem objectListItem, MutableState mutableState, int i) {
        this.type = i;
        this.item = objectListItem;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Later invokes write the same item again, so the state keeps holding that item.
                this.state.setValue(this.item);
                break;
            default:
                this.state.setValue(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
