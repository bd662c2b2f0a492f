/*
 * Each call returns a new array of nulls with one slot per flow held.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(
    private val flows: Array<Flow<*>>,
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
