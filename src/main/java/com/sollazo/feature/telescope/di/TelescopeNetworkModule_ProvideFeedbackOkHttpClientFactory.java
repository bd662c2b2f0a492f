/*
 * Builds the OkHttpClient used for feedback requests, with 30-second connect, read and write
 * timeouts and redirects turned off; get builds a new client on every call.
 */
package com.sollazo.feature.telescope.di;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class TelescopeNetworkModule_ProvideFeedbackOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideFeedbackOkHttpClient();
  }

  public static OkHttpClient provideFeedbackOkHttpClient() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // With 30 seconds per phase, a server that stops responding surfaces as a timeout exception
    // after that long.
    builder.connectTimeout(30L, TimeUnit.SECONDS);
    builder.readTimeout(30L, TimeUnit.SECONDS);
    builder.writeTimeout(30L, TimeUnit.SECONDS);
    // Redirects are not followed for feedback requests
    builder.followRedirects(false);
    builder.followSslRedirects(false);
    return builder.build();
  }

  public static final class InstanceHolder {
    static {
      new TelescopeNetworkModule_ProvideFeedbackOkHttpClientFactory();
    }
  }
}
