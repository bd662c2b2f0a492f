package com.sollazo.mobileobservatorypro.astronomy

/**
 * An entry of BackStackSingleton's back stack.
 */
class BackstackItem
