/*
 * Always yields null, regardless of the argument passed in.
 */
package com.sollazo.feature.menu.presentation.components

private object NullKeyLambda9 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
