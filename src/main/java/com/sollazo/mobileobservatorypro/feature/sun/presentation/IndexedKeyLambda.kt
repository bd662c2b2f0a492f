/*
 * A key function that returns null for every input.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

object IndexedKeyLambda : (Any) -> Any? {
        override fun invoke(p1: Any): Any? = null
    }
