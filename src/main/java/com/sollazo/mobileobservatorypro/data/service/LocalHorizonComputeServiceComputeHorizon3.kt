/*
 * Defines a suspend lambda on CoroutineScope whose declared result is LocalHorizonResult.
 */
package com.sollazo.mobileobservatorypro.data.service

import kotlinx.coroutines.CoroutineScope

internal val computeHorizonBlock: suspend CoroutineScope.() -> LocalHorizonResult = {
    throw NullPointerException()
}
