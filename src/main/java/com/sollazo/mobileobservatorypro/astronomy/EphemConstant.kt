/*
 * Declares an empty class with no members.
 */
package com.sollazo.mobileobservatorypro.astronomy

class EphemConstant
