/*
 * Declares an empty singleton object with no members.
 */
package com.sollazo.mobileobservatorypro.tools

object AssetDownloadPreferenceKeys
