package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

/**
 * Function object that ignores its item argument and always returns null.
 */
private object ItemKeyLambda : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }
}
