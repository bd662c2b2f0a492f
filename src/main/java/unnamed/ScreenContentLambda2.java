/*
 * Packs the arguments of one of four composable calls into shared untyped slots and replays that
 * call when invoked with a composer. Each constructor fixes kind and decides which slot holds
 * which argument. Invoke casts the slots back using the same mapping and hands the arguments to
 * the callee in the order the constructor received them, so a constructor and its case must be
 * changed together. The Integer passed to invoke is unboxed and then ignored, and the stored
 * changed value is what reaches the callee.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.core.telescope.model.TelescopePosition;
import com.sollazo.feature.equipment.presentation.AddEditEquipmentScreenKt;
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlMiniSheetKt;
import com.sollazo.mobileobservatorypro.presentation.compose.solarsystem3d.SolarSystem3DSettingsBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Set only by the constructors: 0 is the equipment fields, 1 the date input, 2 the 3D settings
     * sheet and 3 the telescope mini sheet. Invoke treats any value other than 0, 1 or 2 as kind
     * 3.
     */
    public final int kind;
    /**
     * The meaning of each untyped slot depends on kind, and slot order does not always follow
     * parameter order. For kind 2, third holds the second Function0 and fourth holds the fifth
     * Function1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The only typed slot. Each constructor stores its first Function1 here, and invoke passes it
     * on without a cast.
     */
    public final Function1 callback;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Change flags captured at construction. Invoke sets bit 0 on a copy before passing it on, and
     * the field itself is final and never altered.
     */
    public final int changed;

    /**
     * Kind 1: the change callback goes to callback and the remaining arguments fill first through
     * seventh. Invoke puts callback back in second position for the call.
     */
    public ScreenContentLambda2(Long selectedDate, Function1 onDateChange, CalendarModel calendarModel, IntRange yearRange, DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors datePickerColors, FocusRequester focusRequester, int changed) {
        this.kind = 1;
        this.first = selectedDate;
        this.callback = onDateChange;
        this.second = calendarModel;
        this.third = yearRange;
        this.fourth = dateFormatter;
        this.fifth = selectableDates;
        this.sixth = datePickerColors;
        this.seventh = focusRequester;
        this.changed = changed;
    }

    /**
     * Kind 2: the two Function0 values land in second and third, and the five Function1 values are
     * spread over callback, fifth, sixth, seventh and fourth. Invoke reads them in that order,
     * which restores this parameter order for the settings sheet.
     */
    public ScreenContentLambda2(SolarSystem3DUiState uiState, Function0 firstAction, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 secondAction, Function1 fifthCallback, int changed) {
        this.kind = 2;
        this.first = uiState;
        this.second = firstAction;
        this.callback = firstCallback;
        this.fifth = secondCallback;
        this.sixth = thirdCallback;
        this.seventh = fourthCallback;
        this.third = secondAction;
        this.fourth = fifthCallback;
        this.changed = changed;
    }

    /**
     * Kind 3: arguments fill the slots in parameter order, except the first Function1, which goes
     * to callback. Invoke passes callback fourth, matching this list.
     */
    public ScreenContentLambda2(TelescopePosition telescopePosition, SlewRate slewRate, Function2 onSlew, Function1 firstCallback, Function0 firstAction, Function1 secondCallback, Function0 secondAction, Function0 thirdAction, int changed) {
        this.kind = 3;
        this.first = telescopePosition;
        this.second = slewRate;
        this.third = onSlew;
        this.callback = firstCallback;
        this.fourth = firstAction;
        this.fifth = secondCallback;
        this.sixth = secondAction;
        this.seventh = thirdAction;
        this.changed = changed;
    }

    /**
     * Kind 0: four strings go to first through fourth, then four callbacks go to callback, fifth,
     * sixth and seventh.
     */
    public ScreenContentLambda2(String firstText, String secondText, String thirdText, String fourthText, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, int changed) {
        this.kind = 0;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.callback = firstCallback;
        this.fifth = secondCallback;
        this.sixth = thirdCallback;
        this.seventh = fourthCallback;
        this.changed = changed;
    }

    /**
     * In every branch p1 must be a Composer and p2 an Integer. Another type fails the cast with
     * ClassCastException, and a null p2 fails the unboxing with NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int changed = this.changed;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch makes a single composable call and returns Unit, so the caller gets nothing
        // back but the call's effect on the composer.
        switch (kind) {
            case 0:
                String firstText = (String) first;
                String secondText = (String) second;
                String thirdText = (String) third;
                String fourthText = (String) fourth;
                Function1 fifthCallback = (Function1) fifth;
                Function1 sixthCallback = (Function1) sixth;
                Function1 seventhCallback = (Function1) seventh;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Every kind first ORs in bit 0 and runs the result through updateChangedFlags.
                AddEditEquipmentScreenKt.EquipmentFields(firstText, secondText, thirdText, fourthText, this.callback, fifthCallback, sixthCallback, seventhCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                // The cast of a boxed Long accepts null, so a null selected date is passed to the
                // date input unchanged.
                Long selectedDate = (Long) first;
                CalendarModel calendarModel = (CalendarModel) second;
                IntRange yearRange = (IntRange) third;
                DatePickerFormatter dateFormatter = (DatePickerFormatter) fourth;
                SelectableDates selectableDates = (SelectableDates) fifth;
                DatePickerColors datePickerColors = (DatePickerColors) sixth;
                FocusRequester focusRequester = (FocusRequester) seventh;
                Composer dateComposer = (Composer) p1;
                ((Integer) p2).intValue();
                DateInputKt.DateInputContent(selectedDate, this.callback, calendarModel, yearRange, dateFormatter, selectableDates, datePickerColors, focusRequester, dateComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // The casts here must agree with the kind-2 constructor's slot assignment. Because
            // that constructor stores plain Objects, a mismatch appears only at this point, as a
            // cast failure.
            case 2:
                SolarSystem3DUiState uiState = (SolarSystem3DUiState) first;
                Function0 secondAction = (Function0) second;
                Function1 fifthSetting = (Function1) fifth;
                Function1 sixthSetting = (Function1) sixth;
                Function1 seventhSetting = (Function1) seventh;
                Function0 thirdAction = (Function0) third;
                Function1 fourthSetting = (Function1) fourth;
                Composer sheetComposer = (Composer) p1;
                ((Integer) p2).intValue();
                SolarSystem3DSettingsBottomSheetKt.SettingsSheetContent(uiState, secondAction, this.callback, fifthSetting, sixthSetting, seventhSetting, thirdAction, fourthSetting, sheetComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // The default branch handles kind 3. onSlew is the only two-argument callback across
            // all the kinds.
            default:
                TelescopePosition telescopePosition = (TelescopePosition) first;
                SlewRate slewRate = (SlewRate) second;
                Function2 onSlew = (Function2) third;
                Function0 fourthAction = (Function0) fourth;
                Function1 fifthCallbackAction = (Function1) fifth;
                Function0 sixthAction = (Function0) sixth;
                Function0 seventhAction = (Function0) seventh;
                Composer miniSheetComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // For example, a stored changed value of 6 becomes 7 before updateChangedFlags is
                // applied, the same step the other branches perform inline.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TelescopeControlMiniSheetKt.TelescopeControlMiniSheet(telescopePosition, slewRate, onSlew, this.callback, fourthAction, fifthCallbackAction, sixthAction, seventhAction, miniSheetComposer, changedFlags);
                return unit;
        }
    }
}
