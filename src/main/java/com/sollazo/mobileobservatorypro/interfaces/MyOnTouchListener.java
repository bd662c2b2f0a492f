/*
 * Empty interface, with no methods declared for implementers.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface MyOnTouchListener {
}
