/*
 * Captures every argument of one event detail section call and, when invoked with a Composer,
 * makes that call again with the same values. Before the call the changed mask gets bit 0 set and
 * goes through updateChangedFlags, while the default flags go through as stored. As a result,
 * recomposition repeats the original call's arguments without the caller rebuilding them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EventDetailContentLambda2 implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final Function3 content;
    public final Dp dp;
    public final int number;
    public final List items;
    public final float fraction;
    public final int changed;
    public final int defaultFlags;

    public EventDetailContentLambda2(String title, Modifier modifier, String subtitle, Function3 content, Dp dp, int number, List items, float fraction, int changed, int defaultFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.content = content;
        this.dp = dp;
        this.number = number;
        this.items = items;
        this.fraction = fraction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        EventDetailScreenKt.EventDetailSection(this.title, this.modifier, this.subtitle, this.content, this.dp, this.number, this.items, this.fraction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
