/*
 * Package-private marker interface declaring no methods.
 */
package com.sollazo.mobileobservatorypro.tools;

interface SensorChecker {
}
