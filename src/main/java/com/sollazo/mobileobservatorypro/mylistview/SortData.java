/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.sollazo.mobileobservatorypro.mylistview;

class SortData {
}
