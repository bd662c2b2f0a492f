/*
 * Empty class for this module's binding resource ids; it declares no members.
 */
package com.sollazo.mobileobservatorypro.core.ui;

public class BR {
}
