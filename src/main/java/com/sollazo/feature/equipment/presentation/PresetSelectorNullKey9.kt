package com.sollazo.feature.equipment.presentation

/** Supplies no key for a preset list item. */
object PresetSelectorNullKey9 : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
