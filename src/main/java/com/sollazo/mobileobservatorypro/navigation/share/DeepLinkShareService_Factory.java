/*
 * Dagger factory for DeepLinkShareService: create() always returns the single factory held by
 * InstanceHolder, which is created on first use, and get() builds a new service on every call.
 */
package com.sollazo.mobileobservatorypro.navigation.share;

import dagger.internal.Factory;

public final class DeepLinkShareService_Factory implements Factory<DeepLinkShareService> {
  public static DeepLinkShareService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkShareService newInstance() {
    return new DeepLinkShareService();
  }

  @Override
  public DeepLinkShareService get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final DeepLinkShareService_Factory INSTANCE = new DeepLinkShareService_Factory();
  }
}
