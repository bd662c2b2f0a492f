/*
 * Maps an int variant to one of thirty static function calls, each given the Composer from invoke
 * and the stored changed value. Cases 0 to 28 are matched explicitly, and anything else goes to
 * SkyViewScenesScreenKt.h. Most branches unbox the Integer argument only to discard it and then
 * return Unit. Cases 9 and 10 instead pass it, with changed and the Composer, to
 * SkyAreaSearchFormKt and return whatever that call returns. Case 26 sets the lowest bit of
 * changed and passes it through RecomposeScopeImplKt.a first.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.SettingsCheckboxGroupKt;
import com.sollazo.designsystem.component.SettingsDialogKt;
import com.sollazo.designsystem.component.SettingsDownloadSectionKt;
import com.sollazo.designsystem.component.SettingsHeaderKt;
import com.sollazo.designsystem.component.SettingsSliderSectionKt;
import com.sollazo.designsystem.component.SettingsVisibilitySectionKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.components.SkyQualitySummaryCardKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;
import com.sollazo.feature.skyview.presentation.components.SkyViewInformationOverlayKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SeeingTransparencyPickerKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.SkyConditionsSectionKt;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.SkyViewScenesScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SkyViewSceneCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRecomposer implements Function2 {
    /**
     * Set at construction and never changed. Negative values and values of 29 or more fall to the
     * default branch.
     */
    public final int variant;
    /**
     * Passed unchanged to every target except in case 26.
     */
    public final int changed;

    /**
     * The first argument is changed and the second is variant. Both are ints, so swapping them
     * compiles and silently selects a different branch.
     */
    public PreviewRecomposer(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The return value for every branch except 9 and 10.
        Unit unit = Unit.a;
        int changed = this.changed;
        // These casts run before the switch, so a non-Composer first argument throws
        // ClassCastException whatever the variant.
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (variant) {
            case 0:
                // The unboxed value is discarded. The call only makes a null second argument throw
                // NullPointerException before the target runs.
                num.intValue();
                SeeingTransparencyPickerKt.b(composer, changed);
                return unit;
            case 1:
                num.intValue();
                SettingsCheckboxGroupKt.c(composer, changed);
                return unit;
            case 2:
                num.intValue();
                SettingsDialogKt.c(composer, changed);
                return unit;
            case 3:
                num.intValue();
                SettingsDownloadSectionKt.c(composer, changed);
                return unit;
            case 4:
                num.intValue();
                SettingsHeaderKt.a(composer, changed);
                return unit;
            case 5:
                num.intValue();
                SettingsHeaderKt.b(composer, changed);
                return unit;
            case 6:
                num.intValue();
                SettingsScreenKt.o(composer, changed);
                return unit;
            case 7:
                num.intValue();
                SettingsSliderSectionKt.b(composer, changed);
                return unit;
            case 8:
                num.intValue();
                SettingsVisibilitySectionKt.b(composer, changed);
                return unit;
            case 9:
                // Receives the boxed Integer itself rather than an unboxed value, and its result
                // is returned directly. The argument order here is changed, composer, num, unlike
                // the other branches; case 10 follows the same pattern.
                return SkyAreaSearchFormKt.o(changed, composer, num);
            case 10:
                return SkyAreaSearchFormKt.s(changed, composer, num);
            case 11:
                num.intValue();
                SkyConditionsSectionKt.g(composer, changed);
                return unit;
            case 12:
                num.intValue();
                SkyConditionsSectionKt.f(composer, changed);
                return unit;
            case 13:
                num.intValue();
                SkyQualityMapScreenKt.o(composer, changed);
                return unit;
            case 14:
                num.intValue();
                SkyQualityMapScreenKt.l(composer, changed);
                return unit;
            case 15:
                num.intValue();
                SkyQualitySummaryCardKt.w(composer, changed);
                return unit;
            case 16:
                num.intValue();
                SkyQualitySummaryCardKt.A(composer, changed);
                return unit;
            case 17:
                num.intValue();
                SkyQualitySummaryCardKt.B(composer, changed);
                return unit;
            case 18:
                num.intValue();
                SkyQualitySummaryCardKt.t(composer, changed);
                return unit;
            case 19:
                num.intValue();
                SkyQualitySummaryCardKt.v(composer, changed);
                return unit;
            case 20:
                num.intValue();
                SkyQualitySummaryCardKt.z(composer, changed);
                return unit;
            case 21:
                num.intValue();
                SkyQualitySummaryCardKt.y(composer, changed);
                return unit;
            case 22:
                num.intValue();
                SkyQualitySummaryCardKt.x(composer, changed);
                return unit;
            case 23:
                num.intValue();
                SkyViewInformationOverlayKt.c(composer, changed);
                return unit;
            case 24:
                num.intValue();
                SkyViewInformationOverlayKt.b(composer, changed);
                return unit;
            case 25:
                num.intValue();
                SkyViewSceneCardKt.c(composer, changed);
                return unit;
            case 26:
                num.intValue();
                // changed | 1 turns the lowest bit on before RecomposeScopeImplKt.a: 0 becomes 1,
                // 6 becomes 7 and 7 stays 7. Every other branch passes changed as stored.
                SkyViewSceneCardKt.DeleteBackground(composer, RecomposeScopeImplKt.a(changed | 1));
                return unit;
            case 27:
                num.intValue();
                SkyViewSceneCardKt.b(composer, changed);
                return unit;
            case 28:
                num.intValue();
                SkyViewScenesScreenKt.i(composer, changed);
                return unit;
            default:
                // Handles variant 29 and every value outside 0 to 28, so an unexpected variant
                // lands here instead of failing.
                num.intValue();
                SkyViewScenesScreenKt.h(composer, changed);
                return unit;
        }
    }
}
