/*
 * Supplies CalculateEventsUseCase from two providers, an events repository and a coroutine
 * dispatcher. Each get call resolves both providers and passes them to newInstance, which calls
 * the constructor. Nothing is cached, so each get yields a new use case.
 */
package com.sollazo.mobileobservatorypro.domain.usecase;

import com.sollazo.mobileobservatorypro.data.repository.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CalculateEventsUseCase_Factory implements Factory<CalculateEventsUseCase> {
  private final Provider<EventsRepository> eventsRepositoryProvider;

  /**
   * The dispatcher is injected rather than fixed here, so the use case receives whichever
   * CoroutineDispatcher the graph binds.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private CalculateEventsUseCase_Factory(Provider<EventsRepository> eventsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CalculateEventsUseCase get() {
    return newInstance(eventsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CalculateEventsUseCase_Factory create(
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CalculateEventsUseCase_Factory(eventsRepositoryProvider, ioDispatcherProvider);
  }

  public static CalculateEventsUseCase newInstance(EventsRepository eventsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new CalculateEventsUseCase(eventsRepository, ioDispatcher);
  }
}
