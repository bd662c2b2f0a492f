/*
 * Replays one of three composable calls with arguments captured at construction: a date-input text
 * field (variant 0), an input handler (variant 1) or a navigation host (variant 2). The Object
 * fields are generic slots. Each constructor fixes the variant and decides which argument lands in
 * which slot, and invoke casts each slot back using that same mapping. Three int values travel
 * alongside, and each variant adjusts them differently before handing them on. Changing a
 * constructor's slot assignment requires the same change in the matching case of invoke, or the
 * casts fail at runtime.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.google.maps.android.compose.InputHandlerKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {
    /**
     * Meaning depends on the variant; see the constructors for which argument each slot holds.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Always holds a Function1, passed without a cast: the first handler in variant 1, the enter
     * transition in variant 2 and the selection callback in variant 0.
     */
    public final Function1 callback;
    public final Object colors;
    public final Object requester;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int variant;

    /**
     * Variant 1: eleven Function1 values stored in parameter order, callback first, so invoke
     * passes them to InputHandler in the same order.
     */
    public ComposeLambda2(Function1 callback, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Function1 eighth, Function1 colors, Function1 requester, int changedFlags, int changedFlags2, int changedFlags3) {
        this.variant = 1;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.colors = colors;
        this.requester = requester;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * Variant 2: the controller goes to second and the modifier to first, not in parameter order;
     * the default branch of invoke reads them back from those swapped slots.
     */
    public ComposeLambda2(NavHostController navController, String startDestination, Modifier modifier, Alignment contentAlignment, String label, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changedFlags, int changedFlags2, int changedFlags3) {
        this.variant = 2;
        this.second = navController;
        this.third = startDestination;
        this.first = modifier;
        this.fourth = contentAlignment;
        this.fifth = label;
        this.callback = enterTransition;
        this.sixth = exitTransition;
        this.seventh = popEnterTransition;
        this.eighth = popExitTransition;
        this.colors = sizeTransform;
        this.requester = builder;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * Variant 0: the int taken seventh is stored in changedFlags and passed back seventh without
     * adjustment; the last two ints are the masks.
     */
    public ComposeLambda2(Modifier modifier, Long currentMin, Function1 onMinSelected, CalendarModel calendarModel, Function2 yearContent, Function2 monthContent, int changedFlags, DateInputValidator dateValidator, DateInputFormat dateFormatter, Locale locale, DatePickerColors colors, FocusRequester primaryFocusRequester, int changedFlags2, int changedFlags3) {
        this.variant = 0;
        this.first = modifier;
        this.second = currentMin;
        this.callback = onMinSelected;
        this.third = calendarModel;
        this.fourth = yearContent;
        this.fifth = monthContent;
        this.changedFlags = changedFlags;
        this.sixth = dateValidator;
        this.seventh = dateFormatter;
        this.eighth = locale;
        this.colors = colors;
        this.requester = primaryFocusRequester;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit2 = Unit.INSTANCE;
        // Every slot is copied once into a local. The local names don't match what each variant
        // stores, so the casts inside each case decide the real types.
        int changedFlags = this.changedFlags;
        Object firstDate = this.first;
        Object secondDate = this.second;
        Object selectableDates = this.third;
        Object displayedMonth = this.fourth;
        Object locale = this.fifth;
        Object colors = this.sixth;
        Object firstDayOfWeek = this.seventh;
        Object userScrollEnabled = this.eighth;
        Object flingBehavior = this.colors;
        Object interactionSource = this.requester;
        int changedFlags2 = this.changedFlags2;
        Function1 onDateSelected = this.callback;
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) firstDate;
                Long l = (Long) secondDate;
                CalendarModel calendarModel = (CalendarModel) selectableDates;
                Function2 function2 = (Function2) displayedMonth;
                Function2 function22 = (Function2) locale;
                DateInputValidator dateInputValidator = (DateInputValidator) colors;
                DateInputFormat dateInputFormat = (DateInputFormat) firstDayOfWeek;
                Locale locale2 = (Locale) userScrollEnabled;
                DatePickerColors datePickerColors = (DatePickerColors) flingBehavior;
                FocusRequester focusRequester = (FocusRequester) interactionSource;
                Composer obj4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here changedFlags2 acts as the changed mask and gains bit 0 before
                // updateChangedFlags, e.g. 0x30 becomes 0x31; changedFlags3 goes through
                // updateChangedFlags unchanged.
                DateInputKt.DateInputTextField_xJ3Ic0Y(modifier, l, onDateSelected, calendarModel, function2, function22, changedFlags, dateInputValidator, dateInputFormat, locale2, datePickerColors, focusRequester, (Composer) obj4, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3));
                return unit2;
            case 1:
                Function1 function1 = (Function1) firstDate;
                Function1 function12 = (Function1) secondDate;
                Function1 function13 = (Function1) selectableDates;
                Function1 function14 = (Function1) displayedMonth;
                Function1 function15 = (Function1) locale;
                Function1 function16 = (Function1) colors;
                Function1 function17 = (Function1) firstDayOfWeek;
                Function1 function18 = (Function1) userScrollEnabled;
                Function1 function19 = (Function1) flingBehavior;
                Function1 function110 = (Function1) interactionSource;
                Composer obj5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this variant the first int is the one that gains bit 0, the second only
                // passes through updateChangedFlags, and the third is passed raw as the final
                // argument.
                InputHandlerKt.InputHandler(onDateSelected, function1, function12, function13, function14, function15, function16, function17, function18, function19, function110, (Composer) obj5, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), this.changedFlags3);
                return unit2;
            default:
                NavHostController navController = (NavHostController) secondDate;
                String startDestination = (String) selectableDates;
                Modifier modifier2 = (Modifier) firstDate;
                Alignment alignment = (Alignment) displayedMonth;
                String label = (String) locale;
                Function1 function111 = (Function1) colors;
                Function1 function112 = (Function1) firstDayOfWeek;
                Function1 function113 = (Function1) userScrollEnabled;
                Function1 function114 = (Function1) flingBehavior;
                Function1 function115 = (Function1) interactionSource;
                Composer navBackStackEntry = (Composer) obj;
                // Unlike the other cases, the Integer is kept and passed last; the local named
                // navBackStackEntry actually holds the Composer.
                int f = ((Integer) obj2).intValue();
                // All three ints are passed as stored, and the result of n is returned instead of
                // Unit.
                return NavHostKt.n(navController, startDestination, modifier2, alignment, label, onDateSelected, function111, function112, function113, function114, function115, changedFlags, this.changedFlags2, this.changedFlags3, navBackStackEntry, f);
        }
    }
}
