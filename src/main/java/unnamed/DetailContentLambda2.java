/*
 * Restart callback that re-invokes one of two composables with captured arguments, chosen by the
 * constructor that built it. The String/TextStyle constructor sets kind 0 and leads to
 * HtmlText_FU0evQE, and the DatePosition/Function1 constructor sets kind 1 and leads to
 * TwilightLegacyDiagramView. The Object fields $text and $tartarus hold different types per kind,
 * and invoke casts them to match.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.components.TwilightLegacyDiagramViewKt;
import com.sollazo.mobileobservatorypro.presentation.shared.CelestialObjectDetailCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContentLambda2 implements Function2 {
    public final boolean $dimTrackRemnant;
    public final boolean $dimUntilItemClick;
    public final Modifier $modifier;
    public final long $textColor;
    public final int $textSize$delegate;
    public final int $updateTheme$delegate;
    /**
     * Holds a TextStyle for kind 0 and a Function1 for kind 1. The casts in invoke depend on that
     * pairing, so a mismatched kind and payload throws ClassCastException.
     */
    public final Object $tartarus;
    public final Object $text;
    public final int kind;

    public DetailContentLambda2(String str, TextStyle textStyle, long j, Modifier modifier, boolean z, boolean z2, int i, int i2) {
        this.kind = 0;
        this.$text = str;
        this.$tartarus = textStyle;
        this.$textColor = j;
        this.$modifier = modifier;
        this.$dimTrackRemnant = z;
        this.$dimUntilItemClick = z2;
        this.$textSize$delegate = i;
        this.$updateTheme$delegate = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        int i2 = $updateTheme$delegate;
        Object obj3 = $tartarus;
        Object obj4 = $text;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 passes the long colour before the Modifier and the two booleans after it.
                // $textSize$delegate goes through updateChangedFlags with bit 0 set, and
                // $updateTheme$delegate passes as is.
                CelestialObjectDetailCardKt.HtmlText_FU0evQE((String) obj4, (TextStyle) obj3, $textColor, $modifier, $dimTrackRemnant, $dimUntilItemClick, composer, RecomposeScopeImplKt.updateChangedFlags($textSize$delegate | 1), i2);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 1 puts the two booleans first and the long after the Modifier, matching the
                // second constructor's parameter order rather than the first's.
                TwilightLegacyDiagramViewKt.TwilightLegacyDiagramView((DatePosition) obj4, $dimTrackRemnant, $dimUntilItemClick, $modifier, $textColor, (Function1) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags($textSize$delegate | 1), i2);
                return unit;
        }
    }

    public DetailContentLambda2(DatePosition datePosition, boolean z, boolean z2, Modifier modifier, long j, Function1 function1, int i, int i2) {
        this.kind = 1;
        this.$text = datePosition;
        this.$dimTrackRemnant = z;
        this.$dimUntilItemClick = z2;
        this.$modifier = modifier;
        this.$textColor = j;
        this.$tartarus = function1;
        this.$textSize$delegate = i;
        this.$updateTheme$delegate = i2;
    }
}
