/*
 * Captures the arguments of one of nineteen composable calls and replays the chosen call when
 * invoked with a Composer as the first argument. Five constructors store up to seven arguments
 * plus two change masks in untyped fields; two fix switchId at 6 or 11, and the other three take
 * it as a parameter, so the caller must pair each id with arguments whose runtime types match that
 * id's casts. invoke dispatches on switchId, casts each field back, never reads its second
 * argument and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.designsystem.component.CalendarDialogLabels;
import com.sollazo.designsystem.component.MOCelestialCalendarCardKt;
import com.sollazo.designsystem.component.TwilightEventsCardKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentCombination;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;
import com.sollazo.feature.events.presentation.models.EventSettingsState;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.presentation.components.MenuTileKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionViewModel;
import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectListMembershipCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.TelescopeObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.components.LocationSearchButtonsKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestUiState;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback that re-runs one of several composables, chosen by switchId.
public final class MultiScreenLambda implements Function2 {
    /**
     * Values 0 to 17 pick a numbered case, and any other value, such as 18, reaches the default
     * TwilightEventsCard call.
     */
    public final int switchId;
    /**
     * Despite its name this slot does not always hold a Modifier: ids 13 and 16 store a Function0
     * in it, id 14 a Function1 and id 15 a ListNavigation.
     */
    public final Object modifier;
    /**
     * Positional slots whose meaning depends on switchId; with id 0, first is an
     * OpticalSetupCalculation, second an EquipmentCombination and third through sixth are
     * BringIntoViewRequester values, while with id 8 all six hold Function0 callbacks.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * For ids 5 to 9, 11 to 15 and the default branch, invoke sets bit 0 of changed and passes it
     * through updateChangedFlags; ids 0 to 4, 10, 16 and 17 pass it as stored, and changed1 always
     * goes through unchanged.
     */
    public final int changed;
    public final int changed1;

    /**
     * Fixes switchId 6; the Modifier taken first goes to the modifier slot, and the three further
     * Modifier arguments fill fourth, fifth and sixth, which case 6 casts back to Modifier.
     */
    public MultiScreenLambda(Modifier modifier, FovFrameSettingsViewModel fovFrameSettingsViewModel, Function1 function1, Function0 function0, Modifier modifier2, Modifier modifier3, Modifier modifier4, int changed, int changed1) {
        this.switchId = 6;
        this.modifier = modifier;
        this.first = fovFrameSettingsViewModel;
        this.second = function1;
        this.third = function0;
        this.fourth = modifier2;
        this.fifth = modifier3;
        this.sixth = modifier4;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Generic constructor with a Modifier fourth and a kotlin Function last; when a caller's
     * fourth and seventh arguments have those static types, overload resolution prefers it over
     * the all-Object overload because it is more specific.
     */
    public MultiScreenLambda(Object first, Object second, Object third, Modifier modifier, Object fourth, Object fifth, Function sixth, int changed, int changed1, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Generic constructor taking the Modifier as its seventh argument and the branch id last; the
     * id alone decides the casts in invoke, so id 8, for example, needs Function0 values in every
     * one of first through sixth.
     */
    public MultiScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Modifier modifier, int changed, int changed1, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Generic constructor whose third argument lands in the modifier field as a plain Object,
     * which is how ids 13 to 16 carry callbacks or a ListNavigation in that slot.
     */
    public MultiScreenLambda(Object first, Object second, Object modifier, Object third, Object fourth, Object fifth, Object sixth, int changed, int changed1, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes switchId 11; the String goes to second, the Function2 to fourth, and the two view
     * models to fifth and sixth, matching the casts in the MoonScreen branch.
     */
    public MultiScreenLambda(Function0 function0, Modifier modifier, String str, Function0 function02, Function2 function2, MoonViewModel moonViewModel, TimeControlViewModel timeControlViewModel, int changed, int changed1) {
        this.switchId = 11;
        this.first = function0;
        this.modifier = modifier;
        this.second = str;
        this.third = function02;
        this.fourth = function2;
        this.fifth = moonViewModel;
        this.sixth = timeControlViewModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * A field whose runtime type differs from its branch's cast throws ClassCastException here,
     * and null fields pass the casts and reach the composable as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                // The Modifier comes from the modifier slot although it is the call's third
                // parameter, and third through sixth supply the four BringIntoViewRequester
                // arguments.
                AstroCalculatorsScreenKt.OpticalSetupResults((OpticalSetupCalculation) this.first, (EquipmentCombination) this.second, (Modifier) this.modifier, (BringIntoViewRequester) this.third, (BringIntoViewRequester) this.fourth, (BringIntoViewRequester) this.fifth, (BringIntoViewRequester) this.sixth, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 4 share one layout, a List, a value of the matching Equipment
                // subtype, four Function1 callbacks and the Modifier last, and differ only in the
                // list composable and the subtype cast.
                EquipmentListScreenKt.TelescopeList((List) this.first, (Equipment.Telescope) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Modifier) this.modifier, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 2:
                EquipmentListScreenKt.EyepieceList((List) this.first, (Equipment.Eyepiece) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Modifier) this.modifier, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 3:
                EquipmentListScreenKt.CameraList((List) this.first, (Equipment.Camera) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Modifier) this.modifier, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 4:
                EquipmentListScreenKt.LensList((List) this.first, (Equipment.Lens) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Modifier) this.modifier, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 5:
                EventsSettingsBottomSheetKt.EventsSettingsBottomSheet((EventSettingsState) this.first, (Function0) this.second, (Function1) this.third, (Modifier) this.modifier, (Function0) this.fourth, (String) this.fifth, (Function0) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 6:
                // The only branch passing four Modifier-cast values, taken from modifier, fourth,
                // fifth and sixth.
                FovFrameSettingsContentKt.FovFrameSettingsContent((Modifier) this.modifier, (FovFrameSettingsViewModel) this.first, (Function1) this.second, (Function0) this.third, (Modifier) this.fourth, (Modifier) this.fifth, (Modifier) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 7:
                HelpCenterScreenKt.HelpCenterResultsContent((HelpCenterUiState) this.first, (Function1) this.second, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, (LazyListState) this.sixth, (Modifier) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 8:
                // Every callback slot is cast to Function0, so a caller using id 8 must store no
                // other function type in first through sixth.
                LocationSearchButtonsKt.LocationSearchButtons((Function0) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Modifier) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 9:
                // Here sixth is cast to Function3 and fourth and first to String.
                MOCelestialCalendarCardKt.MOCelestialCalendarCard((String) this.first, (List) this.second, (List) this.third, (Modifier) this.modifier, (String) this.fourth, (CalendarDialogLabels) this.fifth, (Function3) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 10:
                // Passes changed as stored, with no update of its flags.
                MenuTileKt.MenuTileIcon((MenuItemIconType) this.first, (String) this.second, (Modifier) this.modifier, (ContentScale) this.third, (MenuItem) this.fourth, (ColorFilter) this.fifth, (Alignment) this.sixth, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 11:
                MoonScreenKt.MoonScreen((Function0) this.first, (Modifier) this.modifier, (String) this.second, (Function0) this.third, (Function2) this.fourth, (MoonViewModel) this.fifth, (TimeControlViewModel) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 12:
                ObjectListMembershipCardKt.ObjectListMembershipCard((List) this.first, (Function2) this.second, (Function2) this.third, (Function2) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Modifier) this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 13:
                // Here the modifier slot is cast to Function0 and third to Function3.
                ObservationLogsScreenKt.ObservationLogsScreen((Function0) this.first, (Function0) this.second, (Function0) this.modifier, (Function3) this.third, (Function1) this.fourth, (Function2) this.fifth, (ObservationLogsViewModel) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 14:
                TelescopeConnectionScreenKt.TelescopeConnectionScreen((Function0) this.first, (Function0) this.second, (Function1) this.modifier, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, (TelescopeConnectionViewModel) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 15:
                // The modifier slot supplies the ListNavigation argument in the third position.
                TelescopeObjectDetailBottomSheetKt.TelescopeObjectDetailBottomSheet((GotoTarget) this.first, (GotoTargetDetails) this.second, (ListNavigation) this.modifier, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (TelescopeObjectDetailViewModel) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
            case 16:
                // The modifier slot supplies a Function0, and third and fourth are cast to Set.
                TonightsBestScreenKt.TonightsBestContent((TonightsBestUiState) this.first, (Function1) this.second, (Function0) this.modifier, (Set) this.third, (Set) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            case 17:
                // fifth carries a kotlin Pair and sixth a ScrollState, with the Modifier passed
                // last.
                TwilightEventsCardKt.TwilightEventsContent((String) this.first, (List) this.second, (List) this.third, (List) this.fourth, (Pair) this.fifth, (ScrollState) this.sixth, (Modifier) this.modifier, (Composer) obj, this.changed, this.changed1);
                return Unit.INSTANCE;
            default:
                // Reached for switchId 18 or any other value outside 0 to 17; third and fourth are
                // cast to String, fifth to List and sixth to Function3.
                TwilightEventsCardKt.TwilightEventsCard((List) this.first, (List) this.second, (Modifier) this.modifier, (String) this.third, (String) this.fourth, (List) this.fifth, (Function3) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
                return Unit.INSTANCE;
        }
    }
}
