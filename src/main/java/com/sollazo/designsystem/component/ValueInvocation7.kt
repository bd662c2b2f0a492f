/*
 * Zero-argument function calling callback with the value fixed at construction.
 */
package com.sollazo.designsystem.component

internal class ValueInvocation7(
    private val callback: (Any?) -> Unit,
    private val value: Any?,
) : () -> Unit {
    override fun invoke() = callback(value)
}
