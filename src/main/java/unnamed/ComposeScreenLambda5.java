/*
 * Stores the arguments of one of thirty calls in a single Function2 object and makes that call
 * when invoked with a Composer and a boxed Integer. Each constructor puts five call arguments into
 * the slots firstArg, secondArg, thirdArg, fourthArg and modifier, and stores two int flag words.
 * It either fixes dispatchIndex itself or takes it from its last int. invoke switches on
 * dispatchIndex, casts the slots back to the types the chosen function expects and passes them on
 * with the Composer. What a slot holds depends only on the pairing of constructor and index, so
 * the slot names say nothing about position or type.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.DragHandleColors;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.material3.DragHandleShapes;
import androidx.compose.material3.DragHandleSizes;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.sollazo.designsystem.component.AltitudeAzimuthCardKt;
import com.sollazo.designsystem.component.AltitudeAzimuthData;
import com.sollazo.designsystem.component.MOHorizonEditorKt;
import com.sollazo.designsystem.component.MORiseTransitSetCardKt;
import com.sollazo.designsystem.component.SettingsDialogKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticalSetupCalculation;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt;
import com.sollazo.feature.location.presentation.SkyQualityMapUiState;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.feature.menu.domain.model.MenuItemIconType;
import com.sollazo.feature.menu.presentation.components.MenuItemComponentsKt;
import com.sollazo.feature.skyview.presentation.components.ObjectInfoCardKt;
import com.sollazo.feature.webpages.presentation.AboutScreenKt;
import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.JDPosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.data.service.StarmapRenderOptions;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapScreenKt;
import com.sollazo.mobileobservatorypro.feature.earthmap.presentation.EarthMapViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.FavoriteListsViewModel;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListViewModel;
import com.sollazo.mobileobservatorypro.feature.help.presentation.HelpCenterScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.ObjectDetailStarmapGLViewKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.FilterSettings;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.FilterSettingsDialogKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogCardKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.ObservationLogDetailBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListViewModel;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SkyViewSceneCardKt;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel;
import com.sollazo.mobileobservatorypro.presentation.timecontrol.TimeControlViewModel;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Instances never change once built: all eight fields are final and every constructor assigns each
 * of them. invoke can therefore run any number of times with the same captured arguments and
 * always takes the same branch.
 */
public final class ComposeScreenLambda5 implements Function2 {
    /**
     * Passed as the first argument in most cases. It is passed second in cases 6, 8, 11, 14, 17,
     * 18 and 27, and third in case 3, so check the matching case before changing what a
     * constructor puts here.
     */
    public final Object firstArg;
    /**
     * Example: a stored value of 6 (binary 110) becomes 7 before it reaches
     * RecomposeScopeImplKt.a, and an odd value such as 5 goes in unchanged. Case 18 alone passes
     * this word on without the OR.
     */
    public final int changedFlags;
    /**
     * Never altered. Every case passes it exactly as stored; in case 18 it sits right after
     * changedFlags and before the Composer.
     */
    public final int defaultsMask;
    /**
     * Chooses the branch in invoke. Seven constructors fix it (to 3, 10, 11, 12, 14, 15 or 20) and
     * the others take it from their last int. Any value other than 0 through 28, negative values
     * included, reaches the default branch, and the casts there then decide whether the call
     * proceeds.
     */
    public final int dispatchIndex;
    /**
     * Its position in the call varies: it is passed third in cases 10 and 20, fourth in cases such
     * as 0, 1 and 13, and fifth in cases such as 3, 5 and 11.
     */
    public final Object fourthArg;
    /**
     * Despite the name, not always a Modifier. Case 10 stores a String here, cases 1 and 2 a view
     * model, case 9 a TimeControlViewModel and case 23 a SheetState; the cast in each case fixes
     * the type.
     */
    public final Object modifier;
    /**
     * Passed second in some cases (such as 1, 2 and 10) and third in others (such as 0, 4 and 12),
     * depending on how the constructor filled it.
     */
    public final Object secondArg;
    /**
     * Passed first in cases 3, 11, 17 and 18, and anywhere from second to fifth in the others.
     */
    public final Object thirdArg;

    /**
     * Fixes the index to 10 and fills the slots in the order case 10 reads them. The third String
     * goes into the modifier slot, which case 10 casts back to String and passes fourth.
     */
    public ComposeScreenLambda5(String str, String str2, List list, String str3, Function0 function0, int i, int i2) {
        this.dispatchIndex = 10;
        this.firstArg = str;
        this.secondArg = str2;
        this.fourthArg = list;
        this.modifier = str3;
        this.thirdArg = function0;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fills the slots in the order first, modifier, third, second, fourth. This is the order in
     * which cases 5 and 9 pass them on, so the arguments must arrive in callee order together with
     * a matching index.
     */
    public ComposeScreenLambda5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3, boolean z) {
        this.dispatchIndex = i3;
        this.firstArg = obj;
        this.modifier = obj2;
        this.thirdArg = obj3;
        this.secondArg = obj4;
        this.fourthArg = obj5;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fills the slots in the order first, third, second, fourth, modifier. This matches cases 0,
     * 4, 13, 16, 19, 21, 23, 25, 26, 28 and the default branch, where the modifier slot is passed
     * last.
     */
    public ComposeScreenLambda5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = obj3;
        this.fourthArg = obj4;
        this.modifier = obj5;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * The leading Object goes into thirdArg and the String into firstArg. This matches cases 17
     * and 18, which pass thirdArg first and firstArg second.
     */
    public ComposeScreenLambda5(Object obj, String str, Modifier modifier, Object obj2, Object obj3, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.thirdArg = obj;
        this.firstArg = str;
        this.modifier = modifier;
        this.secondArg = obj2;
        this.fourthArg = obj3;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fills the slots in the order first, third, modifier, second, fourth. This fits cases 7, 22
     * and 24, where the Modifier is the third argument and the trailing function argument comes
     * last.
     */
    public ComposeScreenLambda5(Object obj, Function0 function0, Modifier modifier, Object obj2, Function function, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.firstArg = obj;
        this.thirdArg = function0;
        this.modifier = modifier;
        this.secondArg = obj2;
        this.fourthArg = function;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 11. The first Function0 goes into thirdArg and the Function2 into
     * firstArg, because case 11 passes thirdArg first and firstArg second.
     */
    public ComposeScreenLambda5(Function0 function0, Function2 function2, Function0 function02, Modifier modifier, FavoriteListsViewModel favoriteListsViewModel, int i, int i2) {
        this.dispatchIndex = 11;
        this.thirdArg = function0;
        this.firstArg = function2;
        this.secondArg = function02;
        this.modifier = modifier;
        this.fourthArg = favoriteListsViewModel;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fits cases 1 and 2, which read a List, a Map, a Function0, a Function3 and, from the
     * modifier slot, a view model. The declared ViewModel type accepts either subclass here. Case
     * 1 casts to AddToFavoriteListViewModel and case 2 to AddToListViewModel, so a mismatch
     * between index and view model throws ClassCastException in invoke.
     */
    public ComposeScreenLambda5(List list, Map map, Function0 function0, Function3 function3, ViewModel viewModel, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.firstArg = list;
        this.secondArg = map;
        this.thirdArg = function0;
        this.fourthArg = function3;
        this.modifier = viewModel;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 15. Both arrays are stored by reference, so writes the caller makes to
     * them later are what the callee sees on the next invoke.
     */
    public ComposeScreenLambda5(float[] fArr, float[] fArr2, Modifier modifier, Function1 function1, Function0 function0, int i, int i2) {
        this.dispatchIndex = 15;
        this.firstArg = fArr;
        this.secondArg = fArr2;
        this.modifier = modifier;
        this.fourthArg = function1;
        this.thirdArg = function0;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 20. The List goes into fourthArg and the Function0 into thirdArg,
     * matching case 20, which passes the list third and the callback fourth.
     */
    public ComposeScreenLambda5(String str, Bitmap bitmap, List list, Function0 function0, Modifier modifier, int i, int i2) {
        this.dispatchIndex = 20;
        this.firstArg = str;
        this.secondArg = bitmap;
        this.fourthArg = list;
        this.thirdArg = function0;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 14. The Modifier is taken first because case 14 passes it as the first
     * argument to LocationPickerScreen.
     */
    public ComposeScreenLambda5(Modifier modifier, GeoLocation geoLocation, Function1 function1, Function0 function0, LocationPickerViewModel locationPickerViewModel, int i, int i2) {
        this.dispatchIndex = 14;
        this.modifier = modifier;
        this.firstArg = geoLocation;
        this.secondArg = function1;
        this.thirdArg = function0;
        this.fourthArg = locationPickerViewModel;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 3. AltitudeAzimuthData goes into thirdArg, which case 3 passes first; the
     * two Strings go into firstArg and secondArg, which are passed third and fourth.
     */
    public ComposeScreenLambda5(AltitudeAzimuthData altitudeAzimuthData, Modifier modifier, String str, String str2, Function3 function3, int i, int i2) {
        this.dispatchIndex = 3;
        this.thirdArg = altitudeAzimuthData;
        this.modifier = modifier;
        this.firstArg = str;
        this.secondArg = str2;
        this.fourthArg = function3;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Takes the Modifier first and stores the other four as first, third, second, fourth. This
     * matches cases 6, 8 and 27, each of which passes the Modifier as its first argument.
     */
    public ComposeScreenLambda5(Modifier modifier, Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.dispatchIndex = i3;
        this.modifier = modifier;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.secondArg = obj3;
        this.fourthArg = obj4;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * Fixes the index to 12. The Function0 goes into thirdArg and the Function1 into secondArg,
     * which case 12 passes second and third, and the List in fourthArg is passed last.
     */
    public ComposeScreenLambda5(FilterSettings filterSettings, Function0 function0, Function1 function1, Modifier modifier, List list, int i, int i2) {
        this.dispatchIndex = 12;
        this.firstArg = filterSettings;
        this.thirdArg = function0;
        this.secondArg = function1;
        this.modifier = modifier;
        this.fourthArg = list;
        this.changedFlags = i;
        this.defaultsMask = i2;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer. A null second argument
     * throws NullPointerException on unboxing, and a slot of the wrong type throws
     * ClassCastException; both happen before the callee runs. A null slot passes its cast and
     * reaches the callee as null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The switch reads a final field, so a given instance takes the same branch on every call
        // and no state carries over between calls.
        switch (this.dispatchIndex) {
            case 0:
                String str = (String) this.firstArg;
                Function0 function0 = (Function0) this.thirdArg;
                Function0 function02 = (Function0) this.secondArg;
                Function0 function03 = (Function0) this.fourthArg;
                Modifier modifier = (Modifier) this.modifier;
                // The next line unboxes the Integer and drops the value, so a null or wrongly
                // typed argument still throws here. Only case 18 uses the value.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changedFlags gets bit 0 and goes through RecomposeScopeImplKt.a; defaultsMask is
                // passed as stored. Cases 4, 5, 10, 13, 16, 17, 21 and 25 to 28 do the same.
                AboutScreenKt.versionTabContent(str, function0, function02, function03, modifier, composer, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                // Every branch except 18 ends with this same return, so invoke's result never
                // depends on the callee.
                return Unit.a;
            case 1:
                List list = (List) this.firstArg;
                Map map = (Map) this.secondArg;
                Function0 function04 = (Function0) this.thirdArg;
                Function3 function3 = (Function3) this.fourthArg;
                AddToFavoriteListViewModel addToFavoriteListViewModel = (AddToFavoriteListViewModel) this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 1 and 2 use the same argument order and slot layout. They differ only in
                // the view model cast from the modifier slot and the bottom sheet function called.
                AddToFavoriteListBottomSheetKt.BatchAddToFavoriteListBottomSheet(list, map, function04, function3, addToFavoriteListViewModel, composer2, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 2:
                List list2 = (List) this.firstArg;
                Map map2 = (Map) this.secondArg;
                Function0 function05 = (Function0) this.thirdArg;
                Function3 function32 = (Function3) this.fourthArg;
                AddToListViewModel addToListViewModel = (AddToListViewModel) this.modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddToListBottomSheetKt.BatchAddToListBottomSheet(list2, map2, function05, function32, addToListViewModel, composer3, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 3:
                AltitudeAzimuthData altitudeAzimuthData = (AltitudeAzimuthData) this.thirdArg;
                Modifier modifier2 = (Modifier) this.modifier;
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                Function3 function33 = (Function3) this.fourthArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The data object from thirdArg is passed first and the Modifier second, so the
                // two Strings end up third and fourth.
                AltitudeAzimuthCardKt.AltitudeAzimuthCard(altitudeAzimuthData, modifier2, str2, str3, function33, composer4, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 4:
                String str4 = (String) this.firstArg;
                String str5 = (String) this.thirdArg;
                List list3 = (List) this.secondArg;
                Function1 function1 = (Function1) this.fourthArg;
                Modifier modifier3 = (Modifier) this.modifier;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second String comes from thirdArg and the List from secondArg, and they are
                // passed second and third.
                AppFeedbackScreenKt.questionCard(str4, str5, list3, function1, modifier3, composer5, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 5:
                OpticalSetupCalculation opticalSetupCalculation = (OpticalSetupCalculation) this.firstArg;
                Modifier modifier4 = (Modifier) this.modifier;
                BringIntoViewRequester bringIntoViewRequester = (BringIntoViewRequester) this.thirdArg;
                BringIntoViewRequester bringIntoViewRequester2 = (BringIntoViewRequester) this.secondArg;
                BringIntoViewRequester bringIntoViewRequester3 = (BringIntoViewRequester) this.fourthArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three requesters share one type, so swapping them at construction would send
                // them to the wrong parameters without any cast failing. They are passed in the
                // order thirdArg, secondArg, fourthArg.
                AstroCalculatorsScreenKt.renderCameraTelescopeSetup(opticalSetupCalculation, modifier4, bringIntoViewRequester, bringIntoViewRequester2, bringIntoViewRequester3, composer6, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 6:
                Modifier modifier5 = (Modifier) this.modifier;
                Shape shape = (Shape) this.firstArg;
                CardColors cardColors = (CardColors) this.thirdArg;
                CardElevation cardElevation = (CardElevation) this.secondArg;
                Function3 function34 = (Function3) this.fourthArg;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Calls the Material 3 ElevatedCard with the Modifier first and the Function3
                // content last; the colors come from thirdArg and the elevation from secondArg.
                CardKt.ElevatedCard(modifier5, shape, cardColors, cardElevation, function34, composer7, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 7:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.firstArg;
                Function0 function06 = (Function0) this.thirdArg;
                Modifier modifier6 = (Modifier) this.modifier;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.secondArg;
                Function1 function12 = (Function1) this.fourthArg;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The dismiss-style Function0 comes from thirdArg and is passed second, ahead of
                // the Modifier. The Function1 in fourthArg is passed last.
                ContextMenuUiKt.ContextMenuPopup(popupPositionProvider, function06, modifier6, contextMenuColors, function12, composer8, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 8:
                Modifier modifier7 = (Modifier) this.modifier;
                DragHandleSizes dragHandleSizes = (DragHandleSizes) this.firstArg;
                DragHandleColors dragHandleColors = (DragHandleColors) this.thirdArg;
                DragHandleShapes dragHandleShapes = (DragHandleShapes) this.secondArg;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) this.fourthArg;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The MutableInteractionSource is held by reference, so every invoke passes the
                // callee the same instance.
                DragHandleKt.VerticalDragHandle(modifier7, dragHandleSizes, dragHandleColors, dragHandleShapes, mutableInteractionSource, composer9, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 9:
                EarthMapViewModel earthMapViewModel = (EarthMapViewModel) this.firstArg;
                TimeControlViewModel timeControlViewModel = (TimeControlViewModel) this.modifier;
                Function0 function07 = (Function0) this.thirdArg;
                Function0 function08 = (Function0) this.secondArg;
                Function0 function09 = (Function0) this.fourthArg;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both view models are cast from slots typed Object; the TimeControlViewModel sits
                // in the modifier slot and is passed second. The three Function0 slots share one
                // type, so their order is not checked.
                EarthMapScreenKt.EarthMapScreen(earthMapViewModel, timeControlViewModel, function07, function08, function09, composer10, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 10:
                String str6 = (String) this.firstArg;
                String str7 = (String) this.secondArg;
                List list4 = (List) this.fourthArg;
                String str8 = (String) this.modifier;
                Function0 function010 = (Function0) this.thirdArg;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The fourth argument here is the String cast from the modifier slot, and the
                // Function0 from thirdArg goes last.
                EventDetailScreenKt.showEclipseMetricSectionCard(str6, str7, list4, str8, function010, composer11, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 11:
                Function0 function011 = (Function0) this.thirdArg;
                Function2 function2 = (Function2) this.firstArg;
                Function0 function012 = (Function0) this.secondArg;
                Modifier modifier8 = (Modifier) this.modifier;
                FavoriteListsViewModel favoriteListsViewModel = (FavoriteListsViewModel) this.fourthArg;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // thirdArg, a Function0, is passed first and firstArg, a Function2, second. This
                // reverses the order the slot names suggest.
                FavoriteListsScreenKt.FavoriteListsScreen(function011, function2, function012, modifier8, favoriteListsViewModel, composer12, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 12:
                FilterSettings filterSettings = (FilterSettings) this.firstArg;
                Function0 function013 = (Function0) this.thirdArg;
                Function1 function13 = (Function1) this.secondArg;
                Modifier modifier9 = (Modifier) this.modifier;
                List list5 = (List) this.fourthArg;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Function0 from thirdArg comes before the Function1 from secondArg, and the
                // List from fourthArg follows the Modifier.
                FilterSettingsDialogKt.FilterSettingsDialog(filterSettings, function013, function13, modifier9, list5, composer13, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 13:
                String str9 = (String) this.firstArg;
                List list6 = (List) this.thirdArg;
                ImageVector imageVector = (ImageVector) this.secondArg;
                Function1 function14 = (Function1) this.fourthArg;
                Modifier modifier10 = (Modifier) this.modifier;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The List from thirdArg is passed second and the ImageVector from secondArg
                // third.
                HelpCenterScreenKt.helpSection(str9, list6, imageVector, function14, modifier10, composer14, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 14:
                Modifier modifier11 = (Modifier) this.modifier;
                GeoLocation geoLocation = (GeoLocation) this.firstArg;
                Function1 function15 = (Function1) this.secondArg;
                Function0 function014 = (Function0) this.thirdArg;
                LocationPickerViewModel locationPickerViewModel = (LocationPickerViewModel) this.fourthArg;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Modifier leads, then the GeoLocation from firstArg, the Function1 and the
                // Function0, with the view model last.
                LocationPickerScreenKt.LocationPickerScreen(modifier11, geoLocation, function15, function014, locationPickerViewModel, composer15, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 15:
                float[] fArr = (float[]) this.firstArg;
                float[] fArr2 = (float[]) this.secondArg;
                Modifier modifier12 = (Modifier) this.modifier;
                Function1 function18 = (Function1) this.fourthArg;
                Function0 function015 = (Function0) this.thirdArg;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The arrays are passed as stored, with no length check or copy before the call.
                // The Function1 from fourthArg is passed before the Function0 from thirdArg.
                MOHorizonEditorKt.MOHorizonEditor(fArr, fArr2, modifier12, function18, function015, composer16, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 16:
                String str10 = (String) this.firstArg;
                String str11 = (String) this.thirdArg;
                String str12 = (String) this.secondArg;
                String str13 = (String) this.fourthArg;
                Modifier modifier13 = (Modifier) this.modifier;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All four text arguments are Strings, so slots filled in the wrong order would
                // reach the callee without a cast failing. They are passed as firstArg, thirdArg,
                // secondArg, fourthArg.
                MORiseTransitSetCardKt.LocalHorizonSection2(str10, str11, str12, str13, modifier13, composer17, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 17:
                MenuItemIconType menuItemIconType = (MenuItemIconType) this.thirdArg;
                String str14 = (String) this.firstArg;
                Modifier modifier14 = (Modifier) this.modifier;
                ContentScale contentScale = (ContentScale) this.secondArg;
                MenuItem menuItem = (MenuItem) this.fourthArg;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The icon type from thirdArg is passed first and the String from firstArg second,
                // as the constructor at the top of the 128 block arranges.
                MenuItemComponentsKt.renderMenuIcon(menuItemIconType, str14, modifier14, contentScale, menuItem, composer18, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 18:
                NavHostController navHostController = (NavHostController) this.thirdArg;
                String str15 = (String) this.firstArg;
                Modifier modifier15 = (Modifier) this.modifier;
                String str16 = (String) this.secondArg;
                Function1 function16 = (Function1) this.fourthArg;
                Composer composer19 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Unlike the other cases, both flag words are passed raw and after the five
                // arguments, followed by the Composer and the unboxed Integer. The value
                // NavHostKt.m returns becomes invoke's result instead of being dropped.
                return NavHostKt.m(navHostController, str15, modifier15, str16, function16, this.changedFlags, this.defaultsMask, composer19, intValue);
            case 19:
                CelestialObject celestialObject = (CelestialObject) this.firstArg;
                JDPosition jDPosition = (JDPosition) this.thirdArg;
                StarmapRenderOptions starmapRenderOptions = (StarmapRenderOptions) this.secondArg;
                JDPositionManager jDPositionManager = (JDPositionManager) this.fourthArg;
                Modifier modifier16 = (Modifier) this.modifier;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The JDPosition and JDPositionManager come from thirdArg and fourthArg and are
                // passed second and fourth. The render options from secondArg sit between them.
                ObjectDetailStarmapGLViewKt.ObjectDetailStarmapGLContent(celestialObject, jDPosition, starmapRenderOptions, jDPositionManager, modifier16, composer20, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 20:
                String str17 = (String) this.firstArg;
                Bitmap bitmap = (Bitmap) this.secondArg;
                List list7 = (List) this.fourthArg;
                Function0 function016 = (Function0) this.thirdArg;
                Modifier modifier17 = (Modifier) this.modifier;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The List from fourthArg is passed third and the Function0 from thirdArg fourth,
                // as the constructor fixing index 20 lays them out.
                ObjectInfoCardKt.ObjectInfoCard(str17, bitmap, list7, function016, modifier17, composer21, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 21:
                String str18 = (String) this.firstArg;
                Function1 function17 = (Function1) this.thirdArg;
                String str19 = (String) this.secondArg;
                Function2 function22 = (Function2) this.fourthArg;
                Modifier modifier18 = (Modifier) this.modifier;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Function1 from thirdArg is passed second and the Function2 from fourthArg
                // fourth, with the Modifier last.
                ObjectListScreenKt.EmbeddedObjectListPaneHeaderEntry(str18, function17, str19, function22, modifier18, composer22, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 22:
                ObservationLog observationLog = (ObservationLog) this.firstArg;
                Function0 function018 = (Function0) this.thirdArg;
                Modifier modifier19 = (Modifier) this.modifier;
                Function0 function019 = (Function0) this.secondArg;
                Function0 function020 = (Function0) this.fourthArg;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Modifier is the third argument here; the two Function0 slots after it are of
                // the same type, so their order is not checked by the casts.
                ObservationLogCardKt.ObservationLogCard(observationLog, function018, modifier19, function019, function020, composer23, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 23:
                ObservationLog observationLog2 = (ObservationLog) this.firstArg;
                Function0 function021 = (Function0) this.thirdArg;
                Function0 function022 = (Function0) this.secondArg;
                Function0 function023 = (Function0) this.fourthArg;
                SheetState sheetState = (SheetState) this.modifier;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The SheetState comes from the modifier slot and is passed last. The three
                // Function0 callbacks share one type and are passed as thirdArg, secondArg,
                // fourthArg.
                ObservationLogDetailBottomSheetKt.ObservationLogDetailBottomSheet(observationLog2, function021, function022, function023, sheetState, composer24, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 24:
                String str20 = (String) this.firstArg;
                Function0 function024 = (Function0) this.thirdArg;
                Modifier modifier20 = (Modifier) this.modifier;
                ImageVector imageVector2 = (ImageVector) this.secondArg;
                Function2 function23 = (Function2) this.fourthArg;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Function2 from fourthArg is passed last, after the ImageVector from
                // secondArg.
                SettingsDialogKt.SettingsDialog(str20, function024, modifier20, imageVector2, function23, composer25, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 25:
                SkyAreaSearchForm skyAreaSearchForm = (SkyAreaSearchForm) this.firstArg;
                Function1 function110 = (Function1) this.thirdArg;
                Function1 function111 = (Function1) this.secondArg;
                Function1 function112 = (Function1) this.fourthArg;
                Modifier modifier21 = (Modifier) this.modifier;
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three callbacks are Function1, so only slot order at construction decides
                // which parameter each one reaches.
                SkyAreaSearchFormKt.showBrightnessSection(skyAreaSearchForm, function110, function111, function112, modifier21, composer26, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 26:
                UserSkyAreaSearchPreset userSkyAreaSearchPreset = (UserSkyAreaSearchPreset) this.firstArg;
                Function1 function113 = (Function1) this.thirdArg;
                Function1 function114 = (Function1) this.secondArg;
                Function1 function115 = (Function1) this.fourthArg;
                Modifier modifier22 = (Modifier) this.modifier;
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the same slot layout as case 25, with a user preset in firstArg and three
                // Function1 callbacks.
                SkyAreaSearchFormKt.showUserPresetOverflowMenu(userSkyAreaSearchPreset, function113, function114, function115, modifier22, composer27, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 27:
                Modifier modifier23 = (Modifier) this.modifier;
                String str21 = (String) this.firstArg;
                String str22 = (String) this.thirdArg;
                Function3 function35 = (Function3) this.secondArg;
                Function3 function36 = (Function3) this.fourthArg;
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Modifier leads, the two Strings come from firstArg and thirdArg, and the two
                // Function3 slots share a type, so their order is not checked.
                SkyAreaSearchFormKt.showSectionCard(modifier23, str21, str22, function35, function36, composer28, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            case 28:
                SkyQualityMapUiState skyQualityMapUiState = (SkyQualityMapUiState) this.firstArg;
                Function0 function025 = (Function0) this.thirdArg;
                Function0 function026 = (Function0) this.secondArg;
                Function2 function24 = (Function2) this.fourthArg;
                Modifier modifier24 = (Modifier) this.modifier;
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The ui state is passed first and the Function2 from fourthArg fourth, with the
                // Modifier last.
                SkyQualityMapScreenKt.showSkyQualityMapScreenContent(skyQualityMapUiState, function025, function026, function24, modifier24, composer29, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
            default:
                SkyViewScene skyViewScene = (SkyViewScene) this.firstArg;
                Function0 function027 = (Function0) this.thirdArg;
                Function0 function028 = (Function0) this.secondArg;
                Function0 function029 = (Function0) this.fourthArg;
                Modifier modifier25 = (Modifier) this.modifier;
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for index 29 and for any other index outside 0 through 28. Three
                // Function0 slots are passed in the order thirdArg, secondArg, fourthArg.
                SkyViewSceneCardKt.SkyViewSceneCard(skyViewScene, function027, function028, function029, modifier25, composer30, RecomposeScopeImplKt.a(this.changedFlags | 1), this.defaultsMask);
                return Unit.a;
        }
    }
}
