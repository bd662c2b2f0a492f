/*
 * Turns single-value events, such as layout coordinates, pointer changes, prefetch results, map
 * positions, date-times and list items, into calls to one two-argument callback. The mode fixed at
 * construction picks how the value is cast and which two values are passed on. Every branch
 * returns Unit and ignores what the callback returns. Modes 0 to 7 differ only in the integer key
 * they send with the coordinate result, so several callers can share one callback and tell their
 * sources apart.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchResultScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.google.android.gms.maps.model.LatLng;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

public final class EventCallbackAdapter implements Function1 {
    /**
     * Modes 0 to 7 map to the keys 0, 1, 2, 2, 3, 4, 1 and 0; modes 11 and anything above 13 both
     * forward latitude and longitude.
     */
    public final int mode;
    public final Function2 callback;

    public EventCallbackAdapter(int i, Function2 function) {
        mode = i;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object value) {
        // Copies the mode and callback into locals so each branch reads them once.
        int i = mode;
        Unit unit = Unit.INSTANCE;
        Function2 callback = this.callback;
        switch (i) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                // Calling getClass on the cast value throws NullPointerException before the
                // callback runs if the event delivered null.
                coordinates.getClass();
                callback.invoke(0, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 1: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                coordinates.getClass();
                callback.invoke(1, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 2: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                coordinates.getClass();
                callback.invoke(2, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 3: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                coordinates.getClass();
                // Mode 3 sends key 2, the same key as mode 2, so the callback cannot tell these
                // two sources apart.
                callback.invoke(2, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 4: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                coordinates.getClass();
                callback.invoke(3, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 5: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                coordinates.getClass();
                callback.invoke(4, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 6: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                coordinates.getClass();
                callback.invoke(1, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 7: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                AstroCalculatorColorPalette palette = AstroCalculatorsScreenKt.colorPalette;
                coordinates.getClass();
                callback.invoke(0, LayoutCoordinatesKt.c(coordinates).O(coordinates, true));
                return unit;
            }
            case 8: {
                PointerInputChange change = (PointerInputChange) value;
                // Fetches the change's position as a packed long, which case 8 wraps unchanged in
                // an Offset.
                long packedOffset = PointerEventKt.f(change, false);
                callback.invoke(change, new Offset(packedOffset));
                // Runs only after the callback has returned, so the callback still sees the change
                // in its incoming state.
                change.a();
                return unit;
            }
            case 9: {
                PointerInputChange change = (PointerInputChange) value;
                long packedOffset = PointerEventKt.f(change, false);
                // Sends only the high 32 bits reinterpreted as a float, which is the x part of a
                // packed Offset; for a packed value whose high half is 0x3F800000 the callback
                // gets 1.0f.
                callback.invoke(change, Float.intBitsToFloat((int) (packedOffset >> 32)));
                change.a();
                return unit;
            }
            case 10: {
                LazyListPrefetchResultScope scope = (LazyListPrefetchResultScope) value;
                // Forwards the prefetch index together with the value from scope.a(), both read
                // from the same result.
                callback.invoke(scope.getIndex(), scope.a());
                return unit;
            }
            case 11: {
                LatLng latLng = (LatLng) value;
                latLng.getClass();
                // The two doubles are boxed when handed to the callback.
                callback.invoke(latLng.latitude, latLng.longitude);
                return unit;
            }
            case 12: {
                AbstractInstant dateTime = (DateTime) value;
                dateTime.getClass();
                Date date = dateTime.toDate();
                // Converts through java.util.Date, so the date and time depend on the device's
                // default zone; an instant just after midnight UTC can land on the previous day in
                // a zone behind UTC.
                LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                // Resolves the same instant in the same zone again, so date and time stay
                // consistent unless the default zone changes between the two lines.
                LocalTime localTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
                localDate.getClass();
                localTime.getClass();
                callback.invoke(localDate, localTime);
                return unit;
            }
            case 13: {
                ObjectListItem item = (ObjectListItem) value;
                int i2 = ObjectDatabaseScreenKt.defaultSelection;
                item.getClass();
                // Passes the item's cacheId and objectType, so the callback identifies an item by
                // those two fields alone.
                callback.invoke(item.cacheId, item.objectType);
                return unit;
            }
            default: {
                // Covers mode 14 and any mode not listed above, behaving exactly like mode 11.
                LatLng latLng = (LatLng) value;
                latLng.getClass();
                callback.invoke(latLng.latitude, latLng.longitude);
                return unit;
            }
        }
    }
}
