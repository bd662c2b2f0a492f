/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.sollazo.mobileobservatorypro.tools;

public final class AppRestarter {
}
