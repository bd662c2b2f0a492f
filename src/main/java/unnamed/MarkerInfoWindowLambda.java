/*
 * Adapts a three-argument content function and a Marker into a two-argument function of a Composer
 * and Integer flags, so the content can be used where a plain composable slot is expected.
 * Selector 0 forwards to ComposeInfoWindowAdapter.a and any other value to
 * ComposeInfoWindowAdapter.b, each receiving the content, marker, composer and flags unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.compose.ComposeInfoWindowAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerInfoWindowLambda implements Function2 {
    public final Function3 content;
    public final Marker marker;
    public final int selector;

    public MarkerInfoWindowLambda(Function3 content, Marker marker, int selector) {
        this.selector = selector;
        this.content = content;
        this.marker = marker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are unboxed before branching, so a null second argument throws
        // NullPointerException whichever selector is set.
        int intValue = ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                Function3 infoContent = this.content;
                Object infoMarker = this.marker;
                return ComposeInfoWindowAdapter.a(infoContent, (Marker) infoMarker, composer, intValue);
            // Every nonzero selector, negative ones included, takes this branch.
            default:
                Function3 windowContent = this.content;
                Object windowMarker = this.marker;
                return ComposeInfoWindowAdapter.b(windowContent, (Marker) windowMarker, composer, intValue);
        }
    }
}
