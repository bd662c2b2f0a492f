/*
 * Receives an int projection mode; ObservationStateModel keeps a list of these.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface ProjectionModeObserver {

     void setProjectionMode(int mode);

}
