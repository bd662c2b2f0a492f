/*
 * Keeps every argument of one MarkerKt.d call so that call can be repeated with a new composer.
 * invoke forwards the twenty stored values in the order the constructor received them, then the
 * composer, then the three int words. The fields are named only by type and position, so the
 * constructor's parameter order is the only guide to what each field holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerContent2 implements Function2 {
    public final MarkerState markerState;

    public final String text;

    public final float amount;

    public final long packedValue;

    public final boolean option;

    public final boolean secondOption;

    public final BitmapDescriptor bitmapDescriptor;

    public final long secondPackedValue;

    public final float secondAmount;

    public final String secondText;

    public final Object payload;

    public final String thirdText;

    public final boolean thirdOption;

    public final float thirdAmount;

    public final Function1 callback;

    public final Function1 secondCallback;

    public final Function1 thirdCallback;

    public final Function1 fourthCallback;

    public final Function3 content;

    public final Function3 secondContent;

    public final int firstFlags;

    public final int secondFlags;

    public final int thirdFlags;

    /**
     * Parameter order, field assignment order and the argument order in invoke all match. Adding
     * or reordering a parameter means changing all three together, because neighbours of the same
     * type still compile when swapped: the three Function1 callbacks, the three floats, the three
     * strings or the two Function3 values.
     */
    public MarkerContent2(MarkerState markerState, String str, float f, long j, boolean z, boolean z2, BitmapDescriptor bitmapDescriptor, long j2, float f2, String str2, Object obj, String str3, boolean z3, float f3, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function3 function3, Function3 function32, int i, int i2, int i3) {
        this.markerState = markerState;
        this.text = str;
        this.amount = f;
        this.packedValue = j;
        this.option = z;
        this.secondOption = z2;
        this.bitmapDescriptor = bitmapDescriptor;
        this.secondPackedValue = j2;
        this.secondAmount = f2;
        this.secondText = str2;
        this.payload = obj;
        this.thirdText = str3;
        this.thirdOption = z3;
        this.thirdAmount = f3;
        this.callback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function13;
        this.fourthCallback = function14;
        this.content = function3;
        this.secondContent = function32;
        // The two changed words go through updateChangedFlags, the first with bit 0 set; the
        // default word is forwarded as stored.
        this.firstFlags = i;
        this.secondFlags = i2;
        this.thirdFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // The composer is the only value taken from the call and everything else comes from
        // construction, so one instance always repeats exactly the same arguments.
        MarkerKt.d(this.markerState, this.text, this.amount, this.packedValue, this.option, this.secondOption, this.bitmapDescriptor, this.secondPackedValue, this.secondAmount, this.secondText, this.payload, this.thirdText, this.thirdOption, this.thirdAmount, this.callback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.content, this.secondContent, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.firstFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.secondFlags), this.thirdFlags);
        return Unit.INSTANCE;
    }
}
