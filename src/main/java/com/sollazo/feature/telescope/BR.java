/*
 * Declares an empty public class with no fields, methods or constants.
 */
package com.sollazo.feature.telescope;

public class BR {
}
