/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * composer and an int. Each constructor fixes kind: the one taking two Strings and a Function0
 * sets 0 and calls the event detail item, and the one taking a Function1 sets 1 and calls the
 * frame settings section. The three object slots are typed Object so both argument shapes fit, and
 * invoke casts them back.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.FovFrameSettingsContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailContentLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ long firstLong;
    public final /* synthetic */ long secondLong;
    /**
     * Holds a String for kind 0 and a Function1 for kind 1; the cast in invoke depends on which
     * constructor set it.
     */
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;

    /**
     * Sets kind 0, so invoke reads the object slots as eventId, presetKey and an onBack callback.
     */
    public DetailContentLambda(long firstLong, long secondLong, String firstArg, String secondArg, Function0 thirdArg) {
        this.kind = 0;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Unlike the other lambdas here, the incoming int is passed on as is, with no bit
                // OR-ed in.
                int intValue = ((Number) obj2).intValue();
                String eventId = (String) this.firstArg;
                String presetKey = (String) this.secondArg;
                Function0 onBack = (Function0) this.thirdArg;
                long first = this.firstLong;
                long second = this.secondLong;
                // The callee's result is returned directly instead of Unit.
                return EventDetailScreenKt.EventDetailItem(first, second, eventId, presetKey, onBack, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Casting the first slot to Function1 only works for instances built by the second
                // constructor.
                Function1 onSettingsChange = (Function1) this.firstArg;
                long first = this.firstLong;
                long second = this.secondLong;
                // The second and third slots go through as plain Objects, uncast.
                return FovFrameSettingsContentKt.FovFrameSettingsSection(onSettingsChange, this.secondArg, this.thirdArg, first, second, composer, intValue);
            }
        }
    }

    /**
     * Sets kind 1, so a Function1 first argument always routes to the frame settings section.
     */
    public DetailContentLambda(Function1 firstArg, Object secondArg, Object thirdArg, long firstLong, long secondLong) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
}
