/*
 * Sends each ValueAnimator frame to one of three targets chosen by kind, casting target and
 * payload back to the types that kind expects. Kind 0 applies the animated float to an
 * AppBarLayout's shape drawable and to its drawable K, then notifies two listener lists, the
 * second with the value divided by M. Kind 1 invalidates a determinate progress drawable, but only
 * when the spec checks pass and the drawable is visible. Any other kind forwards the frame to a
 * ViewPropertyAnimatorUpdateListener, with the payload as the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
        public final Object target;
        public final Object payload;
        public final int kind;

    public ViewAnimationUpdater(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout)this.target;
                MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable)this.payload;
                // The animator must produce Float values, or this cast throws.
                float i = (Float) valueAnimator.getAnimatedValue();
                materialShapeDrawable.s(i);
                Drawable drawable2 = appBarLayout.K;
                if (drawable2 instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) drawable2).s(i);
                }

                ArrayList listeners = appBarLayout.E;
                // The size is read once, so a listener added to E during the loop is not called in
                // this frame.
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((AppBarLayout.LiftOnScrollListener) listener).onUpdate();
                }

                // Each progress listener gets the value scaled by M; with i 8 and M 16 it gets
                // 0.5.
                Iterator it1 = appBarLayout.F.iterator();
                while (it1.hasNext()) {
                    ((AppBarLayout.LiftOnScrollProgressListener)it1.next()).a(i / appBarLayout.M);
                }

                break;
            case 1:
                // The target is held only as a Drawable, because only isVisible and invalidateSelf
                // are called on it.
                Drawable drawable = (DeterminateDrawable) this.target;
                BaseProgressIndicatorSpec baseProgressIndicatorSpec = (BaseProgressIndicatorSpec) this.payload;
                if (baseProgressIndicatorSpec.b(true) && baseProgressIndicatorSpec.m != 0 && drawable.isVisible()) {
                    drawable.invalidateSelf();
                }
                break;
            default:
                ((ViewPropertyAnimatorUpdateListener) this.target).onAnimationUpdate((View) this.payload);
                break;
        }
    }
}
