/*
 * Forwards a RowScope, Composer and Integer flags, together with the stored ListNavigation, to
 * GotoPanelKt.renderPreviousLabel or renderNextLabel, chosen by variant, and returns that
 * function's result.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.components.GotoPanelKt;

import kotlin.jvm.functions.Function3;

public final class GotoPanelRowContent implements Function3 {
    public final int variant;
    public final ListNavigation navigation;

    public GotoPanelRowContent(ListNavigation navigation, int variant) {
        this.variant = variant;
        this.navigation = navigation;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScopeObject, Object composerObject, Object flagsObject) {
        int variant = this.variant;
        ListNavigation listNavigation = this.navigation;
        RowScope rowScope = (RowScope) rowScopeObject;
        Composer composer = (Composer) composerObject;
        // Unboxing the flags throws NullPointerException on null, before either function runs.
        int intValue = ((Integer) flagsObject).intValue();
        // Only variant 0 selects renderPreviousLabel; every other value, not just 1, selects
        // renderNextLabel.
        switch (variant) {
            case 0:
                return GotoPanelKt.renderPreviousLabel(listNavigation, rowScope, composer, intValue);
            default:
                return GotoPanelKt.renderNextLabel(listNavigation, rowScope, composer, intValue);
        }
    }
}
