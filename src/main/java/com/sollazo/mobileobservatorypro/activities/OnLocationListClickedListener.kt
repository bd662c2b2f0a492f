/*
 * Declares OnLocationListClickedListener as an interface with no methods to implement.
 */
package com.sollazo.mobileobservatorypro.activities

interface OnLocationListClickedListener
