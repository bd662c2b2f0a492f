/*
 * Declares an empty BR class with no members in this package.
 */
package com.sollazo.backup;

public class BR {
}
