/*
 * Forwards platform duration scale changes to an AnimationHandler: each onChanged call writes the
 * new scale into the g field of the handler that owns the wrapped listener.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleChangeForwarder implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleChangeForwarder(AnimationHandler.DurationScaleChangeListener33 listener33) {
        this.listener = listener33;
    }

    @Override
    public final void onChanged(float durationScale) {
        AnimationHandler animationHandler = this.listener.this$0;
        animationHandler.g = durationScale;
    }
}
