/*
 * Declares the hook a component calls to fill an AuroraMessagingService's injected fields.
 */
package com.sollazo.mobileobservatorypro.firebase;

public interface AuroraMessagingService_GeneratedInjector {
  void injectAuroraMessagingService(AuroraMessagingService aMS);
}
