/*
 * Declares an injectable use case that receives an events repository and an IO-qualified coroutine
 * dispatcher through its constructor, with an empty companion object.
 */
package com.sollazo.mobileobservatorypro.domain.usecase

import com.sollazo.common.dispatcher.Dispatcher
import com.sollazo.mobileobservatorypro.data.repository.EventsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class CalculateEventsUseCase @Inject constructor(
    private val eventsRepository: EventsRepository,
    @Dispatcher(Dispatcher.Mpo.IO) private val ioDispatcher: CoroutineDispatcher
) {
    companion object
}
