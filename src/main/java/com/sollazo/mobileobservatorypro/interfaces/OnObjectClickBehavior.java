/*
 * Package-private interface with no members, visible only inside this package.
 */
package com.sollazo.mobileobservatorypro.interfaces;

interface OnObjectClickBehavior {
}
