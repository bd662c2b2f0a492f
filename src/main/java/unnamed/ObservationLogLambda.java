/*
 * Repeats one of four observation-log picker composables with the captured value, callback,
 * modifier and flag words. Kind 0 calls ratingSelector, kinds 1 and 2 call TransparencyPicker and
 * SeeingPicker, and any other kind calls ShowCloudCoverSlider. All four receive their arguments in
 * the same order, ending with the composer and the two flag words.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SeeingTransparencyPickerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the observation log value pickers, selected by {@code kind}.
 */
public final class ObservationLogLambda implements Function2 {
    public final int kind;
    /**
     * A boxed Integer forwarded as is, so a null value reaches the composable unchanged.
     */
    public final Integer value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    /**
     * Kind 0 and the default pass changed as captured, while kinds 1 and 2 set bit 0 and run it
     * through updateChangedFlags; changed1 is forwarded without change in every kind.
     */
    public final int changed;
    public final int changed1;

    public ObservationLogLambda(Integer value, Function1 onValueChange, Modifier modifier, int changed, int changed1, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        int changed = this.changed;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                // In every branch changedArg is only checked for being a non-null Integer; its
                // value is not forwarded.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CreateObservationLogScreenKt.ratingSelector(this.value, this.onValueChange, this.modifier, composer, changed, this.changed1);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // E.g. a captured changed of 2 becomes 3 before updateChangedFlags, whereas kind 0
                // would pass 2 unchanged.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SeeingTransparencyPickerKt.TransparencyPicker(this.value, this.onValueChange, this.modifier, composer, updatedChanged, this.changed1);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SeeingTransparencyPickerKt.SeeingPicker(this.value, this.onValueChange, this.modifier, composer, updatedChanged, this.changed1);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SkyConditionsSectionKt.ShowCloudCoverSlider(this.value, this.onValueChange, this.modifier, composer, changed, this.changed1);
                return unit;
            }
        }
    }
}
