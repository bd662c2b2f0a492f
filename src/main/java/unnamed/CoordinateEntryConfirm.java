/*
 * Builds a CoordinateEntryResult from the live state of a coordinate entry form and passes it to a
 * confirm callback when invoked. The constructor only keeps references to the state holders, so
 * every value is read at invoke time and reflects what the form holds then. Latitude, longitude
 * and time zone are resolved by helper functions in MOCoordinateEntryBottomSheetKt from the stored
 * states. The name, note, validity flag and sky quality are copied into the result as they are.
 */
package unnamed;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.core.domain.model.SkyQualitySelection;
import com.sollazo.designsystem.component.CoordinateEntryResult;
import com.sollazo.designsystem.component.MOCoordinateEntryBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each call of invoke builds a fresh result and calls onConfirm exactly once, synchronously.
 */
public final class CoordinateEntryConfirm implements Function0 {
    public final Function1 onConfirm;
    public final SkyQualitySelection skyQuality;
    public final MutableState nameState;
    /**
     * Used as the name whenever nameState holds a string of length zero.
     */
    public final String defaultName;
    public final MutableState latitudeText;
    public final MutableDoubleState latitude;
    public final MutableState heightText;
    public final MutableIntState heightUnit;
    public final MutableIntState latitudeSign;
    public final MutableIntState longitudeSign;
    public final MutableDoubleState longitude;
    public final MutableState longitudeText;
    public final MutableIntState altitudeUnit;
    public final MutableIntState longitudeUnit;
    public final MutableIntState elevationUnit;
    public final MutableIntState sourceId;
    public final MutableState noteText;
    public final MutableState timezoneState;
    /**
     * Must hold a Boolean: invoke unboxes it with booleanValue, so a null value throws
     * NullPointerException.
     */
    public final MutableState isValidState;

    /**
     * Stores references only; nothing is read or checked until invoke.
     */
    public CoordinateEntryConfirm(Function1 onConfirm, SkyQualitySelection skyQuality, MutableState nameState, String defaultName, MutableState latitudeText, MutableDoubleState latitude, MutableState heightText, MutableIntState heightUnit, MutableIntState latitudeSign, MutableIntState longitudeSign, MutableDoubleState longitude, MutableState longitudeText, MutableIntState altitudeUnit, MutableIntState longitudeUnit, MutableIntState elevationUnit, MutableIntState sourceId, MutableState noteText, MutableState timezoneState, MutableState isValidState) {
        this.onConfirm = onConfirm;
        this.skyQuality = skyQuality;
        this.nameState = nameState;
        this.defaultName = defaultName;
        this.latitudeText = latitudeText;
        this.latitude = latitude;
        this.heightText = heightText;
        this.heightUnit = heightUnit;
        this.latitudeSign = latitudeSign;
        this.longitudeSign = longitudeSign;
        this.longitude = longitude;
        this.longitudeText = longitudeText;
        this.altitudeUnit = altitudeUnit;
        this.longitudeUnit = longitudeUnit;
        this.elevationUnit = elevationUnit;
        this.sourceId = sourceId;
        this.noteText = noteText;
        this.timezoneState = timezoneState;
        this.isValidState = isValidState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // nameState must hold a non-null String, since length() is called on it. Only an empty
        // name is replaced: "" becomes defaultName, while " " (one space) is kept as is.
        String head = (String) this.nameState.getValue();
        if (head.length() == 0) {
            head = this.defaultName;
        }
        MutableState mutableState = this.latitudeText;
        MutableDoubleState mutableDoubleState = this.latitude;
        MutableState mutableState2 = this.heightText;
        MutableIntState mutableIntState = this.heightUnit;
        MutableIntState mutableIntState2 = this.latitudeSign;
        MutableIntState mutableIntState3 = this.longitudeSign;
        MutableDoubleState mutableDoubleState2 = this.longitude;
        MutableState mutableState3 = this.longitudeText;
        MutableIntState mutableIntState4 = this.altitudeUnit;
        MutableIntState mutableIntState5 = this.longitudeUnit;
        MutableIntState mutableIntState6 = this.elevationUnit;
        // The resolvers receive the state holders rather than their values, so they read those
        // states themselves; the result's arguments are evaluated left to right, latitude first.
        CoordinateEntryResult result = new CoordinateEntryResult(MOCoordinateEntryBottomSheetKt.resolveLatitude(mutableState, mutableDoubleState, mutableState2, mutableIntState, mutableIntState2, mutableIntState3), MOCoordinateEntryBottomSheetKt.resolveLongitude(mutableState, mutableDoubleState2, mutableState3, mutableIntState4, mutableIntState5, mutableIntState6), this.sourceId.e(), head, (String) this.noteText.getValue(), MOCoordinateEntryBottomSheetKt.resolveTimeZone(this.timezoneState), ((Boolean) this.isValidState.getValue()).booleanValue(), this.skyQuality);
        Function1 function1 = this.onConfirm;
        // The callback's return value is ignored and Unit is returned.
        function1.invoke(result);
        return Unit.INSTANCE;
    }
}
