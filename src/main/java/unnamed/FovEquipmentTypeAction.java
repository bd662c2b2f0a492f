/*
 * Binds a frame-settings view model to one fixed action chosen by mode: resetting the frame
 * offset, or setting one of the equipment types on it. Each instance does one thing when invoked
 * and returns Unit.
 */
package unnamed;

import com.sollazo.feature.skyview.domain.model.FovEquipmentType;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class FovEquipmentTypeAction implements Function0 {
    public final int mode;
    public final FovFrameSettingsViewModel viewModel;

    /**
     * The view model comes first and the mode second, the reverse of the field order.
     */
    public FovEquipmentTypeAction(FovFrameSettingsViewModel model, int i) {
        this.mode = i;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FovFrameSettingsViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                // Mode 0 is the only branch that leaves the equipment type alone.
                viewModel.resetFrameOffset();
                return unit;
            }
            case 1: {
                Regex regex = FovFrameSettingsContentKt.NumericInputPattern;
                viewModel.setEquipmentType(FovEquipmentType.CAMERA_LENS);
                return unit;
            }
            case 2: {
                Regex regex2 = FovFrameSettingsContentKt.NumericInputPattern;
                viewModel.setEquipmentType(FovEquipmentType.CAMERA_TELESCOPE);
                return unit;
            }
            case 3: {
                Regex regex3 = FovFrameSettingsContentKt.NumericInputPattern;
                viewModel.setEquipmentType(FovEquipmentType.TELESCOPE_EYEPIECE);
                return unit;
            }
            // Catches mode 4 and any other value outside 0 to 3, so an unexpected mode sets
            // binoculars rather than failing.
            default: {
                Regex regex4 = FovFrameSettingsContentKt.NumericInputPattern;
                viewModel.setEquipmentType(FovEquipmentType.BINOCULARS);
                return unit;
            }
        }
    }
}
