/*
 * Wraps the eclipse-details content call as a function of a Composer and an Integer. Each call
 * forwards the stored model, three booleans and two ints to showEclipseDetailsContent and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EclipseDetailsComposableLambda implements Function2 {
    public final EclipseDetailsUiModel argument;
    public final boolean argument2;
    public final boolean argument3;
    public final boolean argument4;
    public final int argument5;
    public final int argument6;

    public EclipseDetailsComposableLambda(EclipseDetailsUiModel eclipseDetailsUiModel, boolean argument2, boolean argument3, boolean argument4, int argument5, int argument6) {
        this.argument = eclipseDetailsUiModel;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.argument4 = argument4;
        this.argument5 = argument5;
        this.argument6 = argument6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // The second argument must be an Integer or the unboxing below throws, but its value is
        // then dropped.
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // argument5 and argument6 are forwarded exactly as captured, with no adjustment of their
        // bits.
        EventDetailScreenKt.showEclipseDetailsContent(this.argument, this.argument2, this.argument3, this.argument4, composer, this.argument5, this.argument6);
        return Unit.INSTANCE;
    }
}
