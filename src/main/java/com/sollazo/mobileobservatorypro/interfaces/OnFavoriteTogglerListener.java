/*
 * Empty public interface that implementers satisfy without writing any methods.
 */
package com.sollazo.mobileobservatorypro.interfaces;

public interface OnFavoriteTogglerListener {
}
