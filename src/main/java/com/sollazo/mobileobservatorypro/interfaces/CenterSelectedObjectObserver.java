/*
 * Single no-argument callback for implementers to recenter the map on the selected object.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface CenterSelectedObjectObserver {

    void centerMapOnSelectedObject();

}
