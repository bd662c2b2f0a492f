/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.sollazo.mobileobservatorypro.tools;

abstract class Utilities
{
}
