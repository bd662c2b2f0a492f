/*
 * Empty class with no fields or methods.
 */
package com.sollazo.mobileobservatorypro.astronomy;

public class DeepSkyType {}
