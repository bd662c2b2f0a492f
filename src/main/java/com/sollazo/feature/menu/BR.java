package com.sollazo.feature.menu;

/**
 * Declares no members, so this package defines no binding variable ids.
 */
public class BR {
}
