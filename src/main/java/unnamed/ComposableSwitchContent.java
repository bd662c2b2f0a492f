/*
 * Dispatches one stored argument to one of many composables, chosen by the int kind, so a single
 * Function2 type can rerun any of them with a Composer. Each instance holds only the target
 * object, a changed mask and the kind, all fixed at construction. invoke casts target to the type
 * its branch expects. It then either calls the composable directly with the mask forced and
 * normalized, or hands the raw mask and its own second argument to a helper and returns whatever
 * that helper returns.
 */
package unnamed;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.compose.DialogHostKt;
import androidx.navigation.compose.DialogNavigator;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.maps.android.compose.streetview.StreetViewKt;
import com.sollazo.backup.domain.model.RestoreSummary;
import com.sollazo.designsystem.component.PopupButtonsTooltipDialogKt;
import com.sollazo.designsystem.theme.RedFilterState;
import com.sollazo.designsystem.util.RedFilterManagerKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.components.EquipmentDetailsBottomSheetKt;
import com.sollazo.feature.events.presentation.EclipseContactUiModel;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.SolarEclipsePathMapKt;
import com.sollazo.feature.settings.presentation.backup.RestoreProgressDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.NextKeyDateEntry;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.NextKeyDatesCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.CreateObservationLogScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.MoonlightPreference;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.VisualEffectsSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The first argument must be a Composer and the second a boxed Integer. Branches that call helpers
 * pass that Integer on, and the others ignore its value.
 */
public final class ComposableSwitchContent implements Function2 {
    // selects which composable invoke() renders
    public final int kind;
    /**
     * Holds the single captured argument. Its runtime type must match what the kind's branch casts
     * to, or invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Changed mask captured with the target. Branches that call the composable directly add the
     * force bit before use; branches that call a helper pass it raw.
     */
    public final int changed;

    /**
     * Parameters come as target, changed, kind, unlike the field order, and nothing ties kind to
     * the type of target.
     */
    public ComposableSwitchContent(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind outside 0 to 26, negative values included, reaches the default branch.
        switch (this.kind) {
            // Kinds 0, 3 and 26 call AppbarContent on three different app bar item types, so the
            // target is the receiver rather than an argument.
            case 0:
                ClickableAppBarItem clickableAppBarItem = (ClickableAppBarItem) this.target;
                ((Integer) obj2).intValue();
                clickableAppBarItem.AppbarContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 1 passes the target as the first argument of TextFieldCursorHandle and never
            // reads the second argument.
            case 1:
                CoreTextFieldKt.TextFieldCursorHandle((TextFieldSelectionManager) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 2, 4, 18 and 19 delegate to a helper that takes the raw mask and the boxed
            // second argument, and the helper's result becomes invoke's result. These branches add
            // no force bit and do no updateChangedFlags themselves.
            case 2:
                return CreateObservationLogScreenKt.renderRatingStar((Integer) this.target, this.changed, (Composer) obj, (Integer) obj2);
            case 3:
                CustomAppBarItem customAppBarItem = (CustomAppBarItem) this.target;
                ((Integer) obj2).intValue();
                customAppBarItem.AppbarContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 4 passes a DialogNavigator to the helper b and returns its result as is.
            case 4:
                return DialogHostKt.b((DialogNavigator) this.target, this.changed, (Composer) obj, (Integer) obj2);
            case 5:
                Equipment.Mount mount = (Equipment.Mount) this.target;
                ((Integer) obj2).intValue();
                // Cases 5 to 13, 16, 17 and 21 set the force bit on the stored mask and pass it
                // through updateChangedFlags.
                EquipmentDetailsBottomSheetKt.MountDetails(mount, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 6 to 11 each expect a different Equipment subtype. For example, kind 8 with a
            // Binoculars target and a stored mask of 0b0100 calls BinocularsDetails with
            // updateChangedFlags(0b0101).
            case 6:
                Equipment.Filter filter = (Equipment.Filter) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.FilterDetails(filter, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Equipment.Telescope telescope = (Equipment.Telescope) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.TelescopeDetails(telescope, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Equipment.Binoculars binoculars = (Equipment.Binoculars) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.BinocularsDetails(binoculars, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Equipment.Eyepiece eyepiece = (Equipment.Eyepiece) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.EyepieceDetails(eyepiece, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Equipment.Lens lens = (Equipment.Lens) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.LensDetails(lens, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Equipment.Camera camera = (Equipment.Camera) this.target;
                ((Integer) obj2).intValue();
                EquipmentDetailsBottomSheetKt.CameraDetails(camera, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 12 and 13 both render through EventDetailScreenKt, one with an EventUiModel
            // and one with an EclipseContactUiModel.
            case 12:
                EventUiModel eventUiModel = (EventUiModel) this.target;
                ((Integer) obj2).intValue();
                EventDetailScreenKt.EventDetailsContent(eventUiModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                EclipseContactUiModel eclipseContactUiModel = (EclipseContactUiModel) this.target;
                ((Integer) obj2).intValue();
                EventDetailScreenKt.EclipseContactItem(eclipseContactUiModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 14 calls run$animation_core on the transition itself. Like kinds 1, 15, 23, 24
            // and 25, it never reads the second argument.
            case 14:
                ((InfiniteTransition) this.target).run$animation_core((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 15 expects the target to be a three-argument lambda, which becomes the argument
            // of LazySaveableStateHolderProvider.
            case 15:
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider((Function3) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 16 and 17 each pass their single model value as the first argument of the
            // composable.
            case 16:
                NextKeyDateEntry nextKeyDateEntry = (NextKeyDateEntry) this.target;
                ((Integer) obj2).intValue();
                NextKeyDatesCardKt.NextKeyDateItem(nextKeyDateEntry, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                MoonlightPreference moonlightPreference = (MoonlightPreference) this.target;
                ((Integer) obj2).intValue();
                ObservingPlanGeneratorScreenKt.MoonlightPreferenceOption(moonlightPreference, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 18 calls the static helper j with the item provider as an argument rather than
            // as the receiver.
            case 18:
                return PagerLazyLayoutItemProvider.j((PagerLazyLayoutItemProvider) this.target, this.changed, (Composer) obj, (Integer) obj2);
            // Kind 19 expects an ImageVector target and returns the tooltipContent helper's
            // result.
            case 19:
                return PopupButtonsTooltipDialogKt.tooltipContent((ImageVector) this.target, this.changed, (Composer) obj, (Integer) obj2);
            // Kind 20 passes a RedFilterState as the first argument of
            // SyncRedFilterWithPreferences.
            case 20:
                RedFilterState redFilterState = (RedFilterState) this.target;
                ((Integer) obj2).intValue();
                RedFilterManagerKt.SyncRedFilterWithPreferences(redFilterState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 21 expects a RestoreSummary target.
            case 21:
                RestoreSummary restoreSummary = (RestoreSummary) this.target;
                ((Integer) obj2).intValue();
                RestoreProgressDialogKt.restoreSummaryContent(restoreSummary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 22 calls ActiveIcon on the SegmentedButtonDefaults instance held in target.
            case 22:
                SegmentedButtonDefaults segmentedButtonDefaults = (SegmentedButtonDefaults) this.target;
                ((Integer) obj2).intValue();
                segmentedButtonDefaults.ActiveIcon((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                SolarEclipsePathMapKt.SolarEclipsePathSummary((SolarEclipsePathMapData) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                // The mask gets the force bit and goes through updateChangedFlags.
                StreetViewKt.a((StreetViewPanoramaView) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 25 calls LinksComposables on the TextLinkScope held in target.
            case 25:
                ((TextLinkScope) this.target).LinksComposables((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kind 26 is the third app bar item type and is handled like kinds 0 and 3.
            case 26:
                ToggleableAppBarItem toggleableAppBarItem = (ToggleableAppBarItem) this.target;
                ((Integer) obj2).intValue();
                toggleableAppBarItem.AppbarContent((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Reached by kind 27 and by every value no case lists, so an unlisted kind ends up
            // casting its target to VisualEffectsSettingsViewModel.
            default:
                VisualEffectsSettingsViewModel visualEffectsSettingsViewModel = (VisualEffectsSettingsViewModel) this.target;
                ((Integer) obj2).intValue();
                VisualEffectsSettingsDialogKt.VisualEffectsSettingsContent(visualEffectsSettingsViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
