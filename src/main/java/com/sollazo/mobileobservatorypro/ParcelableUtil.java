/*
 * Declares an empty class with only the implicit default constructor.
 */
package com.sollazo.mobileobservatorypro;

public class ParcelableUtil {
}
