/*
 * Builds ObservingListsViewModel instances for Dagger from five providers. create stores them
 * without calling any, and each get() call resolves all five in order and passes them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready-made dependencies. Parameter order must match the constructor's order everywhere in
 * the class, because values are passed by position.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.mobileobservatorypro.feature.observinglists.data.repository.ObservingListsRepository;
import com.sollazo.mobileobservatorypro.feature.telescope.domain.usecase.SendObservingListToTelescopeUseCase;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObservingListsViewModel_Factory implements Factory<ObservingListsViewModel> {
  private final Provider<ObservingListsRepository> repositoryProvider;

  private final Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider;

  private final Provider<JDPositionManager> jdPositionManagerProvider;

  /**
   * This provider yields a SharedPreferences object, which the view model receives directly as a
   * constructor argument.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor is private, so callers outside this class get an instance only through create.
   * It only stores the five references and calls no provider.
   */
  private ObservingListsViewModel_Factory(Provider<ObservingListsRepository> repositoryProvider,
      Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sendObservingListToTelescopeUseCaseProvider = sendObservingListToTelescopeUseCaseProvider;
    this.jdPositionManagerProvider = jdPositionManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new view model and resolves all five providers again, from left to right.
   * If one throws, the exception propagates and no view model is returned.
   */
  @Override
  public ObservingListsViewModel get() {
    return newInstance(repositoryProvider.get(), sendObservingListToTelescopeUseCaseProvider.get(), jdPositionManagerProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  /**
   * This static entry point wraps the providers unchanged. All five types differ, so arguments
   * passed out of order fail to compile.
   */
  public static ObservingListsViewModel_Factory create(
      Provider<ObservingListsRepository> repositoryProvider,
      Provider<SendObservingListToTelescopeUseCase> sendObservingListToTelescopeUseCaseProvider,
      Provider<JDPositionManager> jdPositionManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
    return new ObservingListsViewModel_Factory(repositoryProvider, sendObservingListToTelescopeUseCaseProvider, jdPositionManagerProvider, sharedPreferencesProvider, contextProvider);
  }

  /**
   * This method builds the view model from dependencies that are already resolved and touches no
   * provider field. It adds no null checks, so any null argument reaches the constructor
   * unchanged.
   */
  public static ObservingListsViewModel newInstance(ObservingListsRepository repository,
      SendObservingListToTelescopeUseCase sendObservingListToTelescopeUseCase,
      JDPositionManager jdPositionManager, SharedPreferences sharedPreferences, Context context) {
    return new ObservingListsViewModel(repository, sendObservingListToTelescopeUseCase, jdPositionManager, sharedPreferences, context);
  }
}
