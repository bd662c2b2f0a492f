package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

/**
 * Accepts any item and returns null on every call, ignoring the argument.
 */
private object ItemKeyLambdaAlt : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
