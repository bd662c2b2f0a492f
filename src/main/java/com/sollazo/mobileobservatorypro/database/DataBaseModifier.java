/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.sollazo.mobileobservatorypro.database;

public interface DataBaseModifier {
}
