/*
 * Handles a Boolean change in a coordinate sheet's visibility. The new value is always written to
 * the isSheetVisible state, and only when it is true are the latitude, hemisphere, direction,
 * degree, minute, second and altitude states handed to applyCoordinates, together with the
 * onCoordinateSelected callback. The handler only holds references to these states, so every call
 * works with whatever values they hold at that moment.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoordinateSheetToggleHandler implements Function1 {
    public final MutableState isSheetVisible;
    public final Function2 onCoordinateSelected;
    public final MutableState hemisphere;
    public final MutableDoubleState latitude;
    public final MutableState direction;
    public final MutableIntState degrees;
    public final MutableIntState minutes;
    public final MutableIntState seconds;
    public final MutableDoubleState altitude;
    public final MutableState altitudeUnit;
    public final MutableIntState secondsInput;
    public final MutableIntState altitudeMinutes;
    public final MutableIntState altitudeSeconds;

    public CoordinateSheetToggleHandler(final MutableState isSheetVisible,
                                 final Function2 onCoordinateSelected,
                                 final MutableState hemisphere, final MutableDoubleState latitude,
                                 final MutableState direction, final MutableIntState degrees,
                                 final MutableIntState minutes, final MutableIntState seconds,
                                 final MutableDoubleState altitude,
                                 final MutableState altitudeUnit,
                                 final MutableIntState secondsInput, final MutableIntState altitudeMinutes,
                                 final MutableIntState altitudeSeconds) {
        super();
        this.isSheetVisible = isSheetVisible;
        this.onCoordinateSelected = onCoordinateSelected;
        this.hemisphere = hemisphere;
        this.latitude = latitude;
        this.direction = direction;
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
        this.altitude = altitude;
        this.altitudeUnit = altitudeUnit;
        this.secondsInput = secondsInput;
        this.altitudeMinutes = altitudeMinutes;
        this.altitudeSeconds = altitudeSeconds;
    }

    @Override
    public final Object invoke(final Object o) {
        // A null argument throws NullPointerException when it is unboxed on the next line, after
        // the cast but before any state is written.
        final Boolean value = (Boolean) o;
        final boolean booleanValue = value;
        // This is written before applyCoordinates runs, so the visibility change lands even when
        // the value is false and nothing else happens.
        this.isSheetVisible.setValue(value);
        if (booleanValue) {
            // Arguments go in a different order from the fields: latitude comes first and altitude
            // fourth. A change to either signature must keep this order in step.
            MOCoordinateEntryBottomSheetKt.applyCoordinates(
                    this.latitude, this.onCoordinateSelected,
                    this.hemisphere, this.altitude,
                    this.direction, this.degrees, this.minutes,
                    this.seconds, this.altitudeUnit,
                    this.secondsInput, this.altitudeMinutes, this.altitudeSeconds
            );
        }
        return Unit.INSTANCE;
    }
}
