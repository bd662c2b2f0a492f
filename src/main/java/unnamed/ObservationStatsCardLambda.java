/*
 * Captures every argument of ObservationStatsCard. Each time it is invoked with a Composer, it
 * calls that composable again with the same values and returns Unit. There is no kind switch, so
 * each invoke makes exactly this one call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.ObservationStatsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObservationStatsCardLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final int value;
    public final int total;
    public final float progress;
    public final String unit;
    public final Integer color;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Changed mask, replayed on invoke with its lowest bit forced on.
     */
    public final int define_foreignObjectShowing_resId;
    /**
     * Defaults mask, passed to ObservationStatsCard exactly as stored.
     */
    public final int startMotionEvent;

    public ObservationStatsCardLambda(String title, String subtitle, int value, int total, float progress, String unit, Integer color, Modifier modifier, boolean enabled, int define_foreignObjectShowing_resId, int startMotionEvent) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.total = total;
        this.progress = progress;
        this.unit = unit;
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.define_foreignObjectShowing_resId = define_foreignObjectShowing_resId;
        this.startMotionEvent = startMotionEvent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The Integer given to invoke is unboxed just above only to enforce its type; this stored
        // mask is used instead. Example: a stored 4 becomes 5 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.define_foreignObjectShowing_resId | 1);
        int defaults = this.startMotionEvent;
        ObservationStatsCardKt.ObservationStatsCard(this.title, this.subtitle, this.value, this.total, this.progress, this.unit, this.color, this.modifier, this.enabled, composer, changed, defaults);
        unit = Unit.INSTANCE;
        return unit;
    }
}
