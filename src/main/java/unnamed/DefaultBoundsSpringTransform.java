/*
 * Returns the same spring for every bounds change and ignores both rectangles: damping ratio 1.0,
 * so it does not overshoot, stiffness 1500, and the Rect visibility threshold as the point where
 * it stops.
 */
package unnamed;

import androidx.compose.animation.BoundsTransform;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.geometry.Rect;

public final class DefaultBoundsSpringTransform implements BoundsTransform {
    @Override
    public final SpringSpec createAnimationSpec(Rect initialBounds, Rect targetBounds) {
        Rect.Companion companion = Rect.Companion;
        return AnimationSpecKt.spring(1.0f, 1500.0f, VisibilityThresholdsKt.getVisibilityThreshold(companion));
    }
}
