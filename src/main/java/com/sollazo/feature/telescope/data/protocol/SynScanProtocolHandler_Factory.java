/*
 * Makes SynScanProtocolHandler objects that take no arguments; create always yields the single
 * shared factory, and get delegates to newInstance for a new handler each time.
 */
package com.sollazo.feature.telescope.data.protocol;

import dagger.internal.Factory;

/**
 * Factory for SynScanProtocolHandler.
 */
public final class SynScanProtocolHandler_Factory implements Factory<SynScanProtocolHandler> {
  @Override
  public SynScanProtocolHandler get() {
    return newInstance();
  }

  public static SynScanProtocolHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SynScanProtocolHandler newInstance() {
    return new SynScanProtocolHandler();
  }

  /**
   * Lazily created on first access through JVM class initialization.
   */
  public static final class InstanceHolder {
    public static final SynScanProtocolHandler_Factory INSTANCE = new SynScanProtocolHandler_Factory();
  }
}
