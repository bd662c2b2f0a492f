package com.sollazo.mobileobservatorypro.interfaces;

public interface TimeChangeButtonsObserver {

    /**
     * Sets the visibility of the object.
     *
     * @param show indicates whether the object should be shown
     */
    public abstract void setVisibility(boolean show);
}
