/*
 * Supplies the animated content for the equipment list screen. Given an AnimatedVisibilityScope, a
 * Composer and a change mask, it renders one of three FOV preview composables for the same
 * captured UI state, with `kind` choosing which.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListUiState;

import kotlin.jvm.functions.Function3;

public final class EquipmentListTransitionContent
        implements Function3 {

    public final EquipmentListUiState uiState;
    public final int kind;

    public EquipmentListTransitionContent(EquipmentListUiState uiState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object animatedVisibilityScope, Object composer, Object changed) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) animatedVisibilityScope;
        Composer composer1 = (Composer) composer;
        // Unboxing a null change mask throws here, before any content is rendered.
        int changedValue = (Integer) changed;
        switch (this.kind) {
            case 0:
                return EquipmentListScreenKt.fovPreviewContent(this.uiState, scope, composer1, changedValue);
            case 1:
                return EquipmentListScreenKt.cameraLensFovPreviewContent(this.uiState, scope, composer1, changedValue);
            // Every kind other than 0 and 1 lands on the imaging preview.
            default:
                return EquipmentListScreenKt.imagingFovPreviewContent(this.uiState, scope, composer1, changedValue);
        }
    }
}
