/*
 * Bridges an animated-visibility content slot to
 * ObservatoryDashboardScreenKt.removeDropZoneContent. The two captured values are fixed at
 * construction, the three invoke arguments are cast and forwarded, and the callee's result is
 * returned unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt;

import kotlin.jvm.functions.Function3;

public final class DashboardAnimatedContentLambda implements Function3 {

    public final long color;
    public final boolean highlighted;

    public DashboardAnimatedContentLambda(final long color, final boolean highlighted) {
        this.highlighted = highlighted;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object scopeObject, final Object composerObject, final Object changedObject) {
        final AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope)scopeObject;
        final Composer composer = (Composer)composerObject;
        // Unboxing here means a null or non-Integer third argument throws before the composable is
        // reached.
        final int changed = ((Integer)changedObject).intValue();
        return ObservatoryDashboardScreenKt.removeDropZoneContent(this.highlighted, this.color, animatedVisibilityScope, composer, changed);
    }
}
