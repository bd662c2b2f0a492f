/*
 * Receives the new zoom from setZoomLevel; bMove carries that method's ignoreDistanceChange flag.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface ZoomObserver {
    public void onZoomLevelChanged(float zoomLevel, boolean bMove);
}
