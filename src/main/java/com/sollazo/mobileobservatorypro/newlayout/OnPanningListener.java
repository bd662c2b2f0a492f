/*
 * Single callback that SkyViewPanning calls on every frame of its panning loop.
 */
package com.sollazo.mobileobservatorypro.newlayout;

public interface OnPanningListener {
    void onPanningUpdate();
}
