/*
 * Maps an int kind to one of thirty Function1 behaviours that take a value, discard it and return
 * Unit. Each case casts its argument to one expected type, and some also call getClass on it,
 * which rejects null. Each case also reads the INSTANCE of a ComposableSingletons holder class,
 * which by Java rules initializes that class if it has not been initialized already. Nothing is
 * stored or computed, so an instance keeps no state besides kind.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import com.sollazo.designsystem.component.ComposableSingletons$DoubleStarCardKt;
import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory;
import com.sollazo.feature.augmented.presentation.settings.ComposableSingletons$AugmentedSettingsMenuKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.EquipmentType;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.ComposableSingletons$EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.OpticsType;
import com.sollazo.feature.events.presentation.components.ComposableSingletons$DayHeaderKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.ComposableSingletons$CurrentLocationCardKt;
import com.sollazo.feature.settings.presentation.backup.ComposableSingletons$BackupOptionsBottomSheetKt;
import com.sollazo.feature.telescope.domain.model.BetaFeedback;
import com.sollazo.feature.telescope.presentation.control.ComposableSingletons$BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.ComposableSingletons$DownloadsDialogKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.ComposableSingletons$EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ComposableSingletons$BortleScalePickerKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.ComposableSingletons$AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.components.ComposableSingletons$BortleScaleSelectorKt;
import com.sollazo.mobileobservatorypro.skyview.ComposableSingletons$CelestialObjectSelectionPopupKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewSingletonLambda implements Function1 {
    /**
     * Chosen at construction and never changed; it is the only state an instance carries.
     */
    public final int kind;

    /**
     * Any int is accepted with no range check. The values 0 to 28 each pick their own case, and
     * every other value, such as 29 or -5, reaches the default case for Equipment.Camera.
     */
    public PreviewSingletonLambda(int i) {
        this.kind = i;
    }

    // Every case is a no-op callback for previews: it only checks its argument and returns Unit.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // This one shared Unit is the result of every case.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Case 0 only casts, so a null argument passes and returns Unit, while a non-null
            // value of another type throws ClassCastException.
            case 0: {
                Equipment.Binoculars binoculars = (Equipment.Binoculars) obj;
                // Reading INSTANCE forces the holder class to initialize; the local variable
                // itself is never used afterwards.
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                return unit;
            }
            // In cases with getClass, a null argument gets through the cast but then throws
            // NullPointerException; case 1 is the first of these.
            case 1: {
                OpticsType type = (OpticsType) obj;
                ComposableSingletons$AstroCalculatorsScreenKt singletons = ComposableSingletons$AstroCalculatorsScreenKt.INSTANCE;
                type.getClass();
                return unit;
            }
            case 2: {
                // Case 2 null-checks the category, and the value is not inspected any further.
                AugmentedSettingsCategory category = (AugmentedSettingsCategory) obj;
                ComposableSingletons$AugmentedSettingsMenuKt singletons = ComposableSingletons$AugmentedSettingsMenuKt.INSTANCE;
                category.getClass();
                return unit;
            }
            // Boolean cases 3, 6, 15, 16, 18 and 19 call getClass on the boxed value, so null
            // fails even though the cast succeeds.
            case 3: {
                ((Boolean) obj).getClass();
                ComposableSingletons$AugmentedSettingsMenuKt singletons = ComposableSingletons$AugmentedSettingsMenuKt.INSTANCE;
                return unit;
            }
            case 4: {
                AuroraHemisphere hemisphere = (AuroraHemisphere) obj;
                ComposableSingletons$AuroraCardKt singletons = ComposableSingletons$AuroraCardKt.INSTANCE;
                hemisphere.getClass();
                return unit;
            }
            // Case 5 matches case 4 exactly, so either kind gives the same behaviour for an
            // AuroraHemisphere.
            case 5: {
                AuroraHemisphere hemisphere = (AuroraHemisphere) obj;
                ComposableSingletons$AuroraCardKt singletons = ComposableSingletons$AuroraCardKt.INSTANCE;
                hemisphere.getClass();
                return unit;
            }
            case 6: {
                ((Boolean) obj).getClass();
                ComposableSingletons$BackupOptionsBottomSheetKt singletons = ComposableSingletons$BackupOptionsBottomSheetKt.INSTANCE;
                return unit;
            }
            case 7: {
                // Case 7 rejects a null BetaFeedback with NullPointerException and otherwise
                // ignores the value.
                BetaFeedback feedback = (BetaFeedback) obj;
                ComposableSingletons$BetaFeedbackBottomSheetKt singletons = ComposableSingletons$BetaFeedbackBottomSheetKt.INSTANCE;
                feedback.getClass();
                return unit;
            }
            // Cases 8 and 9 cast to Integer without getClass and so accept null, unlike case 10,
            // which rejects it.
            case 8: {
                Integer value = (Integer) obj;
                ComposableSingletons$BortleScalePickerKt singletons = ComposableSingletons$BortleScalePickerKt.INSTANCE;
                return unit;
            }
            case 9: {
                Integer value = (Integer) obj;
                ComposableSingletons$BortleScalePickerKt singletons = ComposableSingletons$BortleScalePickerKt.INSTANCE;
                return unit;
            }
            case 10: {
                ((Integer) obj).getClass();
                ComposableSingletons$BortleScaleSelectorKt singletons = ComposableSingletons$BortleScaleSelectorKt.INSTANCE;
                return unit;
            }
            case 11: {
                // Case 11 rejects a null CelestialObject and otherwise ignores it.
                CelestialObject celestialObject = (CelestialObject) obj;
                ComposableSingletons$CelestialObjectSelectionPopupKt singletons = ComposableSingletons$CelestialObjectSelectionPopupKt.INSTANCE;
                celestialObject.getClass();
                return unit;
            }
            case 12: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$CurrentLocationCardKt singletons = ComposableSingletons$CurrentLocationCardKt.INSTANCE;
                location.getClass();
                return unit;
            }
            // Case 13 repeats case 12 for UserLocation, null check included.
            case 13: {
                UserLocation location = (UserLocation) obj;
                ComposableSingletons$CurrentLocationCardKt singletons = ComposableSingletons$CurrentLocationCardKt.INSTANCE;
                location.getClass();
                return unit;
            }
            case 14: {
                // String cases 14 and 17 reject null but accept any other String without looking
                // at its content.
                String text = (String) obj;
                ComposableSingletons$DayHeaderKt singletons = ComposableSingletons$DayHeaderKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 15: {
                ((Boolean) obj).getClass();
                // Cases 15 and 16 are identical, and both touch the
                // ComposableSingletons$DoubleStarCardKt holder.
                ComposableSingletons$DoubleStarCardKt singletons = ComposableSingletons$DoubleStarCardKt.INSTANCE;
                return unit;
            }
            case 16: {
                ((Boolean) obj).getClass();
                ComposableSingletons$DoubleStarCardKt singletons = ComposableSingletons$DoubleStarCardKt.INSTANCE;
                return unit;
            }
            case 17: {
                String text = (String) obj;
                ComposableSingletons$DownloadsDialogKt singletons = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                text.getClass();
                return unit;
            }
            case 18: {
                ((Boolean) obj).getClass();
                // Cases 18 and 19 are identical Boolean cases for the
                // ComposableSingletons$DownloadsDialogKt holder.
                ComposableSingletons$DownloadsDialogKt singletons = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            }
            case 19: {
                ((Boolean) obj).getClass();
                ComposableSingletons$DownloadsDialogKt singletons = ComposableSingletons$DownloadsDialogKt.INSTANCE;
                return unit;
            }
            // Case 20 casts to Float and null-checks it; the value itself is never read.
            case 20: {
                ((Float) obj).getClass();
                ComposableSingletons$EarthMapScreenKt singletons = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            }
            case 21: {
                // Case 21 only casts to Offset and has no null check, so null passes.
                Offset offset = (Offset) obj;
                ComposableSingletons$EarthMapScreenKt singletons = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                return unit;
            }
            case 22: {
                // Case 22 null-checks the TimeAdjustment it receives and then discards it.
                TimeAdjustment adjustment = (TimeAdjustment) obj;
                ComposableSingletons$EarthMapScreenKt singletons = ComposableSingletons$EarthMapScreenKt.INSTANCE;
                adjustment.getClass();
                return unit;
            }
            // Equipment cases 23 to 26 null-check their argument; cases 27, 28 and the default
            // only cast it.
            case 23: {
                EquipmentType type = (EquipmentType) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                type.getClass();
                return unit;
            }
            case 24: {
                Equipment.Filter filter = (Equipment.Filter) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                filter.getClass();
                return unit;
            }
            case 25: {
                Equipment.Mount mount = (Equipment.Mount) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                mount.getClass();
                return unit;
            }
            case 26: {
                Equipment.Lens lens = (Equipment.Lens) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                lens.getClass();
                return unit;
            }
            case 27: {
                // Telescope here, like Eyepiece in case 28, is cast but never null-checked, so
                // null is accepted.
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            }
            case 28: {
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            }
            // Reached by every kind outside 0 to 28; a non-null argument that is not an
            // Equipment.Camera throws ClassCastException here.
            default: {
                Equipment.Camera camera = (Equipment.Camera) obj;
                ComposableSingletons$EquipmentListScreenKt singletons = ComposableSingletons$EquipmentListScreenKt.INSTANCE;
                return unit;
            }
        }
    }
}
