package com.sollazo.feature.location.presentation

/** Resume state of a suspended `isFavorite` call. */
private class IsFavoriteContinuation {
    /**
     * Holds the value passed to the latest invokeSuspend call.
     */
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Marks the continuation as resumed.
        label = label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
