/*
 * An empty class with no fields, constructors or methods.
 */
package com.sollazo.mobileobservatorypro;

public class SolarSystemManager {
}
