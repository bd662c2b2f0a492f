/*
 * Animator listener that throws NullPointerException once the adapter's default end handling
 * returns. Start, cancel and repeat stay empty.
 */
package com.sollazo.mobileobservatorypro.tools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TouchAnimatorListenerSecond : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        throw NullPointerException()
    }
}
