/*
 * Holds the binding-resource ids for this module, and the class declares no fields.
 */
package com.sollazo.mobileobservatorypro.core.resources;

public class BR {
}
