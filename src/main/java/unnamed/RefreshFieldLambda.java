/*
 * Two-argument composable lambda that renders one of two pieces using values fixed at
 * construction. The FloatProducer constructor sets caseIndex 0 and calls the pull-to-refresh
 * composable. The content constructor sets 1 and calls the text-field composable. Color and
 * changed flags come from the fields, so invoke reads only the Composer from p1 and ignores p2.
 */
package unnamed;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshFieldLambda implements Function2 {
    public final int caseIndex;
    /**
     * The packed Compose color value, passed as-is to either target.
     */
    public final long color;
    /**
     * Holds the refreshing-offset producer in case 0 and the content lambda in case 1.
     */
    public final Object target;
    /**
     * Changed flags captured at construction; the p2 passed to invoke is never used in their
     * place.
     */
    public final int changedFlags;

    /**
     * Sets caseIndex 1, so the text-field branch is the default branch.
     */
    public RefreshFieldLambda(long color, Function2 content, int changedFlags) {
        caseIndex = 1;
        this.color = color;
        this.target = content;
        this.changedFlags = changedFlags;
    }

    public RefreshFieldLambda(FloatProducer refreshingOffset, long color, int changedFlags) {
        caseIndex = 0;
        this.target = refreshingOffset;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        Object target = this.target;
        long color = this.color;
        switch (caseIndex) {
            case 0:
                {
                    FloatProducer refreshingOffset = (FloatProducer) target;
                    Composer composer = (Composer) p1;
                    PullToRefreshKt.a(refreshingOffset, color, composer, changed);
                    return unit;
                }
            default:
                {
                    Function2 content = (Function2) target;
                    Composer composer = (Composer) p1;
                    TextFieldImplKt.b(color, content, composer, changed);
                    return unit;
                }
        }
    }
}
