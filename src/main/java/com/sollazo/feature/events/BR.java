/*
 * Declares no members; an empty class in the events package.
 */
package com.sollazo.feature.events;

public class BR {
}
