/*
 * Animator listener that handles only the end of an animation, and runs the adapter's default end
 * handling first.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class CelestialObjectPopupWindowZenith$7$1 extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        throw null;
    }
}
