/*
 * Builds WifiDiscoveryService objects for Dagger from three protocol-handler providers, one each
 * for LX200, NexStar and SynScan. create only stores the providers; get asks each provider for a
 * handler in that fixed order and passes them to newInstance, which calls the service constructor
 * directly.
 */
package com.sollazo.feature.telescope.data.wifi;

import com.sollazo.feature.telescope.data.protocol.Lx200ProtocolHandler;
import com.sollazo.feature.telescope.data.protocol.NexStarProtocolHandler;
import com.sollazo.feature.telescope.data.protocol.SynScanProtocolHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WifiDiscoveryService_Factory implements Factory<WifiDiscoveryService> {
  private final Provider<Lx200ProtocolHandler> lx200HandlerProvider;

  private final Provider<NexStarProtocolHandler> nexStarHandlerProvider;

  private final Provider<SynScanProtocolHandler> synScanHandlerProvider;

  /**
   * Private so callers go through create; the providers are kept as given and not resolved until
   * get runs.
   */
  private WifiDiscoveryService_Factory(Provider<Lx200ProtocolHandler> lx200HandlerProvider,
      Provider<NexStarProtocolHandler> nexStarHandlerProvider,
      Provider<SynScanProtocolHandler> synScanHandlerProvider) {
    this.lx200HandlerProvider = lx200HandlerProvider;
    this.nexStarHandlerProvider = nexStarHandlerProvider;
    this.synScanHandlerProvider = synScanHandlerProvider;
  }

  @Override
  public WifiDiscoveryService get() {
    // Each call resolves all three providers again, so whether handlers are shared between
    // services depends on how those providers are scoped.
    return newInstance(lx200HandlerProvider.get(), nexStarHandlerProvider.get(), synScanHandlerProvider.get());
  }

  public static WifiDiscoveryService_Factory create(
      Provider<Lx200ProtocolHandler> lx200HandlerProvider,
      Provider<NexStarProtocolHandler> nexStarHandlerProvider,
      Provider<SynScanProtocolHandler> synScanHandlerProvider) {
    return new WifiDiscoveryService_Factory(lx200HandlerProvider, nexStarHandlerProvider, synScanHandlerProvider);
  }

  public static WifiDiscoveryService newInstance(Lx200ProtocolHandler lx200Handler,
      NexStarProtocolHandler nexStarHandler, SynScanProtocolHandler synScanHandler) {
    return new WifiDiscoveryService(lx200Handler, nexStarHandler, synScanHandler);
  }
}
