/*
 * Holds a full argument set for MarkerKt.c and replays it on each invoke, with the Composer
 * supplied as the first argument. Twenty-seven values are captured in exactly the order MarkerKt.c
 * takes them, and the Composer is slotted in between intParam and changed. The second invoke
 * argument is ignored. The flag words changed, changed1, changed2 and defaults go through
 * untouched, unlike TimeSliderWithButtonsLambda, which ORs a bit into its changed flags before
 * passing them on.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.PinConfig;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerComposableLambda implements Function2 {
    public final MarkerState markerState;
    public final String firstText;
    public final float firstFloat;
    public final long firstLong;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long secondLong;
    public final float secondFloat;
    public final String secondText;
    public final Object payload;
    public final String thirdText;
    public final boolean thirdFlag;
    public final float thirdFloat;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function3 firstContent;
    public final Function3 secondContent;
    public final BitmapDescriptor bitmapDescriptor;
    public final PinConfig pinConfig;
    public final View view;
    public final int intParam;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Parameters are positional and many share a type: two longs, three floats, three booleans,
     * three Strings and four Function1s. Swapping two of the same type still compiles but feeds
     * MarkerKt.c the wrong slot, so this order and the call in invoke must stay in step.
     */
    public MarkerComposableLambda(MarkerState markerState, String firstText, float firstFloat, long firstLong, boolean firstFlag, boolean secondFlag, long secondLong, float secondFloat, String secondText, Object payload,
            String thirdText, boolean thirdFlag, float thirdFloat, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback,
            Function1 fourthCallback, Function3 firstContent, Function3 secondContent, BitmapDescriptor bitmapDescriptor,
            PinConfig pinConfig, View view, int intParam, int changed, int changed1, int changed2, int defaults) {
        this.markerState = markerState;
        this.firstText = firstText;
        this.firstFloat = firstFloat;
        this.firstLong = firstLong;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondLong = secondLong;
        this.secondFloat = secondFloat;
        this.secondText = secondText;
        this.payload = payload;
        this.thirdText = thirdText;
        this.thirdFlag = thirdFlag;
        this.thirdFloat = thirdFloat;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.bitmapDescriptor = bitmapDescriptor;
        this.pinConfig = pinConfig;
        this.view = view;
        this.intParam = intParam;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only o is used, and it must be a Composer or the cast throws ClassCastException; the
        // same captured values go out on every call, so repeated invokes differ only in the
        // Composer.
        MarkerKt.c(this.markerState, this.firstText, this.firstFloat, this.firstLong, this.firstFlag, this.secondFlag, this.secondLong, this.secondFloat, this.secondText, this.payload, this.thirdText, this.thirdFlag, this.thirdFloat, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.firstContent, this.secondContent, this.bitmapDescriptor, this.pinConfig, this.view, this.intParam, (Composer) o, this.changed, this.changed1, this.changed2, this.defaults);
        return Unit.INSTANCE;
    }
}
