/*
 * Empty BR class; this package's mapper resolves id 0 itself.
 */
package com.sollazo.designsystem;

public class BR {
}
