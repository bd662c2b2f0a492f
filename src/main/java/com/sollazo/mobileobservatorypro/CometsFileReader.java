/*
 * Declares an empty package-private class that holds no state and has no methods.
 */
package com.sollazo.mobileobservatorypro;

class CometsFileReader {
}
