/*
 * Captures every argument of one progress indicator call so Compose can rerun it through
 * progressIndicatorRestart with the Composer it is invoked with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MOProgressIndicatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda3 implements Function2 {
    public final Modifier modifier;
    /**
     * A boxed Float, so it may hold null, which is passed on as it is.
     */
    public final Float progress;
    public final float strokeWidth;
    public final long color;
    public final boolean animate;
    public final int changed;
    public final int changedFlags;

    public ProgressIndicatorLambda3(Modifier modifier, Float f, float f2, long j, boolean z, int i, int i2) {
        this.modifier = modifier;
        this.progress = f;
        this.strokeWidth = f2;
        this.color = j;
        this.animate = z;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed and changedFlags both go through unmodified. The Int argument to invoke is
        // unboxed and dropped.
        MOProgressIndicatorKt.progressIndicatorRestart(this.modifier, this.progress, this.strokeWidth, this.color, this.animate, composer, this.changed, this.changedFlags);
        return Unit.INSTANCE;
    }
}
