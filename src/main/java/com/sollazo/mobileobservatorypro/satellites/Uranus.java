/*
 * Empty VSOP87 subclass that inherits computeEquatorialPosition unchanged and adds no members.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class Uranus extends VSOP87 {

}
