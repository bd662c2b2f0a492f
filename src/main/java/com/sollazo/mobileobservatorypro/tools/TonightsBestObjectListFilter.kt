/*
 * Subclass of AbstractObjectListFilter that only passes its preference suffix to the parent
 * constructor.
 */
package com.sollazo.mobileobservatorypro.tools

class TonightsBestObjectListFilter(preferenceSuffix: String) : AbstractObjectListFilter(preferenceSuffix) {
    companion object
}
