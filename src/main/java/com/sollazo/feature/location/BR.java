/*
 * Empty holder for binding ids in the location module; it declares no members.
 */
package com.sollazo.feature.location;

public class BR {
}
