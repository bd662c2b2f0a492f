/*
 * Packs many small two-argument callbacks into one Function2 class, with one MutableState shared
 * by every branch and the branch chosen by an integer tag fixed at construction. Most tags read
 * the arguments as a Composer and an Integer, hand both and the state to a static content
 * function, and return whatever that function returns. Tags 2 and 15 instead read two IntRect
 * values and store a new TransformOrigin built from them into the state. Tags 19 to 22 join a
 * LocalDate and a LocalTime into a LocalDateTime stored in the state.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.window.PopupProperties;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;
import com.sollazo.designsystem.component.MOTextFieldKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.telescope.presentation.control.BetaFeedbackBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.favoritelists.presentation.components.AddToFavoriteListBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.moon.presentation.LunarTerminatorCardKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.components.AddToListBottomSheetKt;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackDispatcher implements Function2 {
    /**
     * Selects the branch of invoke and never changes after construction, so one instance always
     * runs the same branch; negative values and values above 28 reach the default branch.
     */
    public final int which;
    /**
     * Only a reference is held, so the writes made by tags 2, 15 and 19 to 22 land in the caller's
     * state object rather than in a copy.
     */
    public final MutableState state;

    /**
     * The state comes first and the tag second, the reverse of the field order.
     */
    public ComposeCallbackDispatcher(MutableState mutableState, int which) {
        this.which = which;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int which = this.which;
        // Branches that only write the state return Unit, so every path returns an Object as
        // Function2 requires.
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (which) {
            case 0:
                // The Integer in p2 is unboxed before the call, so a null or non-Integer second
                // argument fails here rather than inside the content function.
                return AddToFavoriteListBottomSheetKt.favoriteListStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AddToListBottomSheetKt.addToListStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Here the arguments are two rectangles, not a Composer and flags, and passing the
                // wrong pair throws ClassCastException at these casts.
                IntRect parentBounds = (IntRect) p1;
                IntRect menuBounds = (IntRect) p2;
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // Each call builds a new TransformOrigin and replaces the state's previous value.
                mutableState.setValue(new TransformOrigin(MenuKt.a(parentBounds, menuBounds)));
                return unit;
            case 3:
                // Tags 3 to 12 map in order to ten content functions of the calculators screen,
                // all with the same state and argument shape.
                return AstroCalculatorsScreenKt.firstCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return AstroCalculatorsScreenKt.secondCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return AstroCalculatorsScreenKt.thirdCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                return AstroCalculatorsScreenKt.fourthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return AstroCalculatorsScreenKt.fifthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return AstroCalculatorsScreenKt.sixthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return AstroCalculatorsScreenKt.seventhCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return AstroCalculatorsScreenKt.eighthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return AstroCalculatorsScreenKt.ninthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return AstroCalculatorsScreenKt.tenthCalculatorContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                // Tags 13 and 14 go to the two feedback sheet contents.
                return BetaFeedbackBottomSheetKt.firstFeedbackContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return BetaFeedbackBottomSheetKt.secondFeedbackContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                // Repeats the tag 2 write with the casts inline, so the two tags store the same
                // value for the same pair of rectangles.
                mutableState.setValue(new TransformOrigin(MenuKt.a((IntRect) p1, (IntRect) p2)));
                return unit;
            case 16:
                return FovFrameSettingsContentKt.fovFrameStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return LunarTerminatorCardKt.lunarTerminatorStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return MOCoordinateEntryBottomSheetKt.coordinateEntryStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                LocalDate selectedDate = (LocalDate) p1;
                LocalTime selectedTime = (LocalTime) p2;
                // getClass() throws NullPointerException on a null date or time, so a null never
                // reaches LocalDateTime.of.
                selectedDate.getClass();
                selectedTime.getClass();
                // LocalDateTime.of joins the two parts with no time zone attached, and the result
                // replaces whatever the state held before.
                mutableState.setValue(LocalDateTime.of(selectedDate, selectedTime));
                return unit;
            case 20:
                // Tags 20 to 22 repeat tag 19 step for step, so whichever of the four a caller is
                // built with, the stored value is the same.
                LocalDate selectedDate2 = (LocalDate) p1;
                LocalTime selectedTime2 = (LocalTime) p2;
                selectedDate2.getClass();
                selectedTime2.getClass();
                mutableState.setValue(LocalDateTime.of(selectedDate2, selectedTime2));
                return unit;
            case 21:
                LocalDate selectedDate3 = (LocalDate) p1;
                LocalTime selectedTime3 = (LocalTime) p2;
                selectedDate3.getClass();
                selectedTime3.getClass();
                mutableState.setValue(LocalDateTime.of(selectedDate3, selectedTime3));
                return unit;
            case 22:
                LocalDate selectedDate4 = (LocalDate) p1;
                LocalTime selectedTime4 = (LocalTime) p2;
                selectedDate4.getClass();
                selectedTime4.getClass();
                mutableState.setValue(LocalDateTime.of(selectedDate4, selectedTime4));
                return unit;
            case 23:
                // Tags 23 to 26 go to four text field contents, and tags 27 and 28 to two
                // app-level contents.
                return MOTextFieldKt.firstTextFieldContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                return MOTextFieldKt.secondTextFieldContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return MOTextFieldKt.thirdTextFieldContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return MOTextFieldKt.fourthTextFieldContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return MobileObservatoryAppKt.firstAppStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return MobileObservatoryAppKt.secondAppStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
            default:
                // The default catches every remaining tag, including negatives and anything above
                // 28, so a wrong tag renders the observing list content instead of failing.
                return ObservingListDetailScreenKt.observingListStateContent(mutableState, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
