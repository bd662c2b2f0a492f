/*
 * Turns a one-argument callback into a no-argument one by calling it with a fixed value picked by
 * the integer given at construction. The value may be an enum constant, a Boolean, 0, an empty
 * string or an empty text field value, and each call returns Unit. Many variants pass the same
 * value: 7, 10, 15, 17, 19 and 22 all pass TRUE, and 3, 8, 11, 16, 18, 20 and 23 all pass FALSE.
 * Only the integer tells these variants apart.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.text.input.TextFieldValue;

import com.sollazo.core.domain.model.LocationPriority;
import com.sollazo.core.domain.model.SkyQualityMode;
import com.sollazo.core.telescope.model.FocusDirection;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationMode;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.search.FilterPreset;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigationPreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstantArgumentInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;

    /**
     * The callback receives whatever type the chosen case passes. A callback built for another
     * argument type would fail in its own cast when invoked.
     */
    public ConstantArgumentInvoker(int i, Function1 callback) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                // reading a file-level value makes sure its class is initialized
                float spacing = EventDetailScreenKt.defaultSpacing;
                callback.invoke(EventTimingFacetKind.CLOSEST_APPROACH);
                return unit;
            case 1:
                float conjunctionSpacing = EventDetailScreenKt.defaultSpacing;
                callback.invoke(EventTimingFacetKind.CONJUNCTION);
                return unit;
            case 2:
                // The literal 0 is boxed to an Integer before the callback receives it.
                callback.invoke(0);
                return unit;
            case 3:
                // The value read here is discarded; only the FALSE call below reaches the
                // callback.
                float dropdownValue = ExposedDropdownMenuKt.a;
                callback.invoke(Boolean.FALSE);
                return unit;
            case 4:
                callback.invoke(FilterPreset.ALL);
                return unit;
            // Variants 5 and 6 pass the two FocusDirection values, IN and OUT respectively.
            case 5:
                callback.invoke(FocusDirection.IN);
                return unit;
            case 6:
                callback.invoke(FocusDirection.OUT);
                return unit;
            case 7:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 8:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 9:
                // The read index is discarded, and the callback gets an empty string, as in
                // variants 24 and 26.
                int pickerIndex = LocationPickerBottomSheetKt.initialIndex;
                callback.invoke("");
                return unit;
            case 10:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 11:
                callback.invoke(Boolean.FALSE);
                return unit;
            // Variants 12 to 14 pass the three LocationPriority constants in the order
            // WIFI_THEN_GPS, WIFI_ONLY, GPS_ONLY.
            case 12:
                callback.invoke(LocationPriority.WIFI_THEN_GPS);
                return unit;
            case 13:
                callback.invoke(LocationPriority.WIFI_ONLY);
                return unit;
            case 14:
                callback.invoke(LocationPriority.GPS_ONLY);
                return unit;
            case 15:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 16:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 17:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 18:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 19:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 20:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 21:
                callback.invoke(SkyQualityMode.MANUAL);
                return unit;
            case 22:
                callback.invoke(Boolean.TRUE);
                return unit;
            case 23:
                callback.invoke(Boolean.FALSE);
                return unit;
            case 24:
                callback.invoke("");
                return unit;
            case 25:
                // A new empty TextFieldValue is built on every call, so no two calls hand the
                // callback the same instance.
                callback.invoke(new TextFieldValue("", 0L, null, 6, null));
                return unit;
            case 26:
                LinearGradient gradient = MOTopAppBarKt.DefaultTopAppBarGradient;
                callback.invoke("");
                return unit;
            case 27:
                callback.invoke(NavigationPreset.DEFAULT);
                return unit;
            case 28:
                // Variants 28 and the default both read the same index and discard it, then pass
                // different IssNotificationMode values.
                int continuousIndex = NotificationsBottomSheetKt.initialIndex;
                callback.invoke(IssNotificationMode.CONTINUOUS);
                return unit;
            // Covers 29 and every integer outside 0 to 28, each of which passes NEXT_PASS_ONLY.
            default:
                int nextPassIndex = NotificationsBottomSheetKt.initialIndex;
                callback.invoke(IssNotificationMode.NEXT_PASS_ONLY);
                return unit;
        }
    }
}
