/*
 * Data binding id class for this module; it declares no fields.
 */
package com.sollazo.billing;

public class BR {
}
