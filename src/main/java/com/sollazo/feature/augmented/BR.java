/*
 * Empty binding-id holder for this feature module; it declares no members.
 */
package com.sollazo.feature.augmented;

public class BR {
}
