/*
 * Adapts one asterism geometry and a hover state into a Compose content lambda that takes a
 * Composer and an int, then hands all of them to one of three drawing functions in
 * MobileObservatoryAppKt, chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.astronomy.AsterismGeometry;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;

import kotlin.jvm.functions.Function2;

public final class AsterismLayerContent implements Function2 {
    public final int kind;
    public final AsterismGeometry geometry;
    public final State hoverStateFlow;

    public AsterismLayerContent(AsterismGeometry asterismGeometry, State state, int i) {
        this.kind = i;
        this.geometry = asterismGeometry;
        this.hoverStateFlow = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        State state = this.hoverStateFlow;
        AsterismGeometry asterismGeometry = this.geometry;
        Composer composer = (Composer) obj;
        // The second argument is unboxed here, so a null Integer throws NullPointerException
        // before any drawing function is reached.
        int intValue = ((Integer) obj2).intValue();
        // Kind 0 draws the outline and 1 the segments; any other value, not only 2, falls through
        // to showAsterismGeometry.
        switch (i) {
            case 0:
                return MobileObservatoryAppKt.showAsterismOutline(asterismGeometry, state, composer, intValue);
            case 1:
                return MobileObservatoryAppKt.showAsterismSegments(asterismGeometry, state, composer, intValue);
            default:
                return MobileObservatoryAppKt.showAsterismGeometry(asterismGeometry, state, composer, intValue);
        }
    }
}
