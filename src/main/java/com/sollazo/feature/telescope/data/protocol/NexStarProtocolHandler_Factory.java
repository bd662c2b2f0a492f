/*
 * Provides NexStarProtocolHandler objects without dependencies; every create call returns the same
 * factory, and each get or newInstance call constructs a fresh handler.
 */
package com.sollazo.feature.telescope.data.protocol;

import dagger.internal.Factory;

/**
 * Factory for NexStarProtocolHandler.
 */
public final class NexStarProtocolHandler_Factory implements Factory<NexStarProtocolHandler> {
  @Override
  public NexStarProtocolHandler get() {
    return newInstance();
  }

  public static NexStarProtocolHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NexStarProtocolHandler newInstance() {
    return new NexStarProtocolHandler();
  }

  /**
   * The JVM builds INSTANCE once, when create first touches this holder class.
   */
  public static final class InstanceHolder {
    public static final NexStarProtocolHandler_Factory INSTANCE = new NexStarProtocolHandler_Factory();
  }
}
