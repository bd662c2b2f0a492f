/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.sollazo.common;

public class BR {
}
