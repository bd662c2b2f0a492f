/*
 * Animation listener whose start and repeat callbacks do nothing; when an animation it listens to
 * ends, onAnimationEnd throws a NullPointerException.
 */
package com.sollazo.mobileobservatorypro.draw

import android.view.animation.Animation

internal class GalleryAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
