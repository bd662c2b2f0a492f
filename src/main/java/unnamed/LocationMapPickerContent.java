/*
 * Replays one of two scoped composable calls with captured arguments when invoked with a scope, a
 * Composer and an Integer. Variant 0 treats the first argument as a ColumnScope and calls e; any
 * other variant treats it as an AnimatedVisibilityScope and calls b. Both get the same four
 * captured values and the unboxed int, and invoke returns whatever the callee returns.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.sollazo.feature.location.presentation.LocationMapPickerScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LocationMapPickerContent implements Function3 {
    public final int variant;
    public final boolean showDetails;
    public final List items;
    public final Function1 onItemSelected;
    public final FocusManager focusManager;

    public LocationMapPickerContent(final boolean showDetails, final List items, final Function1 onItemSelected, final FocusManager focusManager, final int variant) {
        this.variant = variant;
        this.showDetails = showDetails;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // A scope of the wrong type for the chosen variant fails the cast.
        if (variant == 0) {
            return LocationMapPickerScreenKt.e(this.showDetails, this.items, this.onItemSelected, this.focusManager, (ColumnScope) o, (Composer) o2, ((Integer) o3).intValue());
        }
        return LocationMapPickerScreenKt.b(this.showDetails, this.items, this.onItemSelected, this.focusManager, (AnimatedVisibilityScope) o, (Composer) o2, ((Integer) o3).intValue());
    }
}
