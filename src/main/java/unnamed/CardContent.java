/*
 * Keeps the arguments of one of two card composables so they can run later as a Function2 that
 * takes a Composer and a change mask. The constructor that is used fixes classId, and invoke
 * switches on it: 0 draws the aurora image, and any other value shows a variable-star property
 * row. Both targets get label, value, enabled and modifier in the same order, plus the stored
 * changed and defaultFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.variablestar.VariableStarCardKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardContent implements Function2 {
    /**
     * Picks the target in invoke. Only the constructors set it, to 0 or 1.
     */
    public final int classId;
    public final String label;
    public final String value;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public CardContent(String label, String value, boolean enabled, Modifier modifier, int changed, int defaultFlags) {
        this.classId = 1;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes enabled before value and sets classId 0. That order and classId are the only things
     * that set it apart from the other constructor.
     */
    public CardContent(String label, boolean enabled, String value, Modifier modifier, int changed, int defaultFlags) {
        this.classId = 0;
        this.label = label;
        this.enabled = enabled;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                Composer auroraComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The mask handed in was only cast above, which fails on a non-Integer. The stored
                // changed is passed on untouched, without updateChangedFlags.
                AuroraCardKt.renderAuroraImage(this.label, this.value, this.enabled, this.modifier, auroraComposer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer variableStarComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                VariableStarCardKt.showPropertyRowVariable(this.label, this.value, this.enabled, this.modifier, variableStarComposer, this.changed, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
