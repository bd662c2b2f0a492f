/*
 * Empty class in the web pages feature package, with no members.
 */
package com.sollazo.feature.webpages;

public class BR {
}
