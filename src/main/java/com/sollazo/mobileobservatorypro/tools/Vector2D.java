/*
 * Empty public class with no fields or methods beyond the default constructor.
 */
package com.sollazo.mobileobservatorypro.tools;

public class Vector2D
{
}
