/*
 * Empty class with no fields or methods; only the type itself exists.
 */
package com.sollazo.feature.settings;

public class BR {
}
