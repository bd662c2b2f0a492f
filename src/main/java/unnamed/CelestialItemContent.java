/*
 * Replays one of two list-item composables for a CelestialObject, chosen by kind: 0 calls
 * CelestialObjectListItem, and any other value calls SearchResultsListKt.ObjectListItemUpdate.
 * Both get the same captured object, click callback, modifier, label and defaults. The boxed int
 * beside the Composer is only null-checked and never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.CelestialObjectListItemKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SearchResultsListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CelestialItemContent implements Function2 {

    /**
     * Only zero versus non-zero matters here: 0 picks CelestialObjectListItem, while 1, 2 or -1
     * all pick ObjectListItemUpdate.
     */
    public final int kind;
    public final int changed;
    public final int defaults;
    public final CelestialObject celestialObject;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;

    public CelestialItemContent(CelestialObject celestialObject, Function0 onClick, Modifier modifier, String label, int changed, int defaults, int kind) {
        this.kind = kind;
        this.celestialObject = celestialObject;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        if (this.kind != 0) {
            // Like the kind-0 branch, this branch sets bit 0 and
            // passes changed through updateChangedFlags first.
            SearchResultsListKt.ObjectListItemUpdate(
                    celestialObject,
                    onClick,
                    modifier, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        } else {

            // Bit 0 is set before updateChangedFlags, so with changed 4 the value handed to
            // updateChangedFlags is 5.
            CelestialObjectListItemKt.CelestialObjectListItem(this.celestialObject, this.onClick, this.modifier, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        }

        return Unit.INSTANCE;
    }
}
