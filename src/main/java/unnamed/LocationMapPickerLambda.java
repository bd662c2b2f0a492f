/*
 * Packages the inputs of a LocationMapPickerScreen content block as a Function3 that receives an
 * AnimatedVisibilityScope, a Composer and an Integer of changed flags. One constructor stores all
 * inputs plus a caller-chosen mode. invoke forwards the same seven values and the three runtime
 * arguments to one of two screen functions and returns that function's result.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.SkyQualityUnavailableReason;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;

import kotlin.jvm.functions.Function3;

public final class LocationMapPickerLambda implements Function3 {
    public final int mode;
    public final UserLocation location;
    public final long backgroundColor;
    public final long textColor;
    public final long borderColor;
    public final boolean visible;
    public final boolean interactive;
    public final SkyQualityUnavailableReason reason;

    public LocationMapPickerLambda(UserLocation userLocation, long j, long j10, long j11, boolean z, boolean z2, SkyQualityUnavailableReason skyQualityUnavailableReason, int i) {
        // The mode comes straight from the last constructor argument. 0 selects mapOverlayContent;
        // any other value, for example 1 or -1, selects locationCardContent.
        this.mode = i;
        this.location = userLocation;
        this.backgroundColor = j;
        this.textColor = j10;
        this.borderColor = j11;
        this.visible = z;
        this.interactive = z2;
        this.reason = skyQualityUnavailableReason;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxing requires the third argument to be a non-null Integer; a null throws
        // NullPointerException here.
        int intValue = (Integer) obj3;
        switch (this.mode) {
            case 0:
                return LocationMapPickerScreenKt.mapOverlayContent(this.location, this.backgroundColor, this.textColor, this.borderColor, this.visible, this.interactive, this.reason, animatedVisibilityScope, composer, intValue);
            default:
                return LocationMapPickerScreenKt.locationCardContent(this.location, this.backgroundColor, this.textColor, this.borderColor, this.visible, this.interactive, this.reason, animatedVisibilityScope, composer, intValue);
        }
    }
}
