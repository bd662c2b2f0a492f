/*
 * Package-private class with no fields, methods or behavior of its own.
 */
package com.sollazo.mobileobservatorypro.tools;

class LowPassFilter {
}
