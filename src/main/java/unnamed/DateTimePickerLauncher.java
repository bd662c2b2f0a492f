/*
 * Opens the shared date-time picker with a title and with an initial date and time taken from the
 * position manager, falling back to the device clock when the manager has no date-time. Every
 * invoke follows the same path: resolve the title string, derive a LocalDate and a LocalTime from
 * the manager's date-time, then call DateTimePickerState.show with a ManagerDateTimeCallback built
 * over the same manager. The branches differ only in the integer given to that callback, which
 * this launcher's selector chooses. Each call reads the manager afresh, so an instance can be
 * invoked many times.
 */
package unnamed;

import android.content.res.Resources;

import com.sollazo.designsystem.state.DateTimePickerState;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.joda.time.base.AbstractDateTime;

/**
 * Each instance is a zero-argument action for the Kotlin Function0 interface. The selector only
 * decides which ManagerDateTimeCallback variant is attached to the picker.
 */
public final class DateTimePickerLauncher implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 17 each have their own case, and any other value
     * goes to default. It is set once, so one instance always builds the same callback variant.
     */
    public final int selector;
    /**
     * Used only to look up the picker title through getString, which throws
     * Resources.NotFoundException if R.string.SelectDateTime cannot be resolved.
     */
    public final Resources resources;
    /**
     * Read for the initial date and time and also passed to the callback. The callback is
     * therefore built over the same instance that supplied the initial values.
     */
    public final JDPositionManager positionManager;

    /**
     * The parameter order (resources, manager, selector) is not the field order, so callers must
     * pass the selector last.
     */
    public DateTimePickerLauncher(Resources resources, JDPositionManager manager, int i) {
        this.selector = i;
        this.resources = resources;
        this.positionManager = manager;
    }

    /**
     * Returns Unit.INSTANCE because the Function0 contract requires a return value, even from an
     * action. Each call reads the manager again, so reopening the picker after the position
     * changes starts from the new value.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All branches run identical steps and differ only in the integer passed to
        // ManagerDateTimeCallback. Across the nineteen branches those integers cover 1 to 19, each
        // used exactly once. No two selectors share a callback variant, and 0 is never passed.
        switch (selector) {
            // Selector 0 builds callback variant 15. The launcher's selector is not passed
            // through: the two numberings are independent and are linked only by this switch.
            case 0: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                // Every branch resolves the same title string; only the callback differs between
                // them.
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                // A null position leaves nothing to seed from. The conditional below then gives
                // null, and the current date is used instead.
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                // Copies the year, month and day exactly as the Joda fields report them, with no
                // time-zone conversion. Joda months run 1 to 12, as java.time months do, so no
                // offset is needed; month 3 in Joda stays month 3 here. The time-of-day fields
                // play no part in this value.
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                // Uses LocalDate.now(), which reads the system clock in the default time zone,
                // whenever the position or its date-time is missing.
                if (date == null) {
                    date = LocalDate.now();
                }
                // Dereferences date so it is checked as non-null before it reaches show. After the
                // fallback above, it always holds a value.
                date.getClass();
                // The time comes from a second call to the manager rather than from position, so
                // the date and the time are each read from their own result of
                // getDatePositionCopy.
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                // Keeps only the hour, minute and second, and drops anything below a second; for
                // example, 21:45:30.250 becomes 21:45:30.
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                // Works like the date fallback: a missing position or date-time gives the current
                // system time, so the picker always opens with a time set.
                if (time == null) {
                    time = LocalTime.now();
                }
                // Same non-null check as for date, applied to the time just before both go to
                // show.
                time.getClass();
                // Passes the title, the initial date and time, and a new callback to the shared
                // picker state. The launcher keeps no reference to the callback after this call.
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 15));
                // Returns as soon as the picker is requested; the user's choice is not awaited
                // here.
                return Unit.INSTANCE;
            }
            // Selector 1 builds callback variant 4. Seeding and fallbacks match case 0, so only
            // that number sets this branch apart.
            case 1: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 4));
                return Unit.INSTANCE;
            }
            // Selector 2 maps to variant 5. The branches are separate copies, so a change to how
            // the date or time is seeded has to be made in each of them to keep them the same.
            case 2: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 5));
                return Unit.INSTANCE;
            }
            // Selector 3 maps to variant 9. When the manager has a date-time, both the date and
            // the time come from it; otherwise each falls back to the clock on its own.
            case 3: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 9));
                return Unit.INSTANCE;
            }
            // Selector 4 maps to variant 1, the lowest callback number this class uses.
            case 4: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 1));
                return Unit.INSTANCE;
            }
            // Selector 5 maps to variant 8; apart from that number, the branch is identical to
            // case 0.
            case 5: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 8));
                return Unit.INSTANCE;
            }
            // Selector 6 maps to variant 10.
            case 6: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 10));
                return Unit.INSTANCE;
            }
            // Selector 7 maps to variant 19, the highest callback number anywhere in invoke.
            case 7: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 19));
                return Unit.INSTANCE;
            }
            // Selector 8 maps to variant 12.
            case 8: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 12));
                return Unit.INSTANCE;
            }
            // Selector 9 maps to variant 2.
            case 9: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 2));
                return Unit.INSTANCE;
            }
            // Selector 10 maps to variant 11; the callback number and the selector differ by one
            // here, but that pattern does not hold across the switch.
            case 10: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 11));
                return Unit.INSTANCE;
            }
            // Selector 11 maps to variant 14.
            case 11: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 14));
                return Unit.INSTANCE;
            }
            // Selector 12 maps to variant 6.
            case 12: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 6));
                return Unit.INSTANCE;
            }
            // Selector 13 maps to variant 16.
            case 13: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 16));
                return Unit.INSTANCE;
            }
            // Selector 14 maps to variant 17.
            case 14: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 17));
                return Unit.INSTANCE;
            }
            // Selector 15 maps to variant 13. Case 0 uses the callback number 15, so selector 15
            // and variant 15 are not linked.
            case 15: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 13));
                return Unit.INSTANCE;
            }
            // Selector 16 maps to variant 18.
            case 16: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 18));
                return Unit.INSTANCE;
            }
            // Selector 17 maps to variant 7. This is the last explicit case, so selector 18 and
            // above fall through to default.
            case 17: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 7));
                return Unit.INSTANCE;
            }
            // Reached by any selector other than 0 to 17, including negative ones; for example, 18
            // and -1 both land here. It builds callback variant 3, so an out-of-range selector
            // still opens the picker instead of throwing.
            default: {
                MutableStateFlow stateFlow = DateTimePickerState.state;
                String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);
                DatePosition position = positionManager.getDatePositionCopy();
                AbstractDateTime dateTime;
                LocalDate date = position != null && (dateTime = position.getDateTime()) != null
                        ? LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth())
                        : null;
                if (date == null) {
                    date = LocalDate.now();
                }
                date.getClass();
                DatePosition timePosition = positionManager.getDatePositionCopy();
                AbstractDateTime timeDateTime;
                LocalTime time = timePosition != null && (timeDateTime = timePosition.getDateTime()) != null
                        ? LocalTime.of(timeDateTime.getHourOfDay(), timeDateTime.getMinuteOfHour(), timeDateTime.getSecondOfMinute())
                        : null;
                if (time == null) {
                    time = LocalTime.now();
                }
                time.getClass();
                DateTimePickerState.show(title, date, time,
                        new ManagerDateTimeCallback(positionManager, 3));
                return Unit.INSTANCE;
            }
        }
    }
}
