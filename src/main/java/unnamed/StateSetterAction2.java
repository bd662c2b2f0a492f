/*
 * Applies one fixed mutation, chosen by classId, to a single MutableState. Most branches store a
 * constant (true, false, null or PopupButtonType.CLOSE), some flip a Boolean, and one stores the
 * current LocalDateTime. Ids 1 to 3 instead call DateTimePickerState.show with a starting date and
 * time and a ComposeCallbackDispatcher that holds the same state. Any id above 28 or below 0 sets
 * the state to null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.PopupButtonType;
import com.sollazo.designsystem.state.DateTimePickerState;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSetterAction2 implements Function0 {
    /**
     * Fixed per instance; it decides what the state must hold: a Boolean for the toggles, a
     * LocalDateTime for id 1, and a PopupButtonType after ids 20 and 28.
     */
    public final int classId;
    public final MutableState state;

    public StateSetterAction2(MutableState mutableState, int classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 1:
                MutableStateFlow mutableStateFlow = DateTimePickerState.state;
                // The state must already hold a non-null LocalDateTime; its date and its time are
                // read in two separate getValue calls to seed the picker.
                LocalDate localDate = ((LocalDateTime) mutableState.getValue()).toLocalDate();
                localDate.getClass();
                LocalTime localTime = ((LocalDateTime) mutableState.getValue()).toLocalTime();
                localTime.getClass();
                // Ids 1, 2 and 3 pass dispatchers with ids 19, 20 and 21, so each picker gets its
                // own handler bound to this state.
                DateTimePickerState.show(null, localDate, localTime, new ComposeCallbackDispatcher(mutableState, 19));
                break;
            case 2:
                MutableStateFlow mutableStateFlow2 = DateTimePickerState.state;
                // Seeds the picker with a fixed date at 23:59 instead of the stored value.
                LocalDate of = LocalDate.of(2024, 12, 31);
                of.getClass();
                LocalTime of2 = LocalTime.of(23, 59);
                of2.getClass();
                DateTimePickerState.show(null, of, of2, new ComposeCallbackDispatcher(mutableState, 20));
                break;
            case 3:
                MutableStateFlow mutableStateFlow3 = DateTimePickerState.state;
                // Seeds the picker with today's date from the system default time zone, at
                // midnight (00:00).
                LocalDate now = LocalDate.now();
                now.getClass();
                LocalTime midnight = LocalTime.MIDNIGHT;
                midnight.getClass();
                DateTimePickerState.show(null, now, midnight, new ComposeCallbackDispatcher(mutableState, 21));
                break;
            case 4:
                // Replaces the state with the current local date-time from the system clock in the
                // default zone.
                mutableState.setValue(LocalDateTime.now());
                break;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 6:
                int drawerConfig = MONavigationDrawerKt.drawerConfig;
                // Flips the stored Boolean; ids 9 to 11 do the same. The state must hold a
                // non-null Boolean, since unboxing null throws NullPointerException.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                break;
            case 7:
                // Clears the state to null; ids 8, 21, 22 and 24 and every unmatched id do the
                // same.
                mutableState.setValue(null);
                break;
            case 8:
                mutableState.setValue(null);
                break;
            case 9:
                mutableState.setValue(!(Boolean) mutableState.getValue());
                break;
            case 10:
                mutableState.setValue(!(Boolean) mutableState.getValue());
                break;
            case 11:
                mutableState.setValue(!(Boolean) mutableState.getValue());
                break;
            case 12:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 18:
                // Sets true through MobileObservatoryAppKt.setFlagValue instead of setValue.
                MobileObservatoryAppKt.setFlagValue(mutableState, true);
                break;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20:
                // Stores the PopupButtonType.CLOSE constant, as id 28 does, so after this the
                // state holds a PopupButtonType rather than a Boolean.
                mutableState.setValue(PopupButtonType.CLOSE);
                break;
            case 21:
                mutableState.setValue(null);
                break;
            case 22:
                mutableState.setValue(null);
                break;
            case 23:
                // Sets true through MobileObservatoryAppKt.setDialogFlag instead of setValue.
                MobileObservatoryAppKt.setDialogFlag(mutableState, true);
                break;
            case 24:
                mutableState.setValue(null);
                break;
            case 25:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 28:
                mutableState.setValue(PopupButtonType.CLOSE);
                break;
            default:
                mutableState.setValue(null);
                break;
        }
        // Every branch breaks to here, so the result is Unit whichever id ran.
        return unit;
    }
}
