/*
 * Package-private class with no members or behaviour at all.
 */
package com.sollazo.mobileobservatorypro.satellites;

final class Geometry {
}
