/*
 * Routes one value from a settings control to a setter of a captured
 * PlanisphereConstellationSettingsViewModel, chosen by a kind code fixed at construction. Kinds 0
 * to 5 cover six setters, and kinds 6 to 10 plus the default cover the same six in a rotated
 * order, so each setter has at least two codes. Boolean kinds turn lines, boundaries or names on
 * or off. Float kinds turn a slider position into a whole-number opacity. The argument type must
 * match the kind, or the cast throws ClassCastException before the view model is touched.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstellationSettingsWriter implements Function1 {
    public final int kind;
    public final PlanisphereConstellationSettingsViewModel viewModel;

    public ConstellationSettingsWriter(PlanisphereConstellationSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * In every branch a null argument fails on unboxing with NullPointerException, so no setter is
     * called.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 2, 4, 7, 9 and the default expect a Boolean; kinds 1, 3, 5, 6, 8 and 10
                // expect a Float.
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setLinesVisible(enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                // The cast truncates toward zero, so slider positions 45.9 and 45.0 both give 45,
                // and 0.7 gives 0. The setter only ever receives whole values.
                int level = (int) sliderValue;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setLinesOpacity(level);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setBoundariesVisible(enabled);
                return Unit.INSTANCE;
            }
            case 3: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int level = (int) sliderValue;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setBoundariesOpacity(level);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setNamesVisible(enabled);
                return Unit.INSTANCE;
            }
            case 5: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int level = (int) sliderValue;
                int bits = PlanisphereConstellationSettingsDialogKt.defaultBits;
                model.setNamesOpacity(level);
                return Unit.INSTANCE;
            }
            // From here the mapping is rotated by one: kind 6 sets line opacity, just as kind 1
            // does, and kinds 7 to 10 repeat kinds 2 to 5.
            case 6: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int level = (int) sliderValue;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setLinesOpacity(level);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setBoundariesVisible(enabled);
                return Unit.INSTANCE;
            }
            case 8: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int level = (int) sliderValue;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setBoundariesOpacity(level);
                return Unit.INSTANCE;
            }
            case 9: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setNamesVisible(enabled);
                return Unit.INSTANCE;
            }
            case 10: {
                float sliderValue = ((Float) obj).floatValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int level = (int) sliderValue;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setNamesOpacity(level);
                return Unit.INSTANCE;
            }
            // Kind 11 and any code not listed, including negative values, set line visibility, the
            // same as kind 0.
            default: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PlanisphereConstellationSettingsViewModel model = this.viewModel;
                int bits = PlanisphereSettingsBottomSheetKt.defaultBits;
                model.setLinesVisible(enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
