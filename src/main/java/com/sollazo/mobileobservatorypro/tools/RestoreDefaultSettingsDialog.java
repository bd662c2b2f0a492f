/*
 * Public class with no fields, methods or declared constructors.
 */
package com.sollazo.mobileobservatorypro.tools;

public class RestoreDefaultSettingsDialog {
}
