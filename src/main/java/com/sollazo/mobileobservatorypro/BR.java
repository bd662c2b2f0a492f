/*
 * Empty class in the app package, declaring no members.
 */
package com.sollazo.mobileobservatorypro;

public class BR {
}
