/*
 * Declares an empty public class with no fields or methods.
 */
package com.sollazo.feature.premium;

public class BR {
}
