/*
 * Forwards each frame of a ValueAnimator to one of four targets, chosen by kind: a
 * DeterminateDrawable, a DrawerLayout's scrim colour, a ClippableRoundedCornerLayout, or a
 * ScreenFlashView's alpha. No state is kept between frames; every update reads its inputs fresh
 * from the animator or the target.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.camera.core.Logger;
import androidx.camera.view.ScreenFlashView;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    // Selects which target type is animated
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or the cast in onAnimationUpdate throws
     * ClassCastException on the first frame.
     */
    public final Object target;

    public AnimatorUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                DeterminateDrawable determinateDrawable = (DeterminateDrawable) this.target;
                FloatPropertyCompat floatPropertyCompat = DeterminateDrawable.K;
                // The fraction comes from the drawable's own G animator, not from the animator
                // passed in; it goes through H's interpolation and the result is stored in C.e.
                determinateDrawable.C.e = determinateDrawable.H.getInterpolation(determinateDrawable.G.getAnimatedFraction());
                break;
            case 1:
                DrawerLayout drawerLayout = (DrawerLayout) this.target;
                int maxScrimAlpha = DrawerLayoutUtils.a;
                // The colour is rebuilt on every frame. The animated fraction, DrawerLayoutUtils.a
                // and 0 go to AnimationUtils.c, and that result is combined with the fixed colour
                // constant through ColorUtils.e.
                drawerLayout.setScrimColor(ColorUtils.e(-1728053248, AnimationUtils.c(valueAnimator.getAnimatedFraction(), maxScrimAlpha, 0)));
                break;
            case 2:
                ClippableRoundedCornerLayout clippableRoundedCornerLayout = (ClippableRoundedCornerLayout) this.target;
                // The animated value must be a float[]. The bounds are read again on each frame,
                // so a relayout during the animation is picked up.
                clippableRoundedCornerLayout.a((float[]) valueAnimator.getAnimatedValue(), clippableRoundedCornerLayout.getLeft(), clippableRoundedCornerLayout.getTop(), clippableRoundedCornerLayout.getRight(), clippableRoundedCornerLayout.getBottom());
                break;
            // Takes every kind other than 0, 1 and 2.
            default:
                ScreenFlashView screenFlashView = (ScreenFlashView) this.target;
                Logger.a("ScreenFlashView", "animateToFullOpacity: value = " + ((Float) valueAnimator.getAnimatedValue()).floatValue());
                // The animated value must be a Float. It is read and unboxed twice, once for the
                // log message and once for the alpha.
                screenFlashView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
