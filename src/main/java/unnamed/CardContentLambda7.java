/*
 * Restart callback for three composables that share one parameter shape: a title string, a value
 * string, a long colour, a Modifier and two flag ints. Kind 0 calls CoordinateBox, kind 1 calls
 * renderConditionBadge and any other kind calls conditionBadge. Each call gets the captured values
 * plus the composer from the first argument; the second argument is only type-checked as an
 * Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MORiseTransitSetCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContentLambda7 implements Function2 {
    public final int kind;
    public final Modifier $modifier;
    public final long $textColor;
    public final String $title;
    public final String $value;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameter order differs from field order: the final int is the kind, and the two ints before
     * it are the flag words.
     */
    public CardContentLambda7(String str, String str2, long j, Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.$title = str;
        this.$value = str2;
        this.$textColor = j;
        this.$modifier = modifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The first flag word goes through updateChangedFlags with bit 0 set, while the
                // second passes as captured. A second argument that is not an Integer throws
                // ClassCastException before any composable runs.
                MORiseTransitSetCardKt.CoordinateBox(this.$title, this.$value, this.$textColor, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObjectObservationsCardKt.renderConditionBadge(this.$title, this.$value, this.$textColor, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                ObservationLogCardKt.conditionBadge(this.$title, this.$value, this.$textColor, this.$modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
                return unit;
        }
    }
}
