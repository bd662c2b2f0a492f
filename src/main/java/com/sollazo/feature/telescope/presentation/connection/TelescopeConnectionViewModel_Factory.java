/*
 * Builds TelescopeConnectionViewModel objects for Dagger from four dependencies: the connection
 * service, the connect use case, the preferences repository and the Bluetooth permission helper.
 * create stores one provider for each; get resolves them in that order and passes them to
 * newInstance, which calls the view model constructor. Each get returns a new view model, and this
 * factory keeps no instance of its own.
 */
package com.sollazo.feature.telescope.presentation.connection;

import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper;
import com.sollazo.feature.telescope.data.service.TelescopeConnectionService;
import com.sollazo.feature.telescope.domain.repository.TelescopePreferencesRepository;
import com.sollazo.feature.telescope.domain.usecase.ConnectTelescopeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelescopeConnectionViewModel_Factory implements Factory<TelescopeConnectionViewModel> {
  private final Provider<TelescopeConnectionService> serviceProvider;

  private final Provider<ConnectTelescopeUseCase> connectUseCaseProvider;

  private final Provider<TelescopePreferencesRepository> prefsRepositoryProvider;

  private final Provider<BluetoothPermissionHelper> permissionHelperProvider;

  /**
   * Private constructor; the four providers are stored unresolved, so building the factory creates
   * none of the dependencies.
   */
  private TelescopeConnectionViewModel_Factory(
      Provider<TelescopeConnectionService> serviceProvider,
      Provider<ConnectTelescopeUseCase> connectUseCaseProvider,
      Provider<TelescopePreferencesRepository> prefsRepositoryProvider,
      Provider<BluetoothPermissionHelper> permissionHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.connectUseCaseProvider = connectUseCaseProvider;
    this.prefsRepositoryProvider = prefsRepositoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public TelescopeConnectionViewModel get() {
    // The argument order must match newInstance and the view model constructor; because the four
    // types differ, swapping two providers would not compile.
    return newInstance(serviceProvider.get(), connectUseCaseProvider.get(), prefsRepositoryProvider.get(), permissionHelperProvider.get());
  }

  public static TelescopeConnectionViewModel_Factory create(
      Provider<TelescopeConnectionService> serviceProvider,
      Provider<ConnectTelescopeUseCase> connectUseCaseProvider,
      Provider<TelescopePreferencesRepository> prefsRepositoryProvider,
      Provider<BluetoothPermissionHelper> permissionHelperProvider) {
    return new TelescopeConnectionViewModel_Factory(serviceProvider, connectUseCaseProvider, prefsRepositoryProvider, permissionHelperProvider);
  }

  /**
   * Direct construction path for callers that already have all four dependencies.
   */
  public static TelescopeConnectionViewModel newInstance(TelescopeConnectionService service,
      ConnectTelescopeUseCase connectUseCase, TelescopePreferencesRepository prefsRepository,
      BluetoothPermissionHelper permissionHelper) {
    return new TelescopeConnectionViewModel(service, connectUseCase, prefsRepository, permissionHelper);
  }
}
