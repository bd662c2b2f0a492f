/*
 * Dagger factory for SearchWebPagesUseCase, which needs a WebPageSearchUtil and a Context. create
 * stores the two providers, and get pulls one value from each, search util first. It passes them
 * to newInstance, which constructs a new use case on every call. newInstance can also be called
 * directly with ready objects, bypassing the providers.
 */
package com.sollazo.feature.webpages.domain.usecase;

import android.content.Context;

import com.sollazo.feature.webpages.domain.util.WebPageSearchUtil;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchWebPagesUseCase_Factory implements Factory<SearchWebPagesUseCase> {
  private final Provider<WebPageSearchUtil> searchUtilProvider;

  private final Provider<Context> contextProvider;

  private SearchWebPagesUseCase_Factory(Provider<WebPageSearchUtil> searchUtilProvider,
      Provider<Context> contextProvider) {
    this.searchUtilProvider = searchUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchWebPagesUseCase get() {
    return newInstance(searchUtilProvider.get(), contextProvider.get());
  }

  public static SearchWebPagesUseCase_Factory create(
      Provider<WebPageSearchUtil> searchUtilProvider, Provider<Context> contextProvider) {
    return new SearchWebPagesUseCase_Factory(searchUtilProvider, contextProvider);
  }

  public static SearchWebPagesUseCase newInstance(WebPageSearchUtil searchUtil, Context context) {
    return new SearchWebPagesUseCase(searchUtil, context);
  }
}
