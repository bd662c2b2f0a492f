/*
 * Defers one of two location-picker column composables. Kind 0 calls locationInfoColumn and any
 * other kind calls locationInfoSheet, both with the same captured values plus the ColumnScope,
 * Composer and changed Integer supplied to invoke. invoke returns whatever that call returns.
 * Unlike the Function2 wrappers here, the caller's changed value is passed through unaltered.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;

import kotlin.jvm.functions.Function3;

public final class LocationMapPickerLambda2 implements Function3 {
    public final int kind;
    public final long primaryValue;
    public final UserLocation location;
    public final long secondaryValue;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final SkyQualityUnavailableReason unavailableReason;

    public LocationMapPickerLambda2(long primaryValue, UserLocation location, long secondaryValue, boolean primaryFlag, boolean secondaryFlag, SkyQualityUnavailableReason unavailableReason, int kind) {
        this.kind = kind;
        this.primaryValue = primaryValue;
        this.location = location;
        this.secondaryValue = secondaryValue;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.unavailableReason = unavailableReason;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Only kind 0 is special; every other value takes the sheet path.
        int i = this.kind;
        SkyQualityUnavailableReason reason = this.unavailableReason;
        switch (i) {
            case 0:
                // scope must be a ColumnScope and changed a non-null Integer, or the casts and
                // unboxing throw before the call.
                return LocationMapPickerScreenKt.locationInfoColumn(this.primaryValue, this.location, this.secondaryValue, this.primaryFlag, this.secondaryFlag, reason, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return LocationMapPickerScreenKt.locationInfoSheet(this.primaryValue, this.location, this.secondaryValue, this.primaryFlag, this.secondaryFlag, reason, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
