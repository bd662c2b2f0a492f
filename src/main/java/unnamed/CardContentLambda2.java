/*
 * Replays one of two composables with captured arguments when invoked with a Composer and an
 * Integer, so the composable can run again with the same inputs. The constructor used fixes the
 * target. The one taking the Modifier sixth selects the day header (variant 0). The one taking the
 * Modifier fifth selects the current-position section (variant 1). All fields are set once in a
 * constructor and read only in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MORiseTransitSetCardKt;
import com.sollazo.feature.events.presentation.components.DayHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda2 implements Function2 {
    /**
     * Changed mask from the original call; invoke ORs bit 0 into it before passing it through
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Default mask, handed to the target exactly as stored.
     */
    public final int $$default;
    public final String $currentAltitude;
    public final String $currentAzimuth;
    public final String $currentHrs;
    public final String $currentHrsLabel;
    public final Modifier $modifier;
    public final String $observingDate;
    public final int variant;

    /**
     * Variant 0: the five strings come first and the Modifier last, the same order DayHeader
     * receives them in invoke.
     */
    public CardContentLambda2(String str, String str2, String str3, String str4, String str5, Modifier modifier, int i, int i2) {
        this.variant = 0;
        this.$currentHrs = str;
        this.$currentHrsLabel = str2;
        this.$observingDate = str3;
        this.$currentAltitude = str4;
        this.$currentAzimuth = str5;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Variant 1: the Modifier comes before the azimuth string, matching the order
     * CurrentPositionSection2 expects, so the two constructors can't be swapped.
     */
    public CardContentLambda2(String str, String str2, String str3, String str4, Modifier modifier, String str5, int i, int i2) {
        this.variant = 1;
        this.$currentHrs = str;
        this.$currentHrsLabel = str2;
        this.$observingDate = str3;
        this.$currentAltitude = str4;
        this.$modifier = modifier;
        this.$currentAzimuth = str5;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        String str = this.$currentHrs;
        String str2 = this.$currentHrsLabel;
        String str3 = this.$observingDate;
        String str4 = this.$currentAltitude;
        String str5 = this.$currentAzimuth;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // The Modifier follows the azimuth string here, and bit 0 is set on the mask, e.g.
                // 4 becomes 5, before updateChangedFlags.
                DayHeaderKt.DayHeader(str, str2, str3, str4, str5, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                unit = unit2;
                break;
            default:
                // As in variant 0, bit 0 is added to the changed mask so the repeated call
                // recomposes.
                MORiseTransitSetCardKt.CurrentPositionSection2(str, str2, str3, str4, this.$modifier, str5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                unit = unit2;
                break;
        }
        return unit;
    }
}
