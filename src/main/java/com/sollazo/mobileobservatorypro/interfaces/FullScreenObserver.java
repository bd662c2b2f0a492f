/*
 * Callback told the new full-screen state whenever that mode changes.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface FullScreenObserver {

    void onFullScreenModeChanged(boolean isFullScreen);

}
