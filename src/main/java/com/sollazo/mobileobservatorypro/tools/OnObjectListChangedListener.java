/*
 * Argument-free callback that PreviousCelestialObjectsContainer.addObject invokes on every
 * registered listener.
 */
package com.sollazo.mobileobservatorypro.tools;

public interface OnObjectListChangedListener {
    void onObjectListChanged();
}
