/*
 * Keeps the arguments of one list composable call so Compose can replay it through invoke, which
 * receives the Composer first and ignores its second argument. The variant picks the callee:
 * RecentSearchesList for 0 or 1, SolarSystemRow for 2, and showLocationList for everything else.
 * Each callee gets the same items, click callback, modifier and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SolarSystemRowKt;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchAndWidgetListLambda implements Function2 {
    // Selects which composable is invoked
    public final int variant;
    /**
     * Passed unchanged to whichever composable runs; this class never reads or copies its
     * elements.
     */
    public final List items;
    public final Function1 onItemClick;
    public final Modifier modifier;
    public final int changed;
    /**
     * Trailing int forwarded to the callee as captured, with no bit adjustment.
     */
    public final int flags;

    public SearchAndWidgetListLambda(List items, Function1 onItemClick, Modifier modifier, int changed, int flags, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            // Bit 0 is forced on in changed, so a captured 4 becomes 5 before updateChangedFlags.
            case 0:
                SearchBottomSheetKt.RecentSearchesList(this.items, this.onItemClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return unit;
            // Same RecentSearchesList call as case 0.
            case 1:
                SearchBottomSheetKt.RecentSearchesList(this.items, this.onItemClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return unit;
            case 2:
                // The locals only reorder the reads; the call has the same shape and flag handling
                // as the other branches.
                List list = this.items;
                Function1 onItemClick = this.onItemClick;
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int flags = this.flags;
                SolarSystemRowKt.SolarSystemRow(list, onItemClick, this.modifier, (Composer) obj, updatedChanged, flags);
                return unit;
            // Every variant above 2, and any negative value, lands here. Bit 0 is set on
            // changed before updateChangedFlags, as in the other branches.
            default:
                WidgetSettingsScreenKt.showLocationList(this.items, this.onItemClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return unit;
        }
    }
}
