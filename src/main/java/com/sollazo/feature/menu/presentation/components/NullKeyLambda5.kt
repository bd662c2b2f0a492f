/*
 * Function object whose result is null whatever value it receives.
 */
package com.sollazo.feature.menu.presentation.components

private object NullKeyLambda5 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
