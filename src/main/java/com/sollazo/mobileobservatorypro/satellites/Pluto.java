/*
 * Named object type adding nothing to NamedObject; all behaviour is inherited.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class Pluto extends NamedObject {}
