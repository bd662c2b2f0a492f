/*
 * Re-invokes one of seven composable functions with arguments captured earlier: each constructor
 * fixes a kind from 0 to 6 and stores that call's arguments in a shared set of untyped slots, and
 * invoke, given a Composer, casts the slots back and calls the matching function. Every branch
 * forwards the stored changed mask with bit 0 set, passed through
 * RecomposeScopeImplKt.updateChangedFlags, together with the stored defaults mask, and returns
 * Unit. Which slot a value lands in depends on the kind, so each constructor and its switch case
 * must stay in step.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.NavigationDrawerItemColors;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.EventsScreenKt;
import com.sollazo.feature.menu.presentation.components.DashboardToolbarKt;
import com.sollazo.feature.menu.presentation.components.TimePositionState;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaDispatcher6 implements Function2 {
    /**
     * Selects the branch in invoke; each constructor hard-codes one value, and the default branch
     * serves kind 6, the only value set without its own case.
     */
    public final int kind;
    /**
     * The slots from subject through padding describe their content by name only for some kinds:
     * onClick holds a Set for kind 2 and a Function3 for kind 6, and modifier holds a Function0
     * for kind 3.
     */
    public final Object subject;
    public final Object modifier;
    public final boolean flag;
    public final Object leading;
    public final Object source;
    public final Object trailing;
    public final Object onClick;
    public final Object style;
    public final Object padding;
    /**
     * Changed mask captured with the arguments; invoke forwards it with bit 0 set rather than as
     * stored.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of the target call in every branch.
     */
    public final int defaults;

    /**
     * Kind 3, for FavoriteEventItem: the event goes in subject, the string in leading, the five
     * Function0 callbacks in onClick, trailing, modifier, style and padding in that order, and the
     * Function1 in source.
     */
    public ComposeLambdaDispatcher6(EventUiModel eventUiModel, String str, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function1, int changed, int defaults) {
        this.kind = 3;
        this.subject = eventUiModel;
        this.leading = str;
        this.flag = z;
        this.onClick = function0;
        this.trailing = function02;
        this.modifier = function03;
        this.style = function04;
        this.padding = function05;
        this.source = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 6, for RangeSlider, handled by the default branch: state in subject, colors in leading,
     * the two interaction sources in source then trailing, and the three Function3 values in
     * onClick, style and padding.
     */
    public ComposeLambdaDispatcher6(RangeSliderState rangeSliderState, Modifier modifier, boolean z, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, MutableInteractionSource mutableInteractionSource2, Function3 function3, Function3 function32, Function3 function33, int changed, int defaults) {
        this.kind = 6;
        this.subject = rangeSliderState;
        this.modifier = modifier;
        this.flag = z;
        this.leading = sliderColors;
        this.source = mutableInteractionSource;
        this.trailing = mutableInteractionSource2;
        this.onClick = function3;
        this.style = function32;
        this.padding = function33;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1, for DashboardToolbar: the six Function0 callbacks fill onClick, leading, trailing,
     * style, padding and source in argument order, and the Modifier keeps its own slot.
     */
    public ComposeLambdaDispatcher6(TimePositionState timePositionState, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.subject = timePositionState;
        this.flag = z;
        this.onClick = function0;
        this.leading = function02;
        this.trailing = function03;
        this.style = function04;
        this.padding = function05;
        this.source = function06;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2, for EventsContent: the list in subject, the Double in leading, the first Function1
     * in trailing, the two Sets in onClick then modifier, and the last three Function1 values in
     * style, padding and source.
     */
    public ComposeLambdaDispatcher6(List list, Double d, boolean z, Function1 function1, Set set, Set set2, Function1 function12, Function1 function13, Function1 function14, int changed, int defaults) {
        this.kind = 2;
        this.subject = list;
        this.leading = d;
        this.flag = z;
        this.trailing = function1;
        this.onClick = set;
        this.modifier = set2;
        this.style = function12;
        this.padding = function13;
        this.source = function14;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 5, for ObservingListsScreen: the first Function0 sits in onClick and the Function2 in
     * subject, so the stored layout differs from the argument order; the view model goes in
     * source.
     */
    public ComposeLambdaDispatcher6(Function0 function0, Function2 function2, Function0 function02, Function0 function03, Function0 function04, boolean z, Function0 function05, Modifier modifier, ObservingListsViewModel observingListsViewModel, int changed, int defaults) {
        this.kind = 5;
        this.onClick = function0;
        this.subject = function2;
        this.leading = function02;
        this.trailing = function03;
        this.style = function04;
        this.flag = z;
        this.padding = function05;
        this.modifier = modifier;
        this.source = observingListsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 0, for DropdownMenuItem: here the slot names match their contents, with the menu colors
     * in style, the padding values in padding and the interaction source in source.
     */
    public ComposeLambdaDispatcher6(Function2 function2, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, boolean z, MenuItemColors menuItemColors, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.kind = 0;
        this.subject = function2;
        this.onClick = function0;
        this.modifier = modifier;
        this.leading = function22;
        this.trailing = function23;
        this.flag = z;
        this.style = menuItemColors;
        this.padding = paddingValues;
        this.source = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 4, for NavigationDrawerItem: laid out like kind 0 except that the Shape takes style and
     * the drawer item colors take padding.
     */
    public ComposeLambdaDispatcher6(Function2 function2, boolean z, Function0 function0, Modifier modifier, Function2 function22, Function2 function23, Shape shape, NavigationDrawerItemColors navigationDrawerItemColors, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.kind = 4;
        this.subject = function2;
        this.flag = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.leading = function22;
        this.trailing = function23;
        this.style = shape;
        this.padding = navigationDrawerItemColors;
        this.source = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every slot is copied into a local first; each branch then casts those locals to the
        // types its constructor stored, so a slot holding another type would throw
        // ClassCastException.
        int kind = this.kind;
        int changedFlags = this.changed;
        Unit unit = Unit.INSTANCE;
        Object padding = this.padding;
        Object style = this.style;
        Object onClick = this.onClick;
        Object trailing = this.trailing;
        Object source = this.source;
        Object leading = this.leading;
        Object modifier = this.modifier;
        Object subject = this.subject;
        switch (kind) {
            case 0: {
                Function2 function2 = (Function2) subject;
                Function0 function0 = (Function0) onClick;
                Modifier modifier1 = (Modifier) modifier;
                Function2 function22 = (Function2) leading;
                Function2 function23 = (Function2) trailing;
                MenuItemColors menuItemColors = (MenuItemColors) style;
                PaddingValues paddingValues = (PaddingValues) padding;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) source;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on the stored mask, e.g. a stored 0b100 becomes 0b101 before
                // updateChangedFlags.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Arguments return in the constructor's parameter order, with the flag sixth for
                // DropdownMenuItem.
                AndroidMenu_androidKt.DropdownMenuItem(function2, function0, modifier1, function22, function23, this.flag, menuItemColors, paddingValues, mutableInteractionSource, composer, updated, this.defaults);
                return unit;
            }
            case 1: {
                TimePositionState timePositionState = (TimePositionState) subject;
                boolean z = this.flag;
                Function0 function0 = (Function0) onClick;
                Function0 function02 = (Function0) leading;
                Function0 function03 = (Function0) trailing;
                Function0 function04 = (Function0) style;
                Function0 function05 = (Function0) padding;
                Function0 function06 = (Function0) source;
                Modifier modifier1 = (Modifier) modifier;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The flag goes second, right after the state, matching the kind 1 constructor.
                DashboardToolbarKt.DashboardToolbar(timePositionState, z, function0, function02, function03, function04, function05, function06, modifier1, composer, updated, this.defaults);
                return unit;
            }
            case 2: {
                List list = (List) subject;
                Double d = (Double) leading;
                boolean z = this.flag;
                Function1 function1 = (Function1) trailing;
                Set set = (Set) onClick;
                Set set2 = (Set) modifier;
                Function1 function12 = (Function1) style;
                Function1 function13 = (Function1) padding;
                Function1 function14 = (Function1) source;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in the other cases, bit 0 is set on the stored changed mask.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Slots are read as the kind 2 constructor filled them, so the two Sets reach
                // EventsContent after the first Function1.
                EventsScreenKt.EventsContent(list, d, z, function1, set, set2, function12, function13, function14, composer, updated, this.defaults);
                return unit;
            }
            case 3: {
                EventUiModel eventUiModel = (EventUiModel) subject;
                String str = (String) leading;
                Function0 function0 = (Function0) onClick;
                Function0 function02 = (Function0) trailing;
                Function0 function03 = (Function0) modifier;
                Function0 function04 = (Function0) style;
                Function0 function05 = (Function0) padding;
                Function1 function1 = (Function1) source;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // FavoriteEventItem gets the flag third, after the event and the string, as in the
                // kind 3 constructor.
                FavoriteEventsScreenKt.FavoriteEventItem(eventUiModel, str, this.flag, function0, function02, function03, function04, function05, function1, composer, updated, this.defaults);
                return unit;
            }
            case 4: {
                Function2 function2 = (Function2) subject;
                Function0 function0 = (Function0) onClick;
                Modifier modifier1 = (Modifier) modifier;
                Function2 function22 = (Function2) leading;
                Function2 function23 = (Function2) trailing;
                Shape shape = (Shape) style;
                NavigationDrawerItemColors navigationDrawerItemColors = (NavigationDrawerItemColors) padding;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) source;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Same call shape as kind 0, but the flag comes second, before the click callback.
                NavigationDrawerKt.NavigationDrawerItem(function2, this.flag, function0, modifier1, function22, function23, shape, navigationDrawerItemColors, mutableInteractionSource, composer, updated, this.defaults);
                return unit;
            }
            case 5: {
                Function0 function0 = (Function0) onClick;
                Function2 function2 = (Function2) subject;
                Function0 function02 = (Function0) leading;
                Function0 function03 = (Function0) trailing;
                Function0 function04 = (Function0) style;
                Function0 function05 = (Function0) padding;
                Modifier modifier1 = (Modifier) modifier;
                ObservingListsViewModel observingListsViewModel = (ObservingListsViewModel) source;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Function0 read from onClick is passed first, ahead of the Function2 read
                // from subject, restoring the kind 5 constructor's order.
                ObservingListsScreenKt.ObservingListsScreen(function0, function2, function02, function03, function04, this.flag, function05, modifier1, observingListsViewModel, composer, updated, this.defaults);
                return unit;
            }
            // Reached only for kind 6, since every other kind a constructor sets has its own case.
            default: {
                RangeSliderState rangeSliderState = (RangeSliderState) subject;
                Modifier modifier1 = (Modifier) modifier;
                SliderColors sliderColors = (SliderColors) leading;
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) source;
                MutableInteractionSource mutableInteractionSource2 = (MutableInteractionSource) trailing;
                Function3 function3 = (Function3) onClick;
                Function3 function32 = (Function3) style;
                Function3 function33 = (Function3) padding;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The interaction sources come from source then trailing, matching how the kind 6
                // constructor stored them.
                SliderKt.RangeSlider(rangeSliderState, modifier1, this.flag, sliderColors, mutableInteractionSource, mutableInteractionSource2, function3, function32, function33, composer, updated, this.defaults);
                return unit;
            }
        }
    }
}
