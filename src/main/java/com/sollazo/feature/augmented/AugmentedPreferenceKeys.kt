/*
 * Declares an empty class with no members, properties or behavior.
 */
package com.sollazo.feature.augmented

class AugmentedPreferenceKeys
