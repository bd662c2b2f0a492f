/*
 * Dagger factory for WebPageSearchUtil, which takes no dependencies. create returns the one
 * factory held by InstanceHolder, while get and newInstance build a new WebPageSearchUtil on each
 * call.
 */
package com.sollazo.feature.webpages.domain.util;

import dagger.internal.Factory;

public final class WebPageSearchUtil_Factory implements Factory<WebPageSearchUtil> {
  @Override
  public WebPageSearchUtil get() {
    return newInstance();
  }

  public static WebPageSearchUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebPageSearchUtil newInstance() {
    return new WebPageSearchUtil();
  }

  public static final class InstanceHolder {
    public static final WebPageSearchUtil_Factory INSTANCE = new WebPageSearchUtil_Factory();
  }
}
