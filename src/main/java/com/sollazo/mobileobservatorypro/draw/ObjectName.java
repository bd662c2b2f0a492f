/*
 * Declares an empty public class with no fields or methods.
 */
package com.sollazo.mobileobservatorypro.draw;

public class ObjectName {
}
