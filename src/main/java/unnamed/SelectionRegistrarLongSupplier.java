/*
 * On every invoke, returns the registrar's nextSelectableId result boxed as a Long. Both variants
 * make the same call, and nothing is cached, so each invoke asks the registrar again.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionRegistrarLongSupplier implements Function0 {
    public final int variant;
    public final SelectionRegistrar registrar;

    public SelectionRegistrarLongSupplier(SelectionRegistrar selectionRegistrar, int i) {
        this.variant = i;
        this.registrar = selectionRegistrar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Long.valueOf(this.registrar.nextSelectableId());
            default:
                return Long.valueOf(this.registrar.nextSelectableId());
        }
    }
}
