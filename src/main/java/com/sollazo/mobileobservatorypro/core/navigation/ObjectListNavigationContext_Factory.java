/*
 * Dagger factory for ObjectListNavigationContext, which takes no constructor arguments. The
 * factory itself is a singleton held in InstanceHolder and reached through create(), while each
 * context it yields through get() is created anew.
 */
package com.sollazo.mobileobservatorypro.core.navigation;

import dagger.internal.Factory;

public final class ObjectListNavigationContext_Factory implements Factory<ObjectListNavigationContext> {
  @Override
  public ObjectListNavigationContext get() {
    return newInstance();
  }

  public static ObjectListNavigationContext_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObjectListNavigationContext newInstance() {
    return new ObjectListNavigationContext();
  }

  public static final class InstanceHolder {
    public static final ObjectListNavigationContext_Factory INSTANCE = new ObjectListNavigationContext_Factory();
  }
}
