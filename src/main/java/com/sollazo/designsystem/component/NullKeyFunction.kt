package com.sollazo.designsystem.component

/** Gives every item a null value, used when no content type is supplied. */
internal object NullKeyFunction : (Any?) -> Any? {
    /**
     * All items get the same null value, so this value never tells items apart.
     */
    override fun invoke(item: Any?): Any? = null
}
