/*
 * Callback that receives whether an object is now locked or unlocked.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface LockObjectObserver {
    void onObjectLocked(boolean isLocked);

}
