/*
 * Draws an icon-and-text row again from a captured icon, text and modifier when called with a
 * Composer. Variant 0 uses the row from the location picker bottom sheet, and any other variant
 * uses the row from the sky area search form. Both take the same arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationPickerOrSearchFormComposable implements Function2 {
    public final int variant;
    public final ImageVector icon;
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The third int is the variant; the first two are the changed and defaults masks.
     */
    public LocationPickerOrSearchFormComposable(ImageVector imageVector, String str, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.icon = imageVector;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The int argument is only null-checked by getClass on the next line, which throws
                // NullPointerException on null.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed gets the force bit and goes through updateChangedFlags, as in the other
                // restart lambdas here.
                LocationPickerBottomSheetKt.IconTextRow(this.icon, this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same call shape as case 0, including the defaults mask passed unchanged.
                SkyAreaSearchFormKt.IconTextRow(this.icon, this.text, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return unit;
        }
    }
}
