/*
 * Package-private class with no fields or methods beyond its implicit constructor.
 */
package com.sollazo.mobileobservatorypro.tools;

class Quicksort {
}
