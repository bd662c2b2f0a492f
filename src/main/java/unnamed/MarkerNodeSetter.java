/*
 * A two-argument Kotlin function whose integer variant, fixed at construction, selects the
 * behavior. Variants 0 to 24 take a map marker node and a value, then either push the value onto
 * the node's marker or store a callback in one of the node's fields, and return Unit; variants 18
 * to 24 repeat 0 to 6. The remaining variants serve other callers: returning markerState.a() for a
 * saver scope, returning a menu item's id, and comparing two observer positions by exact
 * coordinates and calendar day. Every branch casts its arguments, so arguments of the wrong type
 * throw ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerNode;
import com.google.maps.android.compose.MarkerState;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.mobileobservatorypro.JDPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.joda.time.base.AbstractDateTime;

public final class MarkerNodeSetter implements Function2 {
    /**
     * Chosen once in the constructor and switched on during every invoke.
     */
    public final int variant;

    public MarkerNodeSetter(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object arg2) {
        // Setter branches assign Unit and break to the single return at the end, while branches
        // that produce a value return directly.
        Unit unit;
        switch (this.variant) {
            case 0: {
                MarkerNode node = (MarkerNode) arg;
                // Unboxing throws NullPointerException if the Boolean argument is null, before the
                // marker is touched.
                boolean visible = ((Boolean) arg2).booleanValue();
                node.marker.setVisible(visible);
                unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                MarkerNode node = (MarkerNode) arg;
                float zIndex = ((Float) arg2).floatValue();
                node.marker.setZIndex(zIndex);
                unit = Unit.INSTANCE;
                break;
            }
            case 2: {
                MarkerNode node = (MarkerNode) arg;
                // The callback is stored in node field d rather than passed to the marker, so it
                // only matters where that field is read.
                Function1 function = (Function1) arg2;
                node.d = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 3: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.e = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 4: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.f = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 5: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.g = function;
                unit = Unit.INSTANCE;
                break;
            }
            // Variants 6 and 7 both store a three-argument function, but 6 writes field i and 7
            // writes field h.
            case 6: {
                MarkerNode node = (MarkerNode) arg;
                Function3 function = (Function3) arg2;
                node.i = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 7: {
                MarkerNode node = (MarkerNode) arg;
                Function3 function = (Function3) arg2;
                node.h = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 8: {
                MarkerNode node = (MarkerNode) arg;
                float alpha = ((Float) arg2).floatValue();
                node.marker.setAlpha(alpha);
                unit = Unit.INSTANCE;
                break;
            }
            case 9: {
                MarkerNode node = (MarkerNode) arg;
                // The Offset packs x into the high 32 bits and y into the low 32 bits as raw float
                // bits; for example, offset (0.5, 1.0) unpacks to setAnchor(0.5f, 1.0f).
                long packed = ((Offset) arg2).packedValue;
                node.marker.setAnchor(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
                unit = Unit.INSTANCE;
                break;
            }
            case 10: {
                MarkerNode node = (MarkerNode) arg;
                boolean draggable = ((Boolean) arg2).booleanValue();
                node.marker.setDraggable(draggable);
                unit = Unit.INSTANCE;
                break;
            }
            case 11: {
                MarkerNode node = (MarkerNode) arg;
                boolean flat = ((Boolean) arg2).booleanValue();
                node.marker.setFlat(flat);
                unit = Unit.INSTANCE;
                break;
            }
            case 12: {
                MarkerNode node = (MarkerNode) arg;
                long packed = ((Offset) arg2).packedValue;
                // Unpacked the same way as the anchor: the high half gives x and the low half
                // gives y.
                node.marker.setInfoWindowAnchor(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L)));
                unit = Unit.INSTANCE;
                break;
            }
            case 13: {
                MarkerNode node = (MarkerNode) arg;
                LatLng position = (LatLng) arg2;
                node.marker.setPosition(position);
                unit = Unit.INSTANCE;
                break;
            }
            case 14: {
                MarkerNode node = (MarkerNode) arg;
                float rotation = ((Float) arg2).floatValue();
                node.marker.setRotation(rotation);
                unit = Unit.INSTANCE;
                break;
            }
            case 15: {
                MarkerNode node = (MarkerNode) arg;
                String snippet = (String) arg2;
                node.marker.setSnippet(snippet);
                // If the info window is open, it is shown again after the text change so it
                // displays the new snippet; a closed window stays closed.
                if (node.marker.isInfoWindowShown()) {
                    node.marker.showInfoWindow();
                }
                unit = Unit.INSTANCE;
                break;
            }
            case 16: {
                MarkerNode node = (MarkerNode) arg;
                // Any object, null included, becomes the marker tag without a cast.
                node.marker.setTag(arg2);
                unit = Unit.INSTANCE;
                break;
            }
            case 17: {
                MarkerNode node = (MarkerNode) arg;
                String title = (String) arg2;
                node.marker.setTitle(title);
                // The title gets the same refresh as the snippet: an open info window is shown
                // again.
                if (node.marker.isInfoWindowShown()) {
                    node.marker.showInfoWindow();
                }
                unit = Unit.INSTANCE;
                break;
            }
            // Variants 18 to 24 duplicate 0 to 6, e.g. 20 stores into field d like 2 and 24 stores
            // into field i like 6.
            case 18: {
                MarkerNode node = (MarkerNode) arg;
                boolean visible = ((Boolean) arg2).booleanValue();
                node.marker.setVisible(visible);
                unit = Unit.INSTANCE;
                break;
            }
            case 19: {
                MarkerNode node = (MarkerNode) arg;
                float zIndex = ((Float) arg2).floatValue();
                node.marker.setZIndex(zIndex);
                unit = Unit.INSTANCE;
                break;
            }
            case 20: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.d = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 21: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.e = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 22: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.f = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 23: {
                MarkerNode node = (MarkerNode) arg;
                Function1 function = (Function1) arg2;
                node.g = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 24: {
                MarkerNode node = (MarkerNode) arg;
                Function3 function = (Function3) arg2;
                node.i = function;
                unit = Unit.INSTANCE;
                break;
            }
            case 25: {
                SaverScope saverScope = (SaverScope) arg;
                MarkerState markerState = (MarkerState) arg2;
                MarkerState.Companion companion = MarkerState.Companion;
                // Returns whatever markerState.a() yields; the saver scope is only cast.
                return markerState.a();
            }
            case 26: {
                ((Integer) arg).intValue();
                // The Integer first argument is only unboxed, so a null index throws
                // NullPointerException; the result is the menu item's id.
                MenuItem menuItem = (MenuItem) arg2;
                return menuItem.getId();
            }
            case 27: {
                Bitmap bitmap = (Bitmap) arg;
                ((Float) arg2).floatValue();
                unit = Unit.INSTANCE;
                break;
            }
            case 28: {
                JDPosition oldPosition = (JDPosition) arg;
                JDPosition newPosition = (JDPosition) arg2;
                AbstractDateTime oldDateTime = oldPosition.getDateTime();
                AbstractDateTime newDateTime = newPosition.getDateTime();
                // Days match when year, month and day-of-month are all equal, so time of day is
                // ignored: 23:59 and 00:01 on the same date count as the same day.
                boolean sameDate = oldDateTime.getYear() == newDateTime.getYear() && oldDateTime.getMonthOfYear() == newDateTime.getMonthOfYear() && oldDateTime.getDayOfMonth() == newDateTime.getDayOfMonth();
                // Coordinates are compared with exact ==, so any difference in longitude or
                // latitude returns false whatever the date; only identical coordinates pass the
                // day check through.
                if (oldPosition.longitude == newPosition.longitude && oldPosition.latitude == newPosition.latitude) {
                    return Boolean.valueOf(sameDate);
                }
                return Boolean.FALSE;
            }
            default: {
                ((Float) arg).floatValue();
                ((Float) arg2).floatValue();
                unit = Unit.INSTANCE;
                break;
            }
        }
        // Every setter branch returns from here after its break.
        return unit;
    }
}
