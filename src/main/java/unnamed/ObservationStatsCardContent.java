package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.sollazo.designsystem.component.ObservationStatsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs RenderFullContent with the values captured at the first call. There is no default mask,
 * the stored change flags are remapped with the force bit set, and $duration may be null.
 */
public final class ObservationStatsCardContent implements Function2 {
    public final int $$changed;
    public final int $completed;
    public final Integer $duration;
    public final float $progress;
    public final String $subtitleText;
    public final String $title;
    public final int $total;
    public final String $trailingText;

    public ObservationStatsCardContent(String str, String str2, int i, int i2, float f, String str3, Integer num, int i3) {
        this.$title = str;
        this.$subtitleText = str2;
        this.$completed = i;
        this.$total = i2;
        this.$progress = f;
        this.$trailingText = str3;
        this.$duration = num;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ObservationStatsCardKt.RenderFullContent(this.$title, this.$subtitleText, this.$completed, this.$total, this.$progress, this.$trailingText, this.$duration, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
