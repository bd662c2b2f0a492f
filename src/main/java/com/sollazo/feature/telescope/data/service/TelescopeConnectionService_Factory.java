/*
 * Assembles TelescopeConnectionService from eight collaborators: Bluetooth and Wi-Fi connection
 * managers, Wi-Fi discovery, a command executor, a Bluetooth permission helper and three protocol
 * handlers. create stores one provider per collaborator, and each get call pulls one value from
 * every provider and passes them all to newInstance, which calls the service constructor.
 * Providers are not read when the factory is built, so a dependency is resolved only when a
 * service is requested.
 */
package com.sollazo.feature.telescope.data.service;

import com.sollazo.feature.telescope.data.bluetooth.BluetoothConnectionManager;
import com.sollazo.feature.telescope.data.bluetooth.BluetoothPermissionHelper;
import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler;
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler;
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler;
import com.sollazo.feature.telescope.data.wifi.WifiConnectionManager;
import com.sollazo.feature.telescope.data.wifi.WifiDiscoveryService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for TelescopeConnectionService.
 */
public final class TelescopeConnectionService_Factory implements Factory<TelescopeConnectionService> {
  /**
   * One provider per constructor argument; the field order matches the create and newInstance
   * parameter lists, which get follows when it forwards values positionally.
   */
  private final Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider;

  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  private final Provider<WifiDiscoveryService> wifiDiscoveryServiceProvider;

  private final Provider<TelescopeCommandExecutor> commandExecutorProvider;

  private final Provider<BluetoothPermissionHelper> permissionHelperProvider;

  private final Provider<Lx200ProtocolHandler> lx200HandlerProvider;

  private final Provider<NexStarProtocolHandler> nexStarHandlerProvider;

  private final Provider<SynScanProtocolHandler> synScanHandlerProvider;

  /**
   * Private so that create is the only entry point; it stores the providers as given and checks
   * none of them.
   */
  private TelescopeConnectionService_Factory(
      Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<WifiDiscoveryService> wifiDiscoveryServiceProvider,
      Provider<TelescopeCommandExecutor> commandExecutorProvider,
      Provider<BluetoothPermissionHelper> permissionHelperProvider,
      Provider<Lx200ProtocolHandler> lx200HandlerProvider,
      Provider<NexStarProtocolHandler> nexStarHandlerProvider,
      Provider<SynScanProtocolHandler> synScanHandlerProvider) {
    this.bluetoothConnectionManagerProvider = bluetoothConnectionManagerProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.wifiDiscoveryServiceProvider = wifiDiscoveryServiceProvider;
    this.commandExecutorProvider = commandExecutorProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.lx200HandlerProvider = lx200HandlerProvider;
    this.nexStarHandlerProvider = nexStarHandlerProvider;
    this.synScanHandlerProvider = synScanHandlerProvider;
  }

  @Override
  public TelescopeConnectionService get() {
    // Calls each provider's get once, in constructor order, on every request; whether the results
    // are new or shared objects depends on each provider's binding, not on this class. A provider
    // that throws stops the call before the service is built.
    return newInstance(bluetoothConnectionManagerProvider.get(), wifiConnectionManagerProvider.get(), wifiDiscoveryServiceProvider.get(), commandExecutorProvider.get(), permissionHelperProvider.get(), lx200HandlerProvider.get(), nexStarHandlerProvider.get(), synScanHandlerProvider.get());
  }

  /**
   * Returns a new factory each call; every parameter has a distinct type, so passing providers in
   * the wrong order fails to compile rather than wiring the wrong collaborator.
   */
  public static TelescopeConnectionService_Factory create(
      Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<WifiDiscoveryService> wifiDiscoveryServiceProvider,
      Provider<TelescopeCommandExecutor> commandExecutorProvider,
      Provider<BluetoothPermissionHelper> permissionHelperProvider,
      Provider<Lx200ProtocolHandler> lx200HandlerProvider,
      Provider<NexStarProtocolHandler> nexStarHandlerProvider,
      Provider<SynScanProtocolHandler> synScanHandlerProvider) {
    return new TelescopeConnectionService_Factory(bluetoothConnectionManagerProvider, wifiConnectionManagerProvider, wifiDiscoveryServiceProvider, commandExecutorProvider, permissionHelperProvider, lx200HandlerProvider, nexStarHandlerProvider, synScanHandlerProvider);
  }

  /**
   * Lets callers build a service directly from ready objects, bypassing the providers; get
   * delegates here so both paths construct the service the same way.
   */
  public static TelescopeConnectionService newInstance(
      BluetoothConnectionManager bluetoothConnectionManager,
      WifiConnectionManager wifiConnectionManager, WifiDiscoveryService wifiDiscoveryService,
      TelescopeCommandExecutor commandExecutor, BluetoothPermissionHelper permissionHelper,
      Lx200ProtocolHandler lx200Handler, NexStarProtocolHandler nexStarHandler,
      SynScanProtocolHandler synScanHandler) {
    return new TelescopeConnectionService(bluetoothConnectionManager, wifiConnectionManager, wifiDiscoveryService, commandExecutor, permissionHelper, lx200Handler, nexStarHandler, synScanHandler);
  }
}
