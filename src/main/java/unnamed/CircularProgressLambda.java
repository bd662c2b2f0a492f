/*
 * Re-runs one of two Material3 CircularProgressIndicator overloads with arguments saved at
 * construction, as a Function2 that takes a Composer and an int. The constructor used fixes
 * branchIndex, and invoke switches on it to pick the overload. Because of that, the two float
 * fields mean different things in each branch. Both branches pass the saved changed mask, with bit
 * 0 set, through updateChangedFlags, and pass the saved defaults mask unchanged.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularProgressLambda implements Function2 {
    /**
     * Set to 0 by the progress constructor and to 1 by the other constructor, so invoke never sees
     * any other value.
     */
    public final int branchIndex;
    /**
     * Holds progress in branch 0 but strokeWidth in branch 1, so always read it together with
     * branchIndex.
     */
    public final float primaryFloat;
    public final Modifier modifier;
    public final long color;
    public final float secondaryFloat;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    /**
     * Puts progress first and strokeWidth in secondaryFloat, because _DUhRLBM takes them as its
     * first and fourth arguments.
     */
    public CircularProgressLambda(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaults) {
        this.branchIndex = 0;
        this.primaryFloat = progress;
        this.modifier = modifier;
        this.color = color;
        this.secondaryFloat = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Puts strokeWidth in primaryFloat and the final float in secondaryFloat, because _4lLiAd8
     * takes them as its third and sixth arguments.
     */
    public CircularProgressLambda(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float secondaryFloat, int changed, int defaults) {
        this.branchIndex = 1;
        this.primaryFloat = strokeWidth;
        this.modifier = modifier;
        this.color = color;
        this.secondaryFloat = secondaryFloat;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.branchIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(this.primaryFloat, this.modifier, this.color, this.secondaryFloat, this.trackColor, this.strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) flags).intValue();
                // The argument order differs from branch 0: modifier comes first and primaryFloat
                // moves to third place.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(this.modifier, this.color, this.primaryFloat, this.trackColor, this.strokeCap, this.secondaryFloat, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
