/*
 * Compose restart lambda that draws a stat card with a title, a value, an icon and a modifier.
 * `mode` 0 draws `AstroCalculatorsScreenKt.ResultStatCard`, and any other value draws
 * `WebPageComponentsKt.AstronomyStatsCard`. Both get the composer Compose supplies and the stored
 * `defaults`; the flags passed differ between the two branches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.webpages.presentation.components.WebPageComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatsCardComposable implements Function2 {
    public final int mode;
    public final String title;
    public final String value;
    public final ImageVector icon;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public StatsCardComposable(String title, String value, ImageVector imageVector, Modifier modifier, int changed, int defaults, int mode) {
        this.mode = mode;
        this.title = title;
        this.value = value;
        this.icon = imageVector;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Modifier modifier = this.modifier;
        String value = this.value;
        ImageVector imageVector = this.icon;
        int defaults = this.defaults;
        String title = this.title;
        // The branches differ in the flags they pass: `ResultStatCard` gets the stored `changed`
        // unchanged, while `AstronomyStatsCard` gets it with bit 0 set and passed through
        // `RecomposeScopeImplKt.a`.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                AstroCalculatorsScreenKt.ResultStatCard(title, value, imageVector, modifier, composer, changed, defaults);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                // Any mode other than 0, not only 1, reaches this web-page card.
                WebPageComponentsKt.AstronomyStatsCard(title, value, imageVector, modifier, composer2, RecomposeScopeImplKt.a(changed | 1), defaults);
                return unit;
        }
    }
}
