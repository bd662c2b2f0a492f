package com.sollazo.mobileobservatorypro.data.utils

/**
 * TLE Parser utilities
 */
class TleParser {
}
