/*
 * Animator listener for end and cancel; a cancelled animation reaches onAnimationCancel first,
 * then onAnimationEnd.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupClickAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        throw null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        throw null;
    }

}
