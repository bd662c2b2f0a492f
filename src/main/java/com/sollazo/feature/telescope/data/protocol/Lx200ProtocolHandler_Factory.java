/*
 * Supplies Lx200ProtocolHandler objects that need no inputs: create hands back one shared factory,
 * while get and newInstance build a new handler on every call.
 */
package com.sollazo.feature.telescope.data.protocol;

import dagger.internal.Factory;

/**
 * Factory for Lx200ProtocolHandler.
 */
public final class Lx200ProtocolHandler_Factory implements Factory<Lx200ProtocolHandler> {
  @Override
  public Lx200ProtocolHandler get() {
    return newInstance();
  }

  public static Lx200ProtocolHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Lx200ProtocolHandler newInstance() {
    return new Lx200ProtocolHandler();
  }

  /**
   * Class initialization defers building the shared factory until INSTANCE is first read.
   */
  public static final class InstanceHolder {
    public static final Lx200ProtocolHandler_Factory INSTANCE = new Lx200ProtocolHandler_Factory();
  }
}
