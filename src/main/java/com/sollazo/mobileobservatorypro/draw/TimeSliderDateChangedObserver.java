/*
 * Declares an interface with no methods, so implementing it adds no behaviour.
 */
package com.sollazo.mobileobservatorypro.draw;

public interface TimeSliderDateChangedObserver {
}
