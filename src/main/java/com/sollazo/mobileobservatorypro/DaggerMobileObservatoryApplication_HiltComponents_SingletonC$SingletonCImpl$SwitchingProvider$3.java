/*
 * Implements the assisted factory for SelfHostedAnalyticsUploadWorker, passing the caller's
 * context and WorkerParameters together with the analytics queue storage and the OkHttpClient from
 * the feedback client provider on the owner component.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.sollazo.mobileobservatorypro.analytics.SelfHostedAnalyticsQueueStorage;
import com.sollazo.mobileobservatorypro.analytics.SelfHostedAnalyticsUploadWorker;
import com.sollazo.mobileobservatorypro.analytics.SelfHostedAnalyticsUploadWorker_AssistedFactory;

import okhttp3.OkHttpClient;

class DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$3 implements SelfHostedAnalyticsUploadWorker_AssistedFactory {
  public final DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider;

  public DaggerMobileObservatoryApplication_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$3(
      DaggerMobileObservatoryApplication_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    // Both dependencies are fetched on each create call, so the worker gets whatever instances
    // those providers return at that moment.
    return new SelfHostedAnalyticsUploadWorker(context, parameters, (SelfHostedAnalyticsQueueStorage) provider.owner.selfHostedAnalyticsQueueStorageProvider.get(), (OkHttpClient) provider.owner.provideFeedbackOkHttpClientProvider.get());
  }
}
