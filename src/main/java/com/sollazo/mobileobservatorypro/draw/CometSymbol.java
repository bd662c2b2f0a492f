package com.sollazo.mobileobservatorypro.draw;

/**
 * Type with no fields or methods.
 */
public class CometSymbol {
}
