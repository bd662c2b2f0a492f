/*
 * Packages one composable call, with up to six captured arguments and two int flag words, as a
 * function of a Composer and a boxed changed value, so it can be invoked later with only those
 * two. Each constructor writes its arguments into the slot fields first through sixth and, for
 * most constructors, fixes kind. invoke then switches on kind, casts the slots back to the
 * target's parameter types, and calls the target with the composer, the stored flags and changed2.
 * For each constructor, the order of its parameters is the order in which its cases pass the
 * slots, so a target receives the values in the order they were constructed. The incoming changed
 * value is unboxed and dropped, and every path returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.core.telescope.model.TelescopeConnectionState;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.designsystem.component.PhysicalEphemerisCardKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.components.EquipmentListItemKt;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel;
import com.sollazo.feature.telescope.domain.model.ConnectionMedium;
import com.sollazo.feature.telescope.presentation.control.components.ConnectionStatusBadgeKt;
import com.sollazo.feature.telescope.presentation.control.components.MovementPadKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.model.ObjectListUiState;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObjectObservationsCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsCategory;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda3 implements Function2 {
    /**
     * Chooses the target in invoke: 0 through 14 have cases, and any other value runs the twilight
     * default. Kinds 0, 1, 3, 4, 5, 9, 10, 13 and the default come only from the two constructors
     * that take kind as a parameter.
     */
    public final int kind;
    /**
     * These are the target's changed flags. Every case except 12 ORs in 1 and passes the result
     * through updateChangedFlags; kind 12 passes them exactly as stored, as a leading argument.
     */
    public final int changed;
    /**
     * Slot names say where a value is stored, not its argument position: kind 3, for instance,
     * passes third before second, and kind 11 passes third first of all.
     */
    public final Object third;
    public final Object sixth;
    public final Object fifth;
    public final Object fourth;
    public final Object second;
    public final Object first;
    /**
     * Passed unchanged as the last argument in every case, after the composer, including kind 12.
     */
    public final int changed2;

    /**
     * Takes the slots in order first to sixth, the same order in which cases 0, 1 and 5 pass them,
     * so a target such as AddToListBottomSheet gets the values in constructor order. Its types fit
     * the casts of those three cases: fifth is a Function2 in kinds 0 and 1 and a Function1 in
     * kind 5, and the third slot in kind 5 is passed without any cast.
     */
    public ComposableSlotLambda3(String first, Object second, Object third, Function1 fourth, Function fifth, Object sixth, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Takes third before second, matching cases 3, 4, 9, 10, 13 and the default, which all pass
     * first, third, second, fourth, fifth, sixth. With kind 3 and arguments (mount, a, b, c, m,
     * d), third is a and second is b, so MountListItem gets (mount, a, b, c, m, d). The loose
     * Object and Function types leave it to the caller to supply what the chosen kind casts to.
     */
    public ComposableSlotLambda3(Object first, Function0 third, Function0 second, Function fourth, Object fifth, Object sixth, int changed, int changed2, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 12. The parameter order, flags first and changed2 last, is the argument order
     * case 12 uses, with the composer inserted just before changed2.
     */
    public ComposableSlotLambda3(int changed, Function2 fifth, Function3 first, Function2 second, Function2 third, WindowInsets fourth, Function2 sixth, int changed2) {
        this.kind = 12;
        this.changed = changed;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 11. Case 11 passes the slots as third, fourth, first, second, fifth, sixth, which
     * is this parameter order, so the List arrives first and the Function3 last.
     */
    public ComposableSlotLambda3(List third, Modifier fourth, String first, String second, String fifth, Function3 sixth, int changed, int changed2) {
        this.kind = 11;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 6. The three Strings go to first, second and fourth, and the Function0 goes to
     * third; case 6 reads them back in exactly this parameter order.
     */
    public ComposableSlotLambda3(String first, String second, String fourth, Function2 fifth, Function0 third, Modifier sixth, int changed, int changed2) {
        this.kind = 6;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 2. The connection state is stored in second and the String in first, yet case 2
     * still passes the state first, as given here.
     */
    public ComposableSlotLambda3(TelescopeConnectionState second, String first, ConnectionMedium fourth, TelescopeProtocol fifth, Function0 third, Modifier sixth, int changed, int changed2) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 7. The two Lists go to second and fifth, the callback to fourth and the action to
     * third, and case 7 passes first, second, fifth, fourth, third, sixth, matching this parameter
     * order.
     */
    public ComposableSlotLambda3(UserLocation first, List second, List fifth, Function1 fourth, Function0 third, SheetState sixth, int changed, int changed2) {
        this.kind = 7;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 14. The Modifier is stored in first but passed second, after the Function0 held
     * in third, following this parameter order.
     */
    public ComposableSlotLambda3(Function0 third, Modifier first, SolarSystem3DSettingsCategory second, SolarSystem3DViewModel fifth, ArtificialSatellitesSettingsViewModel sixth, Function1 fourth, int changed, int changed2) {
        this.kind = 14;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes kind 8. SlewRate goes to first, then the Function2 to fifth, and the Function1s to
     * fourth and second with the Function0 in third between them; this is the order MovementPad
     * receives.
     */
    public ComposableSlotLambda3(SlewRate first, Function2 fifth, Function1 fourth, Function0 third, Function1 second, Modifier sixth, int changed, int changed2) {
        this.kind = 8;
        this.first = first;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
        this.sixth = sixth;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Reads all fields into locals, then runs exactly one case, which casts its slots and calls
     * its target. The casts are evaluated before the call, so a slot holding the wrong type for
     * the kind throws ClassCastException and the target never runs. changedArg is only cast to
     * Number and unboxed: a non-Number throws the same way, a null throws NullPointerException,
     * and its value is never used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changed;
        Object sixth = this.sixth;
        // Every case returns this Unit.INSTANCE, never anything from the target.
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        int changed2 = this.changed2;
        switch (kind) {
            // Kinds 0 and 1 use the same slot layout: two Strings, a Function0, a Function1, a
            // Function2 and a view model. They differ only in the view model's type and the bottom
            // sheet they call.
            case 0:
                String favoriteFirstText = (String) first;
                String favoriteSecondText = (String) second;
                Function0 favoriteAction = (Function0) third;
                Function1 favoriteCallback = (Function1) fourth;
                Function2 favoriteContent = (Function2) fifth;
                AddToFavoriteListViewModel addToFavoriteListViewModel = (AddToFavoriteListViewModel) sixth;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AddToFavoriteListBottomSheetKt.AddToFavoriteListBottomSheet(favoriteFirstText, favoriteSecondText, favoriteAction, favoriteCallback, favoriteContent, addToFavoriteListViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            case 1:
                String listFirstText = (String) first;
                String listSecondText = (String) second;
                Function0 listAction = (Function0) third;
                Function1 listCallback = (Function1) fourth;
                Function2 listContent = (Function2) fifth;
                AddToListViewModel addToListViewModel = (AddToListViewModel) sixth;
                Composer listComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                AddToListBottomSheetKt.AddToListBottomSheet(listFirstText, listSecondText, listAction, listCallback, listContent, addToListViewModel, listComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // The state cast from second is passed ahead of the String in first, following the
            // kind 2 constructor's parameter order.
            case 2:
                TelescopeConnectionState telescopeConnectionState = (TelescopeConnectionState) second;
                String badgeText = (String) first;
                ConnectionMedium connectionMedium = (ConnectionMedium) fourth;
                TelescopeProtocol telescopeProtocol = (TelescopeProtocol) fifth;
                Function0 badgeAction = (Function0) third;
                Modifier badgeModifier = (Modifier) sixth;
                Composer badgeComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ConnectionStatusBadgeKt.ConnectionStatusBadge(telescopeConnectionState, badgeText, connectionMedium, telescopeProtocol, badgeAction, badgeModifier, badgeComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // Kinds 3 and 4 share one layout: the item model in first, Function0s in third, second
            // and fourth, a Modifier in fifth and one more Function0 in sixth. Only the model type
            // and the list item called differ.
            case 3:
                Equipment.Mount mount = (Equipment.Mount) first;
                Function0 mountFirstAction = (Function0) third;
                Function0 mountSecondAction = (Function0) second;
                Function0 mountThirdAction = (Function0) fourth;
                Modifier mountModifier = (Modifier) fifth;
                Function0 mountFourthAction = (Function0) sixth;
                Composer mountComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                EquipmentListItemKt.MountListItem(mount, mountFirstAction, mountSecondAction, mountThirdAction, mountModifier, mountFourthAction, mountComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            case 4:
                Equipment.Filter filter = (Equipment.Filter) first;
                Function0 filterFirstAction = (Function0) third;
                Function0 filterSecondAction = (Function0) second;
                Function0 filterThirdAction = (Function0) fourth;
                Modifier filterModifier = (Modifier) fifth;
                Function0 filterFourthAction = (Function0) sixth;
                Composer filterComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                EquipmentListItemKt.FilterListItem(filter, filterFirstAction, filterSecondAction, filterThirdAction, filterModifier, filterFourthAction, filterComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            case 5:
                ((Number) changedArg).intValue();
                // this.third is passed uncast as Object, so this case places no type rule on it.
                // this.changed is the same value as changedFlags; it gets bit 0 and goes through
                // updateChangedFlags.
                FovFrameSettingsContentKt.rebuildEquipmentDropdown((String) first, (List) second, this.third, (Function1) fourth, (Function1) fifth, (Modifier) sixth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
                return unit;
            // In this kind the fourth slot holds a third String, where most other kinds keep a
            // callback there.
            case 6:
                String helpFirstText = (String) first;
                String helpSecondText = (String) second;
                String helpThirdText = (String) fourth;
                Function2 helpContent = (Function2) fifth;
                Function0 helpAction = (Function0) third;
                Modifier helpModifier = (Modifier) sixth;
                Composer helpComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Like the bottom sheets, this case ORs in 1 and passes the flags through
                // updateChangedFlags.
                HelpCenterScreenKt.helpItemContent(helpFirstText, helpSecondText, helpThirdText, helpContent, helpAction, helpModifier, helpComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
                return unit;
            // Kind 7 takes a SheetState from the sixth slot, where most kinds keep a Modifier, and
            // it is passed last before the composer.
            case 7:
                UserLocation userLocation = (UserLocation) first;
                List pickerFirstList = (List) second;
                List pickerSecondList = (List) fifth;
                Function1 pickerCallback = (Function1) fourth;
                Function0 pickerAction = (Function0) third;
                SheetState sheetState = (SheetState) sixth;
                Composer pickerComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                LocationPickerBottomSheetKt.LocationPickerBottomSheet(userLocation, pickerFirstList, pickerSecondList, pickerCallback, pickerAction, sheetState, pickerComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            case 8:
                SlewRate slewRate = (SlewRate) first;
                Function2 padContent = (Function2) fifth;
                Function1 padFirstCallback = (Function1) fourth;
                Function0 padAction = (Function0) third;
                Function1 padSecondCallback = (Function1) second;
                Modifier padModifier = (Modifier) sixth;
                Composer padComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags are ORed with 1 before updateChangedFlags. A stored value of 6 becomes
                // 7, and a stored 7 stays 7, because bit 0 is already set.
                MovementPadKt.MovementPad(slewRate, padContent, padFirstCallback, padAction, padSecondCallback, padModifier, padComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // Kinds 9 and 10 both keep their model or list in first and a Modifier in sixth. Kind
            // 9 has Function0s in third, second, fourth and fifth, while kind 10 has two
            // Function0s followed by two Function1s.
            case 9:
                ObjectListUiState objectListUiState = (ObjectListUiState) first;
                Function0 topBarFirstAction = (Function0) third;
                Function0 topBarSecondAction = (Function0) second;
                Function0 topBarThirdAction = (Function0) fourth;
                Function0 topBarFourthAction = (Function0) fifth;
                Modifier topBarModifier = (Modifier) sixth;
                Composer topBarComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ObjectListScreenKt.ObjectListSelectionModeTopBar(objectListUiState, topBarFirstAction, topBarSecondAction, topBarThirdAction, topBarFourthAction, topBarModifier, topBarComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            case 10:
                List observationList = (List) first;
                Function0 observationsFirstAction = (Function0) third;
                Function0 observationsSecondAction = (Function0) second;
                Function1 observationsFirstCallback = (Function1) fourth;
                Function1 observationsSecondCallback = (Function1) fifth;
                Modifier observationsModifier = (Modifier) sixth;
                Composer observationsComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ObjectObservationsCardKt.ObjectObservationsCard(observationList, observationsFirstAction, observationsSecondAction, observationsFirstCallback, observationsSecondCallback, observationsModifier, observationsComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // The only case whose leading argument comes from the third slot, here a List.
            case 11:
                List ephemerisList = (List) third;
                Modifier ephemerisModifier = (Modifier) fourth;
                String ephemerisFirstText = (String) first;
                String ephemerisSecondText = (String) second;
                String ephemerisThirdText = (String) fifth;
                Function3 ephemerisContent = (Function3) sixth;
                Composer ephemerisComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PhysicalEphemerisCardKt.PhysicalEphemerisCard(ephemerisList, ephemerisModifier, ephemerisFirstText, ephemerisSecondText, ephemerisThirdText, ephemerisContent, ephemerisComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // Reads the fields directly instead of the locals; the values are the same because
            // every field is final. The composer goes after the sixth slot and before changed2.
            case 12:
                ((Number) changedArg).intValue();
                ScaffoldKt.a(this.changed, (Function2) this.fifth, (Function3) this.first, (Function2) this.second, (Function2) this.third, (WindowInsets) this.fourth, (Function2) this.sixth, (Composer) composerArg, changed2);
                return unit;
            // No constructor fixes kind 13, so it is built through the constructor that takes
            // third before second, with kind 13. It needs a SkyViewScene in first, Function0s in
            // third, second, fourth and sixth, and a Function2 in fifth.
            case 13:
                ((Number) changedArg).intValue();
                SceneDetailsBottomSheetKt.SceneDetailsBottomSheet((SkyViewScene) first, (Function0) third, (Function0) second, (Function0) fourth, (Function2) fifth, (Function0) sixth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // Holds two view models, in fifth and sixth, and passes the Function1 from fourth
            // last, after them.
            case 14:
                Function0 settingsAction = (Function0) third;
                Modifier settingsModifier = (Modifier) first;
                SolarSystem3DSettingsCategory solarSystem3DSettingsCategory = (SolarSystem3DSettingsCategory) second;
                SolarSystem3DViewModel solarSystem3DViewModel = (SolarSystem3DViewModel) fifth;
                ArtificialSatellitesSettingsViewModel artificialSatellitesSettingsViewModel = (ArtificialSatellitesSettingsViewModel) sixth;
                Function1 settingsCallback = (Function1) fourth;
                Composer settingsComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SolarSystem3DSettingsBottomSheetKt.SolarSystem3DSettingsBottomSheet(settingsAction, settingsModifier, solarSystem3DSettingsCategory, solarSystem3DViewModel, artificialSatellitesSettingsViewModel, settingsCallback, settingsComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changed2);
                return unit;
            // Reached by any kind outside 0 to 14, such as 15 or a negative value. Its two
            // Function1 callbacks sit in fourth and sixth.
            default:
                TwilightUiState twilightUiState = (TwilightUiState) first;
                Function0 twilightFirstAction = (Function0) third;
                Function0 twilightSecondAction = (Function0) second;
                Function1 twilightFirstCallback = (Function1) fourth;
                Function0 twilightThirdAction = (Function0) fifth;
                Function1 twilightSecondCallback = (Function1) sixth;
                Composer twilightComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The flags get bit 0 and go through updateChangedFlags, as in the other cases
                // except 12.
                TwilightScreenKt.TwilightContent2(twilightUiState, twilightFirstAction, twilightSecondAction, twilightFirstCallback, twilightThirdAction, twilightSecondCallback, twilightComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changed2);
                return unit;
        }
    }
}
