package com.sollazo.core.telescope

/**
 * Declares no members, so any type can implement it without further obligations.
 */
interface TelescopeSlewCommand
