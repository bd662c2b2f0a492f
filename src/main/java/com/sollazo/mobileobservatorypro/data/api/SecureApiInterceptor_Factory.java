/*
 * Dependency-injection factory that builds a new SecureApiInterceptor with no arguments on each
 * get call, while create hands out one shared factory held in InstanceHolder.
 */
package com.sollazo.mobileobservatorypro.data.api;

import dagger.internal.Factory;

public final class SecureApiInterceptor_Factory implements Factory<SecureApiInterceptor> {
  @Override
  public SecureApiInterceptor get() {
    return newInstance();
  }

  public static SecureApiInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecureApiInterceptor newInstance() {
    return new SecureApiInterceptor();
  }

  public static final class InstanceHolder {
    public static final SecureApiInterceptor_Factory INSTANCE = new SecureApiInterceptor_Factory();
  }
}
