/*
 * Builds TelescopeControlViewModel instances for dependency injection. create wraps five providers
 * into a factory, get asks each provider for a value and passes the five results to newInstance,
 * and newInstance calls the view model constructor directly. The factory keeps no view model, so
 * every get call constructs a new one.
 */
package com.sollazo.feature.telescope.presentation.control;

import com.sollazo.feature.telescope.data.service.BetaFeedbackService;
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;
import com.sollazo.feature.telescope.domain.session.TelescopeSessionManager;
import com.sollazo.feature.telescope.domain.usecase.PollTelescopePositionUseCase;
import com.sollazo.feature.telescope.domain.usecase.SlewToObjectUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelescopeControlViewModel_Factory implements Factory<TelescopeControlViewModel> {
  /**
   * Providers are kept instead of values so that each get call resolves its dependencies at that
   * moment; whether a provider returns a shared or a fresh object depends on its own binding.
   */
  private final Provider<TelescopeConnectionService> serviceProvider;

  private final Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider;

  private final Provider<PollTelescopePositionUseCase> pollPositionUseCaseProvider;

  private final Provider<BetaFeedbackService> betaFeedbackServiceProvider;

  private final Provider<TelescopeSessionManager> sessionManagerProvider;

  /**
   * Private, so factories come only from create.
   */
  private TelescopeControlViewModel_Factory(Provider<TelescopeConnectionService> serviceProvider,
      Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider,
      Provider<PollTelescopePositionUseCase> pollPositionUseCaseProvider,
      Provider<BetaFeedbackService> betaFeedbackServiceProvider,
      Provider<TelescopeSessionManager> sessionManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.slewToObjectUseCaseProvider = slewToObjectUseCaseProvider;
    this.pollPositionUseCaseProvider = pollPositionUseCaseProvider;
    this.betaFeedbackServiceProvider = betaFeedbackServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public TelescopeControlViewModel get() {
    return newInstance(serviceProvider.get(), slewToObjectUseCaseProvider.get(), pollPositionUseCaseProvider.get(), betaFeedbackServiceProvider.get(), sessionManagerProvider.get());
  }

  public static TelescopeControlViewModel_Factory create(
      Provider<TelescopeConnectionService> serviceProvider,
      Provider<SlewToObjectUseCase> slewToObjectUseCaseProvider,
      Provider<PollTelescopePositionUseCase> pollPositionUseCaseProvider,
      Provider<BetaFeedbackService> betaFeedbackServiceProvider,
      Provider<TelescopeSessionManager> sessionManagerProvider) {
    return new TelescopeControlViewModel_Factory(serviceProvider, slewToObjectUseCaseProvider, pollPositionUseCaseProvider, betaFeedbackServiceProvider, sessionManagerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model without providers;
   * the argument order must match the constructor.
   */
  public static TelescopeControlViewModel newInstance(TelescopeConnectionService service,
      SlewToObjectUseCase slewToObjectUseCase, PollTelescopePositionUseCase pollPositionUseCase,
      BetaFeedbackService betaFeedbackService, TelescopeSessionManager sessionManager) {
    return new TelescopeControlViewModel(service, slewToObjectUseCase, pollPositionUseCase, betaFeedbackService, sessionManager);
  }
}
