/*
 * Empty class with no fields or methods in this module.
 */
package com.sollazo.feature.solarsystem3d;

public class BR {
}
