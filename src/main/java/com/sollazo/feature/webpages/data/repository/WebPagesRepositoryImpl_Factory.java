/*
 * Dagger factory that builds WebPagesRepositoryImpl from a Context and a WebPagesResourceProvider.
 * create wraps the two providers once. Each get call then asks both providers for a value and
 * passes them to newInstance, which calls the constructor directly, so every get returns a new
 * repository object. The private constructor makes create the only way to obtain the factory.
 */
package com.sollazo.feature.webpages.data.repository;

import android.content.Context;

import com.sollazo.feature.webpages.domain.provider.WebPagesResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebPagesRepositoryImpl_Factory implements Factory<WebPagesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WebPagesResourceProvider> resourceProvider;

  private WebPagesRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<WebPagesResourceProvider> resourceProvider) {
    this.contextProvider = contextProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public WebPagesRepositoryImpl get() {
    return newInstance(contextProvider.get(), resourceProvider.get());
  }

  public static WebPagesRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<WebPagesResourceProvider> resourceProvider) {
    return new WebPagesRepositoryImpl_Factory(contextProvider, resourceProvider);
  }

  public static WebPagesRepositoryImpl newInstance(Context context,
      WebPagesResourceProvider resourceProvider) {
    return new WebPagesRepositoryImpl(context, resourceProvider);
  }
}
