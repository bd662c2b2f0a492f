/*
 * Turns a captured string and a variant number into a two-argument composable lambda that takes
 * only a Composer and change bits. Each invoke casts the two arguments, then passes the text and
 * both arguments to one of thirty composables from the design system and the feature screens, and
 * returns that call's result. The text is the only captured data, so every target composable gets
 * it as its only parameter besides the composer and the change bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOChipKt;
import com.sollazo.designsystem.component.MODataTableKt;
import com.sollazo.designsystem.component.MOFABKt;
import com.sollazo.designsystem.component.MOTextFieldKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;
import com.sollazo.feature.menu.presentation.components.FeaturedEventBannerKt;
import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.ComposableSingletons$FilterSectionKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkyImagePlacementPanelKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;

import kotlin.jvm.functions.Function2;

// Composable lambda over a captured string, selected by the variant index.
public final class StringComposeDispatcher implements Function2 {
    /**
     * Values 0 to 28 map to separate calls. The value 29 and every other value, negatives
     * included, go to MOTextFieldKt.a.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to the composable the variant selects. Nothing here
     * checks it for null, so the target decides what a null means.
     */
    public final String text;

    public StringComposeDispatcher(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        String str = this.text;
        // Both casts run before the switch, so a wrong argument type or a null changed value fails
        // before any composable runs. A null changed value throws NullPointerException when it is
        // unboxed.
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (variant) {
            // Targets are grouped by the file that defines them: the equipment editor, app
            // feedback, calculators, beta feedback and the filter section come first.
            case 0:
                return AddEditEquipmentScreenKt.o(str, composer, changed);
            case 1:
                return AddEditEquipmentScreenKt.q(str, composer, changed);
            case 2:
                return AppFeedbackScreenKt.n(str, composer, changed);
            case 3:
                return AppFeedbackScreenKt.c(str, composer, changed);
            case 4:
                return AstroCalculatorsScreenKt.e(str, composer, changed);
            case 5:
                return AstroCalculatorsScreenKt.e0(str, composer, changed);
            case 6:
                return BetaFeedbackBottomSheetKt.g(str, composer, changed);
            case 7:
                return BetaFeedbackBottomSheetKt.c(str, composer, changed);
            case 8:
                return ComposableSingletons$FilterSectionKt.e(str, composer, changed);
            // Next come the sky-view, menu and location screens, then the design-system chips,
            // data table, floating button and text fields.
            case 9:
                return DeepSkyImagePlacementPanelKt.l(str, composer, changed);
            case 10:
                return FeaturedEventBannerKt.c(str, composer, changed);
            case 11:
                return FeaturedObjectsSectionKt.a(str, composer, changed);
            case 12:
                return FeaturedObjectsSectionKt.h(str, composer, changed);
            case 13:
                return FovFrameSettingsContentKt.e(str, composer, changed);
            case 14:
                return LocationMapPickerScreenKt.a(str, composer, changed);
            case 15:
                return LocationMapPickerScreenKt.d(str, composer, changed);
            case 16:
                return LocationMapPickerScreenKt.i(str, composer, changed);
            case 17:
                return LocationPickerScreenKt.e(str, composer, changed);
            case 18:
                // Four branches, 18 to 21, reach MOChipKt through different entry points with the
                // same text.
                return MOChipKt.f(str, composer, changed);
            case 19:
                return MOChipKt.a(str, composer, changed);
            case 20:
                return MOChipKt.h(str, composer, changed);
            case 21:
                return MOChipKt.d(str, composer, changed);
            case 22:
                return MODataTableKt.a(str, composer, changed);
            case 23:
                return MOFABKt.d(str, composer, changed);
            case 24:
                return MOTextFieldKt.f(str, composer, changed);
            // Variants 24 to 28 and the default all call MOTextFieldKt, six entry points in all.
            case 25:
                return MOTextFieldKt.m(str, composer, changed);
            case 26:
                return MOTextFieldKt.n(str, composer, changed);
            case 27:
                return MOTextFieldKt.k(str, composer, changed);
            case 28:
                return MOTextFieldKt.g(str, composer, changed);
            // Because the default is a real target, any index outside 0 to 28 still renders
            // through MOTextFieldKt.a and does not throw.
            default:
                return MOTextFieldKt.a(str, composer, changed);
        }
    }
}
