/*
 * Ignores its argument and returns null for every input.
 */
package com.sollazo.feature.menu.presentation.components

private object NullKeyLambda1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
