/*
 * Packs up to four captured values for one of twenty-five composable content blocks into a single
 * Function3 that takes a scope, a Composer and an Integer flag. Each constructor stores its
 * arguments in the slots first to fourth. invoke() switches on kind, casts the scope and every
 * slot to that block's types, and returns the block's result directly. For every constructor, its
 * parameter order is the order in which the matching case passes the slots on, so a kind and its
 * slot types must be chosen together; a wrong pairing fails with ClassCastException only inside
 * invoke().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda;
import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.ramcosta.composedestinations.spec.TypedDestinationSpec;
import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.designsystem.component.TwilightEventsCardKt;
import com.sollazo.feature.premium.presentation.PremiumScreenKt;
import com.sollazo.feature.skyview.presentation.components.ObjectInfoCardKt;
import com.sollazo.feature.telescope.domain.session.WorkingList;
import com.sollazo.mobileobservatorypro.feature.appfeedback.presentation.AppFeedbackScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonScreenKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonUiState;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.MoonViewModel;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.EquipmentSelectorBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchForm;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunScreenKt;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunUiState;
import com.sollazo.mobileobservatorypro.feature.sun.presentation.SunViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.ObservingListPickerViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.telescope.VisibleObjectsViewModel;
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightScreenKt;
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.model.TwilightUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereAtmosphereSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsDialogKt;
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerScreenKt;
import com.sollazo.mobileobservatorypro.presentation.location.LocationPickerViewModel;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestScreenKt;
import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda10 implements Function3 {
    // Selects which composable content invoke() forwards to.
    public final int kind;
    /**
     * The four slots are untyped, and their meaning depends entirely on kind. For example, first
     * is a String for kind 0 but a LazyListState for kinds 8 and 18.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * This form fits kinds 8 and 18, which read the slots in this parameter order: a
     * LazyListState, a UI state, a Function1 and a Function0. Passing another kind compiles, but
     * the casts in invoke() may then fail.
     */
    public ScreenContentLambda10(LazyListState first, Object second, Function1 third, Function0 fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This fixes kind 15. Case 15 passes the two products, then the String, then the Function1,
     * matching this parameter order even though the String is stored in first.
     */
    public ScreenContentLambda10(PurchaseProduct second, PurchaseProduct fourth, String first, Function1 third) {
        this.kind = 15;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
    }

    /**
     * This fixes kind 6, where the view model goes to second and the String to first. Case 6 reads
     * them back as second, first, fourth, third, so the callee gets the same order as these
     * parameters.
     */
    public ScreenContentLambda10(MoonViewModel second, String first, State fourth, Function2 third) {
        this.kind = 6;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * This is the general form: the third argument is stored in fourth and the fourth argument in
     * third. Cases 1, 2, 4, 5, 7, 9 to 14, 17, 19, 20 and 22 read first, second, fourth, third, so
     * the callee sees these arguments in the order given here.
     */
    public ScreenContentLambda10(Object first, Object second, Object fourth, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * This serves kind 23 and the default branch, which read first, third, second, fourth. Because
     * the second parameter here is Function1, a call whose second argument is statically a
     * Function1 binds to this constructor rather than the all-Object one, and the slot mapping
     * changes with it.
     */
    public ScreenContentLambda10(Object first, Function1 third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * This fixes kind 0. Case 0 reads first, fourth, second, third, which is this parameter order,
     * so the List stored in fourth reaches the callee in second position.
     */
    public ScreenContentLambda10(String first, List fourth, String second, Function1 third) {
        this.kind = 0;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * This fixes kind 3. It differs from the kind 0 constructor only in its last two parameter
     * types, a Function1 then a Function3 instead of a String then a Function1, and overload
     * resolution picks between them on those types.
     */
    public ScreenContentLambda10(String first, List fourth, Function1 third, Function3 second) {
        this.kind = 3;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
        this.second = second;
    }

    /**
     * This fixes kind 21. Three parameters are Lists, so swapping them compiles silently. Case 21
     * passes fourth, first, second, third, the same order as these parameters.
     */
    public ScreenContentLambda10(List fourth, List first, ScrollState second, List third) {
        this.kind = 21;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This fixes kind 16 and stores three Function1 values. Case 16 hands them on in this
     * parameter order (third, first, second, fourth), so their positions must stay in step with
     * skyAreaSearchFormColumnContent.
     */
    public ScreenContentLambda10(Function1 third, SkyAreaSearchForm first, Function1 second, Function1 fourth) {
        this.kind = 16;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * This fixes kind 1, whose slots are read back as first, second, fourth, third.
     */
    public ScreenContentLambda10(Function2 first, ContextMenuScope second, Function3 fourth, Function0 third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        // Every case passes all four slots plus the scope, composer and flag. The flag is cast to
        // Integer and handed on boxed, and the callee's return value is returned in place of Unit.
        int kind = this.kind;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        // Kinds 0 to 23 each have their own case. Any other value, including a negative one,
        // reaches the WorkingList branch at the end.
        switch (kind) {
            case 0: {
                // Most kinds cast the scope to a layout scope such as ColumnScope and pass it
                // after the four slots. A scope of another type throws here, before the callee
                // runs.
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return AppFeedbackScreenKt.appFeedbackColumnContent((String) first, (List) fourth, (String) second, (Function1) third, columnScope, composer, (Integer) changed);
            }
            case 1: {
                // Here the scope argument is a ContextMenuColors, not a layout scope.
                ContextMenuColors contextMenuColors = (ContextMenuColors) scope;
                Composer composer = (Composer) composerArg;
                return ContextMenuScope.a((Function2) first, (ContextMenuScope) second, (Function3) fourth, (Function0) third, contextMenuColors, composer, (Integer) changed);
            }
            case 2: {
                // The scope argument carries the NavBackStackEntry. It is passed between the
                // second and fourth slots, not after all four.
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) scope;
                Composer composer = (Composer) composerArg;
                return DestinationStyle.Dialog.b((TypedDestinationSpec) first, (NavHostController) second, navBackStackEntry, (Function3) fourth, (DestinationLambda) third, composer, (Integer) changed);
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return EquipmentSelectorBottomSheetKt.equipmentSelectorSheetContent((String) first, (List) fourth, (Function1) third, (Function3) second, columnScope, composer, (Integer) changed);
            }
            case 4: {
                // The scope is a SaveableStateHolder, passed after the slots as in most cases.
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) scope;
                Composer composer = (Composer) composerArg;
                return LazyLayoutKt.a((LazyLayoutPrefetchState) first, (Modifier) second, (LazyLayoutMeasurePolicy) fourth, (State) third, saveableStateHolder, composer, (Integer) changed);
            }
            case 5: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return LocationPickerScreenKt.locationPickerColumnContent((LocationPickerViewModel) first, (Context) second, (FocusManager) fourth, (State) third, columnScope, composer, (Integer) changed);
            }
            case 6: {
                PaddingValues paddingValues = (PaddingValues) scope;
                Composer composer = (Composer) composerArg;
                return MoonScreenKt.moonScreenScaffoldContent((MoonViewModel) second, (String) first, (State) fourth, (Function2) third, paddingValues, composer, (Integer) changed);
            }
            case 7: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                // Kinds 7, 9, 17 and 20 share one shape: a MutableState, a view model, a Function2
                // and a State, with an AnimatedVisibilityScope as scope. They differ only in the
                // view model type and the callee.
                return MoonScreenKt.moonScreenAnimatedContent((MutableState) first, (MoonViewModel) second, (Function2) fourth, (State) third, animatedVisibilityScope, composer, (Integer) changed);
            }
            case 8: {
                BoxScope boxScope = (BoxScope) scope;
                Composer composer = (Composer) composerArg;
                // Kinds 8 and 18 share the LazyListState, UI state, Function1 and Function0 shape
                // with a BoxScope. They differ only in the UI state type and the callee.
                return MoonScreenKt.moonScreenBoxContent((LazyListState) first, (MoonUiState) second, (Function1) third, (Function0) fourth, boxScope, composer, (Integer) changed);
            }
            case 9: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                return ObjectDetailScreenKt.objectDetailAnimatedContent((MutableState) first, (ObjectDetailViewModel) second, (Function2) fourth, (State) third, animatedVisibilityScope, composer, (Integer) changed);
            }
            case 10: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                // Kind 10 mixes types in the generic slots: a String, a Function0, a List and a
                // Bitmap.
                return ObjectInfoCardKt.objectInfoCardColumnContent((String) first, (Function0) second, (List) fourth, (Bitmap) third, columnScope, composer, (Integer) changed);
            }
            case 11: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return ObservingListDetailScreenKt.observingListDetailColumnContent((State) first, (ObservingListDetailViewModel) second, (Function0) fourth, (MutableState) third, columnScope, composer, (Integer) changed);
            }
            case 12: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                // third must implement MutableIntState for this kind.
                return ObservingListPickerBottomSheetKt.observingListPickerSheetContent((State) first, (ObservingListPickerViewModel) second, (Function2) fourth, (MutableIntState) third, columnScope, composer, (Integer) changed);
            }
            case 13: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                // fourth holds a Locale for this kind.
                return PlanisphereAtmosphereSettingsDialogKt.atmosphereSettingsColumnContent((PlanisphereAtmosphereSettingsViewModel) first, (Function0) second, (Locale) fourth, (State) third, columnScope, composer, (Integer) changed);
            }
            case 14: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return PlanisphereMilkyWaySettingsDialogKt.milkyWaySettingsColumnContent((State) first, (PlanisphereMilkyWaySettingsViewModel) second, (Function0) fourth, (Function0) third, columnScope, composer, (Integer) changed);
            }
            case 15: {
                LazyItemScope lazyItemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                // This kind needs a LazyItemScope as its scope argument.
                return PremiumScreenKt.premiumProductsItemContent((PurchaseProduct) second, (PurchaseProduct) fourth, (String) first, (Function1) third, lazyItemScope, composer, (Integer) changed);
            }
            case 16: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return SkyAreaSearchFormKt.skyAreaSearchFormColumnContent((Function1) third, (SkyAreaSearchForm) first, (Function1) second, (Function1) fourth, columnScope, composer, (Integer) changed);
            }
            case 17: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                return SunScreenKt.sunScreenAnimatedContent((MutableState) first, (SunViewModel) second, (Function2) fourth, (State) third, animatedVisibilityScope, composer, (Integer) changed);
            }
            case 18: {
                BoxScope boxScope = (BoxScope) scope;
                Composer composer = (Composer) composerArg;
                return SunScreenKt.sunScreenBoxContent((LazyListState) first, (SunUiState) second, (Function1) third, (Function0) fourth, boxScope, composer, (Integer) changed);
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                // Kind 19 has no separate scope cast. The scope argument itself is cast to
                // Modifier and passed after the slots.
                return TextFieldCursorKt.a((Brush) first, (LegacyTextFieldState) second, (TextFieldValue) fourth, (OffsetMapping) third, (Modifier) scope, composer, (Integer) changed);
            }
            case 20: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scope;
                Composer composer = (Composer) composerArg;
                return TonightsBestScreenKt.tonightsBestAnimatedContent((MutableState) first, (TonightsBestViewModel) second, (Function2) fourth, (State) third, animatedVisibilityScope, composer, (Integer) changed);
            }
            case 21: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                return TwilightEventsCardKt.twilightEventsColumnContent((List) fourth, (List) first, (ScrollState) second, (List) third, columnScope, composer, (Integer) changed);
            }
            case 22: {
                RowScope rowScope = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                // Kind 22 is the only one whose scope is a RowScope.
                return TwilightScreenKt.twilightScreenRowContent((TwilightUiState) first, (Function0) second, (Function0) fourth, (MutableState) third, rowScope, composer, (Integer) changed);
            }
            case 23: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                // third and fourth are both Function1 here. Swapping them at construction compiles
                // but changes which callback the sheet receives.
                return VisibleObjectsBottomSheetKt.visibleObjectsSheetContent((VisibleObjectsViewModel) first, (Function1) third, (State) second, (Function1) fourth, columnScope, composer, (Integer) changed);
            }
            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                // An unexpected kind is not rejected. It is cast against this branch's types
                // instead.
                return WorkingListBottomSheetKt.workingListSheetContent((WorkingList) first, (Function1) third, (Function0) second, (MutableState) fourth, columnScope, composer, (Integer) changed);
            }
        }
    }
}
