/*
 * Supplies location priority content inside a Column, choosing between two screens'
 * priorityContent functions by kind. Kind 0 uses the location settings screen, and any other value
 * uses the general settings screen. Both receive the captured priority and change callback, plus
 * the ColumnScope, Composer and int flags given at call time.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.feature.location.presentation.LocationSettingsScreenKt;
import com.sollazo.feature.settings.presentation.SettingsScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LocationPriorityContent implements Function3 {
    public final int kind;
    public final LocationPriority priority;
    public final Function1 onPriorityChange;

    public LocationPriorityContent(final LocationPriority priority, final Function1 onPriorityChange, final int kind) {
        this.kind = kind;
        this.priority = priority;
        this.onPriorityChange = onPriorityChange;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final int kind = this.kind;
        final Function1 onPriorityChange = this.onPriorityChange;
        final LocationPriority priority = this.priority;
        final ColumnScope columnScope = (ColumnScope)p0;
        final Composer composer = (Composer)p1;
        // Casting an Object to int unboxes through Integer, so null throws NullPointerException
        // and a non-Integer throws ClassCastException.
        final int intValue = (int)p2;
        switch (kind) {
            default: {
                return SettingsScreenKt.priorityContent(priority, onPriorityChange, columnScope, composer, intValue);
            }
            case 0: {
                return LocationSettingsScreenKt.priorityContent(priority, onPriorityChange, columnScope, composer, intValue);
            }
        }
    }
}
