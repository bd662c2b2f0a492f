/*
 * Replays a composable call when Compose restarts a recompose scope. Each instance stores up to
 * three captured arguments, two integer masks and a case number, and invoke(Composer, Integer)
 * uses that case number to pick which composable to call again with the stored values. The
 * constructors differ only in parameter order and in whether they fix the case number, so the
 * caller must put each argument in the field that its case later casts back to the target's
 * parameter type. invoke reads the final fields without changing them, so one instance can serve
 * every restart, and each branch returns Unit.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.lifecycle.LifecycleOwner;

import com.ramcosta.composedestinations.scope.DestinationScope;
import com.ramcosta.composedestinations.wrapper.DestinationWrapper;
import com.ramcosta.composedestinations.wrapper.DestinationWrapperKt;
import com.sollazo.designsystem.component.ArtificialSatelliteProperties;
import com.sollazo.designsystem.component.ArtificialSatellitePropertiesCardKt;
import com.sollazo.designsystem.component.DoubleStarCardKt;
import com.sollazo.feature.apparentdiameters.presentation.ApparentDiametersViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsBottomSheetKt;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsCategory;
import com.sollazo.feature.augmented.presentation.settings.AugmentedSettingsContentKt;
import com.sollazo.feature.equipment.domain.model.DsoFramingCalculation;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.domain.model.FramingObject;
import com.sollazo.feature.equipment.domain.model.SelectedFramingObject;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.CalculatorTab;
import com.sollazo.feature.equipment.presentation.FovLandscapeType;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;
import com.sollazo.feature.equipment.presentation.OpticsType;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.apparentdiameters.presentation.ApparentDiametersRouteKt;
import com.sollazo.mobileobservatorypro.feature.sun.data.AuroraHemisphere;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.AuroraCardKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.AtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ConstellationSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DisplaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda for composables: re-invokes the composable selected by caseIndex
 * with the captured arguments and flags.
 */
public final class ComposeFunction2Adapter implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own branch, and every other value,
     * negatives included, runs the default branch.
     */
    public final int caseIndex;
    /**
     * The captured arguments are held as Object. Which field maps to which target parameter varies
     * per case; for example, case 5 passes thirdArg first as its Function0 and firstArg second as
     * its Modifier.
     */
    public final Object firstArg;
    public final Object thirdArg;
    public final Object secondArg;
    /**
     * Usually the caller's changed mask. In cases 23, 25 and 28 it is instead passed to the target
     * as an ordinary int argument.
     */
    public final int changedBits;
    /**
     * Usually the default-parameter mask, handed to the target unchanged. In cases 23, 25 and 28
     * it serves as the changed mask, so it gets bit 0 and goes through updateChangedFlags.
     */
    public final int defaultBits;

    /**
     * General form that stores any case's arguments as given. The trailing boolean is accepted but
     * not stored, so it has no effect on invoke.
     */
    public ComposeFunction2Adapter(int changedBits, int defaultBits, int caseIndex, Object firstArg, Object thirdArg, Object secondArg, boolean ignored) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes case 23. changedBits here ends up as DisplayModeToggleButton's second argument, and
     * defaultBits becomes its changed mask.
     */
    public ComposeFunction2Adapter(Modifier firstArg, int changedBits, Function1 secondArg, DatePickerColors thirdArg, int defaultBits) {
        this.caseIndex = 23;
        this.firstArg = firstArg;
        this.changedBits = changedBits;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes case 25. changedBits becomes the leading int argument of DestinationWrapperKt.c, and
     * defaultBits becomes its changed mask.
     */
    public ComposeFunction2Adapter(DestinationScope firstArg, DestinationWrapper[] secondArg, int changedBits, Function2 thirdArg, int defaultBits) {
        this.caseIndex = 25;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.thirdArg = thirdArg;
        this.defaultBits = defaultBits;
    }

    /**
     * Same fields as the first constructor, but the arguments come in first, second, third order
     * and there is no trailing boolean.
     */
    public ComposeFunction2Adapter(Object firstArg, Object secondArg, Object thirdArg, int changedBits, int defaultBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes case 28 for showComponentStackedTable. The two lists go to firstArg and thirdArg and
     * the Function1 to secondArg, while changedBits is later passed through as the table's int
     * argument.
     */
    public ComposeFunction2Adapter(List firstArg, List thirdArg, int changedBits, Function1 secondArg, int defaultBits) {
        this.caseIndex = 28;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
        this.secondArg = secondArg;
        this.defaultBits = defaultBits;
    }

    /**
     * Takes the Function0 first. This matches branches such as 3, 5, 15, 20, 24, 26 and the
     * default, which read thirdArg as a Function0 callback.
     */
    public ComposeFunction2Adapter(Function0 thirdArg, Object firstArg, Object secondArg, int changedBits, int defaultBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * p1 must be the Composer and p2 an Integer. The Integer's value is never used: the cast,
     * followed by getClass or intValue, only makes a wrong type fail with ClassCastException and a
     * null fail with NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // All casts run while the argument list is built, so fields that don't match their
        // branch's types fail with ClassCastException before the target composable is entered.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The changed mask gets bit 0 and goes through updateChangedFlags, as in cases 1,
                // 6 to 13, 16 and 17; the default mask goes to the target as stored.
                AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) this.firstArg, (Function1) this.secondArg, (Function0) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AddEditEquipmentScreenKt.TitledSection((String) this.firstArg, (Modifier) this.secondArg, (Function2) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 2: {
                // Cases 2, 14, 18, 21, 22, 23 and 27 check p2 with intValue and the rest with
                // getClass. Both calls only validate p2, and neither result is kept.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar((Modifier) this.firstArg, (Function1) this.secondArg, (Function2) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // thirdArg, the Function0, is passed first, followed by the two view models from
                // firstArg and secondArg. This is the layout the Function0-first constructor
                // produces.
                ApparentDiametersRouteKt.ApparentDiametersRoute((Function0) this.thirdArg, (ApparentDiametersViewModel) this.firstArg, (TimeControlViewModel) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ArtificialSatellitePropertiesCardKt.ArtificialSatellitePropertiesCard((ArtificialSatelliteProperties) this.firstArg, (Modifier) this.secondArg, (Function3) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ArtificialSatellitesSettingsDialogKt.ArtificialSatellitesSettingsDialog((Function0) this.thirdArg, (Modifier) this.firstArg, (ArtificialSatellitesSettingsViewModel) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // From here through case 13, each target takes a domain value from firstArg first.
                // The Modifier comes from thirdArg in cases 6, 8, 10, 11 and 12, but from
                // secondArg in cases 7, 9 and 13.
                AstroCalculatorsScreenKt.SelectLandscapeType((FovLandscapeType) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.renderCameraLensSetup((OpticalSetupCalculation) this.firstArg, (Modifier) this.secondArg, (BringIntoViewRequester) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.showTelescopeSamplingIndicator((OpticalSetupCalculation.TelescopeSamplingStatus) this.firstArg, (String) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // thirdArg is cast to Color, a Kotlin value class, so the stored object must be a
                // boxed Color. A plain java.lang.Long would fail this cast.
                AstroCalculatorsScreenKt.ShowSelectedFramingObjectImage((SelectedFramingObject) this.firstArg, (Modifier) this.secondArg, (Color) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.ShowFramingQualityIndicator((DsoFramingCalculation.FramingQuality) this.firstArg, (FramingObject) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.showCalculatorTabRow((CalculatorTab) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.renderOpticsTypeSelector((OpticsType) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AstroCalculatorsScreenKt.ShowFramingObjectImage((FramingObject) this.firstArg, (Modifier) this.secondArg, (Color) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // secondArg is cast to Integer, which lets a stored null through to the target
                // instead of failing here.
                AtmosphereSettingsDialogKt.AtmosphereSettingsContent((AtmosphereSettingsViewModel) this.firstArg, (Integer) this.secondArg, (Function0) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AugmentedSettingsBottomSheetKt.AugmentedSettingsBottomSheet((Function0) this.thirdArg, (Modifier) this.firstArg, (AugmentedSettingsCategory) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // secondArg must be a ClosedFloatingPointRange. The List in firstArg is cast raw,
                // so its element type is not checked at this point.
                AugmentedSettingsContentKt.sliderMarkers((List) this.firstArg, (ClosedFloatingPointRange) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                AuroraCardKt.renderHemisphereSelector((AuroraHemisphere) this.firstArg, (Function1) this.secondArg, (Modifier) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // BadgedBox gets two Function3 content lambdas, taken from firstArg and thirdArg,
                // with the Modifier from secondArg between them.
                BadgeKt.BadgedBox((Function3) this.firstArg, (Modifier) this.secondArg, (Function3) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike the dialog cases, the Function0 here is passed second and the Modifier,
                // taken from secondArg, third.
                CelestialObjectSelectionPopupKt.CelestialObjectSelectionPopup((CelestialObjectSelectionSheetState) this.firstArg, (Function0) this.thirdArg, (Modifier) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ConstellationSettingsDialogKt.ConstellationSettingsDialog((Function0) this.thirdArg, (Modifier) this.firstArg, (ConstellationSettingsViewModel) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ContextMenuUiKt.ContextMenuColumn((ContextMenuColors) this.firstArg, (Modifier) this.secondArg, (Function3) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ContextMenuColumnBuilder takes the colors third, so it reads them from thirdArg,
                // whereas case 21 reads them from firstArg.
                ContextMenuUiKt.ContextMenuColumnBuilder((Modifier) this.firstArg, (ContextMenuColors) this.thirdArg, (Function1) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Case 23 reverses the usual roles of the masks. defaultBits with bit 0 set
                // becomes the changed mask; for example, a stored 6 becomes 7 before
                // updateChangedFlags. changedBits travels as the target's second parameter, and
                // the target gets no separate default mask.
                int changed = this.defaultBits | 1;
                changed = RecomposeScopeImplKt.updateChangedFlags(changed);
                DatePickerKt.DisplayModeToggleButton_iUJLfQg((Modifier) this.firstArg, this.changedBits, (Function1) this.secondArg, (DatePickerColors) this.thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DeepSkySettingsDialogKt.DeepSkySettingsDialog((Function0) this.thirdArg, (Modifier) this.firstArg, (DeepSkySettingsViewModel) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Same role swap as case 23: changedBits is the leading int and defaultBits with
                // bit 0 set is the changed mask. secondArg must be a DestinationWrapper array, and
                // the target gets no default mask.
                DestinationWrapperKt.c(this.changedBits, (DestinationWrapper[]) this.secondArg, (DestinationScope) this.firstArg, (Function2) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DisplaySettingsDialogKt.DisplaySettingsDialog((Function0) this.thirdArg, (Modifier) this.firstArg, (DisplaySettingsViewModel) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // thirdArg is read as an Integer here, not a Function0. This case must therefore
                // be built through a constructor that does not declare thirdArg as Function0.
                DisplaySettingsDialogKt.DisplaySettingsContent((DisplaySettingsViewModel) this.firstArg, (VisualEffectsSettingsViewModel) this.secondArg, (Integer) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // changedBits becomes the table's third argument, and defaultBits with bit 0 set
                // becomes its changed mask. The lists are passed from firstArg and thirdArg in
                // that order.
                DoubleStarCardKt.showComponentStackedTable((List) this.firstArg, (List) this.thirdArg, this.changedBits, (Function1) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultBits | 1));
                return Unit.INSTANCE;
            }
            // Any index not listed above ends up here, 29 included. It works only when firstArg
            // holds an Equipment, secondArg a SheetState and thirdArg a Function0.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                EquipmentDetailsBottomSheetKt.EquipmentDetailsBottomSheet((Equipment) this.firstArg, (Function0) this.thirdArg, (SheetState) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
