/*
 * Returns null as the content type for any item given.
 */
package com.sollazo.feature.equipment.presentation

private object MountDefaultContentTypeLambda : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = null
}
