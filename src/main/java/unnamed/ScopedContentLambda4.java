/*
 * A three-argument composable callback that forwards a scope, a Composer and an Integer of changed
 * flags to one of five content functions, chosen by what, and adds the captured isSelected flag
 * and onSelect handler to the call. Variant 0 calls
 * AstroCalculatorsScreenKt.ParametersSectionContent with an AnimatedVisibilityScope. Variants 1 to
 * 3 and the default call coordinate-entry functions in MOCoordinateEntryBottomSheetKt with a
 * SingleChoiceSegmentedButtonRowScope. The result of the chosen function is returned unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda4 implements Function3 {
    public final int what;
    public final boolean isSelected;
    public final Function1 onSelect;

    /**
     * The argument order is what, onSelect, isSelected, which differs from the field order, so
     * callers passing these by position must follow this signature.
     */
    public ScopedContentLambda4(int what, Function1 onSelect, boolean isSelected) {
        this.what = what;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.what) {
            case 0:
                {
                    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    // Unboxing a null Integer throws NullPointerException, and the scope cast
                    // throws ClassCastException if the caller passes a scope type other than the
                    // one this variant expects.
                    int intValue = (Integer) changedObject;
                    return AstroCalculatorsScreenKt.ParametersSectionContent(this.isSelected, onSelect, scope, composer, intValue);
                }
            case 1:
                {
                    SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return MOCoordinateEntryBottomSheetKt.dmsCoordinatePrimaryChoice(this.isSelected, onSelect, scope, composer, intValue);
                }
            case 2:
                {
                    SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return MOCoordinateEntryBottomSheetKt.dmsCoordinateSecondaryChoice(this.isSelected, onSelect, scope, composer, intValue);
                }
            case 3:
                {
                    SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return MOCoordinateEntryBottomSheetKt.decimalCoordinateOption(this.isSelected, onSelect, scope, composer, intValue);
                }
            // Handles variant 4 and every value outside 0 to 3.
            default:
                {
                    SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope) scopeObject;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) changedObject;
                    return MOCoordinateEntryBottomSheetKt.decimalCoordinateChoice(this.isSelected, onSelect, scope, composer, intValue);
                }
        }
    }
}
