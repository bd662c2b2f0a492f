/*
 * Callback on a live-mode change, receiving the new state plus a keepOther flag.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface LiveModeObserver {

    void onLiveModeChanged(boolean isLiveMode, boolean keepOther);

}
