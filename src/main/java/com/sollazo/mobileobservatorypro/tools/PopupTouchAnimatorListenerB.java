/*
 * Animator listener for animation end that first calls the adapter's own empty onAnimationEnd.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupTouchAnimatorListenerB extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {

        super.onAnimationEnd(animation);
        throw null;
    }

}
