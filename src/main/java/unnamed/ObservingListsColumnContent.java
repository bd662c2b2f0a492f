/*
 * Column-scoped composable callback that emits menu items sharing one MutableState and edit,
 * delete and share callbacks. Kind 0 hands them to the observing lists screen's action menu, and
 * kind 1 to the event preset dropdown. The two constructors differ only in parameter order, and
 * that order is what picks the kind. invoke receives the ColumnScope, the Composer and the changed
 * flags, in that order.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.events.presentation.components.UserPresetMenuItemKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ObservingListsColumnContent implements Function3 {
    public final int kind;
    public final MutableState expandedState;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;

    /**
     * Putting the state first selects kind 0.
     */
    public ObservingListsColumnContent(MutableState mutableState, Function0 onEdit, Function0 onDelete, Function0 onShare) {
        this.kind = 0;
        this.expandedState = mutableState;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }

    /**
     * Putting the state last selects kind 1; both constructors fill the same four fields.
     */
    public ObservingListsColumnContent(Function0 onEdit, Function0 onDelete, Function0 onShare, MutableState mutableState) {
        this.kind = 1;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.expandedState = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer;
        int changed;
        int kind = this.kind;
        MutableState mutableState = this.expandedState;
        Function0 onEdit = this.onEdit;
        // Any kind other than 0 takes the dropdown path, though the constructors only ever set 0
        // or 1.
        switch (kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) p0;
                composer = (Composer) p1;
                // Unboxing the Integer; a null third argument throws NullPointerException.
                changed = (Integer) p2;
                return ObservingListsScreenKt.listActionMenuItems(mutableState, onEdit, this.onDelete, this.onShare, columnScope, composer, changed);
            default:
                ColumnScope columnScope2 = (ColumnScope) p0;
                composer = (Composer) p1;
                changed = (Integer) p2;
                return UserPresetMenuItemKt.dropdownItems(mutableState, onEdit, this.onDelete, this.onShare, columnScope2, composer, changed);
        }
    }
}
