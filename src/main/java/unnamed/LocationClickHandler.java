/*
 * Reacts to a location being chosen by updating a boolean MutableState and passing the captured
 * location to the callback. The state is changed either directly or through
 * CurrentLocationCardKt.h or LocationListItemKt.g. Branches differ in order and in null handling.
 * Variants 0, 1, 4 to 11 and 13 change the state first and call the callback without a null check.
 * Variant 12 sets false and then skips a null callback. Variants 2, 3 and the default call a
 * non-null callback first and then set the state to true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.location.presentation.components.CurrentLocationCardKt;
import com.sollazo.feature.location.presentation.components.LocationListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Updates the given state and passes the location to the callback, as chosen by {@code variant}. */
public final class LocationClickHandler implements Function0 {
    /**
     * Values above 13 and negatives run the default branch.
     */
    public final int variant;
    /**
     * Only variants 2, 3, 12 and the default accept a null callback. Any other variant throws
     * NullPointerException after the state has already been changed.
     */
    public final Function1 callback;
    public final UserLocation location;
    /**
     * Always receives a Boolean in the direct branches; variants 0 and 4 to 11 hand it to an
     * outside function instead.
     */
    public final MutableState state;

    public LocationClickHandler(Function1 function1, UserLocation userLocation, MutableState mutableState, int i) {
        this.variant = i;
        this.callback = function1;
        this.location = userLocation;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback runs only after h returns, so an exception in h leaves the location
                // undelivered.
                CurrentLocationCardKt.h(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 2:
                // The state becomes true only after the callback returns, and not at all if the
                // callback throws.
                if (this.callback != null) {
                    this.callback.invoke(this.location);
                }
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                if (this.callback != null) {
                    this.callback.invoke(this.location);
                }
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                CurrentLocationCardKt.h(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 5:
                CurrentLocationCardKt.h(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 6:
                CurrentLocationCardKt.h(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 7:
                // Variants 7 to 11 share this code, so any of them gives the same effect.
                LocationListItemKt.g(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 8:
                LocationListItemKt.g(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 9:
                LocationListItemKt.g(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 10:
                LocationListItemKt.g(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 11:
                LocationListItemKt.g(this.state, false);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            case 12:
                // Unlike variant 13 below, this branch tolerates a null callback while still
                // setting the state to false.
                this.state.setValue(Boolean.FALSE);
                if (this.callback != null) {
                    this.callback.invoke(this.location);
                }
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                this.callback.invoke(this.location);
                return Unit.INSTANCE;
            default:
                if (this.callback != null) {
                    this.callback.invoke(this.location);
                }
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
