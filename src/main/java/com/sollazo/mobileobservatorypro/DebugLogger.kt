/*
 * Declares an empty DebugLogger class with no members.
 */
package com.sollazo.mobileobservatorypro

class DebugLogger
