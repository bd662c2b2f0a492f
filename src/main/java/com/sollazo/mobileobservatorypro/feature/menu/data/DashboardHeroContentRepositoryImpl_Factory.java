/*
 * Builds DashboardHeroContentRepositoryImpl for Dagger from a Context, an OkHttpClient and a Gson
 * instance. create stores the three providers, get resolves them and calls newInstance, and
 * newInstance calls the constructor.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardHeroContentRepositoryImpl_Factory implements Factory<DashboardHeroContentRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private DashboardHeroContentRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DashboardHeroContentRepositoryImpl get() {
    // Providers are queried left to right on every call, so each call yields a new repository
    // built from whatever the providers return at that moment.
    return newInstance(contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
  }

  public static DashboardHeroContentRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new DashboardHeroContentRepositoryImpl_Factory(contextProvider, okHttpClientProvider, gsonProvider);
  }

  // Lets callers that already hold the three values build the repository without providers.
  public static DashboardHeroContentRepositoryImpl newInstance(Context context,
      OkHttpClient okHttpClient, Gson gson) {
    return new DashboardHeroContentRepositoryImpl(context, okHttpClient, gson);
  }
}
