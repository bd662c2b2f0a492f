/*
 * Re-invokes one of two FOV result summary composables from AstroCalculatorsScreenKt with the
 * exact arguments captured at construction. Kind 0 selects renderCompactFovResultSummary and every
 * other kind selects ShowFovResultSummary. On each call the Composer comes from the first
 * argument. The stored changed word, with bit 0 forced on, is run through updateChangedFlags and
 * handed over together with the untouched default mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FovCalculation;
import com.sollazo.feature.equipment.domain.model.ImageScaleCalculation;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AstroCalculatorsLambda2 implements Function2 {
    public final int kind;

    public final EquipmentCombination equipmentCombination;

    public final ImageScaleCalculation imageScaleCalculation;

    public final FovCalculation fovCalculation;

    public final Equipment.Binoculars binoculars;

    public final Modifier modifier;

    public final int changedFlags;

    public final int defaultFlags;

    public AstroCalculatorsLambda2(EquipmentCombination equipmentCombination, ImageScaleCalculation imageScaleCalculation, FovCalculation fovCalculation, Equipment.Binoculars binoculars, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.equipmentCombination = equipmentCombination;
        this.imageScaleCalculation = imageScaleCalculation;
        this.fovCalculation = fovCalculation;
        this.binoculars = binoculars;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is matched explicitly, so kind 1, negative values and larger values all land in
        // the default branch.
        switch (this.kind) {
            case 0: {
                // The second argument is cast to Integer only so that it fails fast: null throws
                // NullPointerException and a non-Integer throws ClassCastException, and its value
                // is otherwise ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing with 1 means the callee always gets bit 0 set; for example a captured
                // 0b0110 becomes 0b0111 before it goes through updateChangedFlags.
                AstroCalculatorsScreenKt.renderCompactFovResultSummary(this.equipmentCombination, this.imageScaleCalculation, this.fovCalculation, this.binoculars, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AstroCalculatorsScreenKt.ShowFovResultSummary(this.equipmentCombination, this.imageScaleCalculation, this.fovCalculation, this.binoculars, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
