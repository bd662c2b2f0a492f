/*
 * Lets a single Function2 class stand for thirty different actions, chosen by an integer variant
 * fixed at construction alongside one int value. Every variant except 27 casts the first argument
 * to Composer, calls one composable with that Composer and an int built from the captured value,
 * and returns Unit. Variant 27 instead reads both arguments as Integers and returns a signed
 * comparison result, so that instance works as a comparator around the captured value. Fields are
 * final and set only in the constructor, whose parameters come value first and variant second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.ARSafetyWarningDialogKt;
import com.sollazo.designsystem.component.AltitudeAzimuthCardKt;
import com.sollazo.designsystem.component.ArtificialSatellitePropertiesCardKt;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersScreenKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.premium.presentation.components.AnimatedCosmicBackgroundKt;
import com.sollazo.feature.telescope.presentation.alignment.AlignmentScreenKt;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsConsentDialogKt;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.settings.about.AboutScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 28 each have their own case, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int variant;
    /**
     * Passed straight through as the int argument of the composable branches, except in variant
     * 18, which sets its lowest bit and passes it through RecomposeScopeImplKt.a first; for
     * variant 27 it is the point that distances are measured from.
     */
    public final int value;

    public ScreenDispatchLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    /**
     * Both fields are final, so the same instance can be invoked any number of times and always
     * takes the same branch with the same value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Like most composable branches, this hands over the Composer it was given and the
                // captured value unchanged, then returns Unit whatever the call does.
                ARSafetyWarningDialogKt.ARSafetyWarningDialogPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 1, 2, 4, 5, 6 and 7 all call into the imported AboutScreenKt, each
                // calling a different preview of it.
                AboutScreenKt.AboutScreenContentPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.AboutScreenRootPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Two classes named AboutScreenKt are used in this switch; this one is written
                // with its full package so that it does not resolve to the imported one that
                // variant 2 calls.
                com.sollazo.feature.webpages.presentation.AboutScreenKt.AboutScreenRootPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.AboutScreenHeaderPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.AboutScreenFooterPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.AboutScreenSectionPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AboutScreenKt.AboutScreenItemPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 8 and 9 both target AddEditEquipmentScreenKt; 10 to 12 share
                // AddToFavoriteListBottomSheetKt and 13 to 15 share AddToListBottomSheetKt, one
                // function per variant.
                AddEditEquipmentScreenKt.AddEditEquipmentScreenPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddEditEquipmentScreenKt.EquipmentFormPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToFavoriteListBottomSheetKt.AddToFavoriteListBottomSheetContentPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToFavoriteListBottomSheetKt.NewFavoriteListInlineCreatorPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToFavoriteListBottomSheetKt.FavoriteListsManagerLoadErrorPanelPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToListBottomSheetKt.AddToListBottomSheetContentPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToListBottomSheetKt.AddToListInlineCreatorPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToListBottomSheetKt.ListsManagerLoadErrorPanelPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 16, 17, 19, 20 and 23 to 26 each call a class that no other variant in
                // this switch uses, passing the value unchanged.
                AlignmentScreenKt.AlignmentScreenPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AltitudeAzimuthCardKt.AltitudeAzimuthCardPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch reworks the captured value: its lowest bit is set and the
                // result goes through RecomposeScopeImplKt.a before the preview receives it.
                AnalyticsConsentDialogKt.AnalyticsConsentDialogPreview(composer, RecomposeScopeImplKt.a(this.value | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AnimatedCosmicBackgroundKt.AnimatedCosmicBackgroundPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AppFeedbackScreenKt.AppFeedbackScreenPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variants 21 and 22 are two different previews from the same
                // ApparentDiametersScreenKt.
                ApparentDiametersScreenKt.CelestialObjectCardPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ApparentDiametersScreenKt.SearchResultItemPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtificialSatellitePropertiesCardKt.ArtificialSatellitePropertiesCardPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ArtificialSatellitesSettingsDialogKt.ArtificialSatellitesSettingsDialogPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroCalculatorsScreenKt.AstroCalculatorsScreenPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AtmosphereSettingsDialogKt.AtmosphereSettingsDialogHorizontalPreview(composer, this.value);
                return Unit.INSTANCE;
            }
            // Here both arguments must be Integers; a Composer passed to this variant fails the
            // cast with a ClassCastException.
            case 27: {
                // Orders by distance to value, ties broken by natural order.
                int iAbs = Math.abs(((Integer) obj).intValue() - this.value) - Math.abs(((Integer) obj2).intValue() - this.value);
                // The result is always -1, 0 or 1. With a value of 10, the numbers 7 and 13 are
                // both 3 away, so the tie falls to signum(7 - 13) and yields -1; comparing 12 with
                // 5 gives 2 - 5 = -3 and so -1, placing 12 first; only equal inputs yield 0.
                return Integer.valueOf(iAbs == 0 ? Integer.signum(((Integer) obj).intValue() - ((Integer) obj2).intValue()) : Integer.signum(iAbs));
            }
            case 28: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 28 calls a content function rather than a preview, following the same
                // Composer and value convention.
                AugmentedSettingsBottomSheetKt.AugmentedActionsDialogContent(composer, this.value);
                return Unit.INSTANCE;
            }
            // Reached by 29 and by every value outside 0 to 28.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Shares AugmentedSettingsBottomSheetKt with variant 28 but calls its preview
                // instead.
                AugmentedSettingsBottomSheetKt.AugmentedSettingsBottomSheetPreview(composer, this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
