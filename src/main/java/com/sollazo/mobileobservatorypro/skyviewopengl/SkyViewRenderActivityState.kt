/*
 * A flag marked volatile so a write on one thread is seen by others.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class SkyViewRenderActivityState {
    @Volatile
    var isActive = false
}
