/*
 * Animator update callback that recolors an app bar background while an animation runs. Each frame
 * takes the animated Float and derives one color with MaterialColors.f from it, the layout's J and
 * the default of baseColors. It applies that color to shapeDrawable, and also to K when the tint
 * ids match, then notifies the layout's lift listeners and progress listeners. The four fields are
 * set at construction; everything else is read from the layout on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarLiftColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList baseColors;
    public final MaterialShapeDrawable shapeDrawable;
    public final Integer tintId;

    public AppBarLiftColorUpdater(AppBarLayout appBarLayout, ColorStateList colorStateList, MaterialShapeDrawable materialShapeDrawable, Integer num) {
        this.appBarLayout = appBarLayout;
        this.baseColors = colorStateList;
        this.shapeDrawable = materialShapeDrawable;
        this.tintId = num;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = this.appBarLayout;
        AbstractCollection progressListeners = appBarLayout.F;
        ArrayList liftListeners = appBarLayout.E;
        // The animator must produce Float values; any other type throws ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int defaultColor = this.baseColors.getDefaultColor();
        int layerColor = appBarLayout.J;
        int f = MaterialColors.f(floatValue, layerColor, defaultColor);
        ColorStateList valueOf = ColorStateList.valueOf(f);
        MaterialShapeDrawable materialShapeDrawable = this.shapeDrawable;
        materialShapeDrawable.t(valueOf);
        // K is tinted only when it exists and L has the same value as tintId; a null tintId never
        // matches, since equals(null) is false.
        if (appBarLayout.K != null) {
            Integer num = appBarLayout.L;
            if (num != null && num.equals(this.tintId)) {
                appBarLayout.K.setTint(f);
            }
        }
        if (!liftListeners.isEmpty()) {
            Iterator it = liftListeners.iterator();
            while (it.hasNext()) {
                AppBarLayout.LiftOnScrollListener listener = (AppBarLayout.LiftOnScrollListener) it.next();
                // The o.c check is repeated for every listener, so while it is null no lift
                // listener is called.
                if (materialShapeDrawable.o.c != null) {
                    listener.onUpdate();
                }
            }
        }
        // Progress listeners get the raw animated fraction, and only after the color and the lift
        // listeners have been handled.
        if (progressListeners.isEmpty()) {
            return;
        }
        Iterator it2 = progressListeners.iterator();
        while (it2.hasNext()) {
            ((AppBarLayout.LiftOnScrollProgressListener) it2.next()).a(floatValue);
        }
    }
}
