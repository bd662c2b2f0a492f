/*
 * Empty class; it declares no fields or methods.
 */
package com.sollazo.preferences;

public class BR
{
}
