/*
 * Empty public class with no fields, methods or constructors of its own.
 */
package com.sollazo.mobileobservatorypro.tools;

public class CheckInternet
{
}
