/*
 * Adapts a reference to a String-taking function to the suspend-function interface: invoke casts
 * the bound receiver to SearchRepositoryImpl and calls searchMeteorShowerDatabase with the query,
 * ignoring the continuation argument.
 */
package com.sollazo.mobileobservatorypro.feature.search.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SearchRepositoryImplSearchMeteorShowers2Adapter1(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), SuspendFunction, Function2<String, Continuation<*>, Any?> {
    /**
     * A receiver that is not a SearchRepositoryImpl makes the cast throw ClassCastException.
     */
    public override fun invoke(query: String, continuation: Continuation<*>) = (this.receiver as SearchRepositoryImpl).searchMeteorShowerDatabase(query)
}
