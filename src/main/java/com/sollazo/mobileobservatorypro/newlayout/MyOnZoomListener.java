/*
 * Callback pair that SkyViewZooming implements and calls on every frame of its zoom loop.
 */
package com.sollazo.mobileobservatorypro.newlayout;

interface MyOnZoomListener {
    void onZoomEnd();

    void onZoomStart();
}
