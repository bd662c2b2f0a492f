/*
 * Package-private class with no fields or methods of its own.
 */
package com.sollazo.mobileobservatorypro.tools;

class AndroidBug5497Workaround {
}
