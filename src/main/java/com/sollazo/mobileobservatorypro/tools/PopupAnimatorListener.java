/*
 * Animator listener whose end and cancel callbacks are empty, so attaching it changes nothing.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PopupAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator unused) {
    }

    @Override
    public void onAnimationCancel(Animator unused) {
    }
}
