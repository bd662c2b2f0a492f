/*
 * Orders map entries keyed by celestial object type by the key's name, ignoring the values.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

class SkyAreaTypeComparator<T> : Comparator<Map.Entry<CelestialObjectFactory.Type, T>> {
  /**
   * Compares the name strings with case-sensitive lexical order, so for example "Star" sorts
   * before "planet".
   */
  override fun compare(
    entry: Map.Entry<CelestialObjectFactory.Type, T>,
    entry1: Map.Entry<CelestialObjectFactory.Type, T>,
  ): Int = compareValues(entry.key.name, entry1.key.name)
}
