/*
 * Animator listener with cancel and end callbacks that each throw NullPointerException. The
 * remaining callbacks are the adapter's empty defaults.
 */
package com.sollazo.mobileobservatorypro.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ZoomNestedAnimatorListener : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }
}
