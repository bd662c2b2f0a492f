/*
 * Builds NotificationsViewModel instances for Dagger from twelve providers, one per constructor
 * argument. The constructor is private, so a factory is obtained only through create, which stores
 * the providers. Later, get() asks each provider for a value and hands the twelve results, in
 * parameter order, to newInstance, which calls the view model's constructor. newInstance is static
 * and takes plain values, so it can build a view model without any providers. The stored providers
 * are the only state, so each get() produces a new view model.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.presentation;

import android.content.Context;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.feature.location.domain.repository.LocationRepository;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.notifications.data.AuroraNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.data.XrayFlareNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleIssNotificationUseCase;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase.ScheduleNotificationUseCase;
import com.sollazo.mobileobservatorypro.format.DateFormats;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * Each field holds a provider, not a value. Nothing is read from a provider until get() runs, so
   * a failing provider fails only when a view model is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ScheduleNotificationUseCase> scheduleNotificationUseCaseProvider;

  private final Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider;

  private final Provider<ScheduleIssNotificationUseCase> scheduleIssNotificationUseCaseProvider;

  private final Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider;

  private final Provider<AuroraNotificationPreferencesRepository>
      auroraPreferencesRepositoryProvider;

  private final Provider<XrayFlareNotificationPreferencesRepository>
      xrayFlarePreferencesRepositoryProvider;

  private final Provider<DateFormats> dateFormatsProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PremiumNavigationGate> premiumNavigationGateProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private so that instances come only through create. The assignments below just keep each
   * provider for get() to use later.
   */
  private NotificationsViewModel_Factory(Provider<Context> contextProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider,
      Provider<ScheduleNotificationUseCase> scheduleNotificationUseCaseProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<ScheduleIssNotificationUseCase> scheduleIssNotificationUseCaseProvider,
      Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider,
      Provider<AuroraNotificationPreferencesRepository> auroraPreferencesRepositoryProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlarePreferencesRepositoryProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.scheduleNotificationUseCaseProvider = scheduleNotificationUseCaseProvider;
    this.issPreferencesRepositoryProvider = issPreferencesRepositoryProvider;
    this.scheduleIssNotificationUseCaseProvider = scheduleIssNotificationUseCaseProvider;
    this.issPassAlarmSchedulerProvider = issPassAlarmSchedulerProvider;
    this.auroraPreferencesRepositoryProvider = auroraPreferencesRepositoryProvider;
    this.xrayFlarePreferencesRepositoryProvider = xrayFlarePreferencesRepositoryProvider;
    this.dateFormatsProvider = dateFormatsProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.premiumNavigationGateProvider = premiumNavigationGateProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Calls every provider's get() once per request, evaluated left to right in parameter order.
    // An exception from any provider stops construction before the view model's constructor runs.
    // Whether two requests share a dependency depends on each provider's own binding, but the view
    // model itself is new every time because newInstance uses new.
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), scheduleNotificationUseCaseProvider.get(), issPreferencesRepositoryProvider.get(), scheduleIssNotificationUseCaseProvider.get(), issPassAlarmSchedulerProvider.get(), auroraPreferencesRepositoryProvider.get(), xrayFlarePreferencesRepositoryProvider.get(), dateFormatsProvider.get(), locationRepositoryProvider.get(), premiumNavigationGateProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. It does no null checks and no
   * provider lookups, so a wiring mistake surfaces only on the first get().
   */
  public static NotificationsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider,
      Provider<ScheduleNotificationUseCase> scheduleNotificationUseCaseProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<ScheduleIssNotificationUseCase> scheduleIssNotificationUseCaseProvider,
      Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider,
      Provider<AuroraNotificationPreferencesRepository> auroraPreferencesRepositoryProvider,
      Provider<XrayFlareNotificationPreferencesRepository> xrayFlarePreferencesRepositoryProvider,
      Provider<DateFormats> dateFormatsProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PremiumNavigationGate> premiumNavigationGateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Argument order must match the constructor. The twelve Provider parameters all have distinct
    // type arguments, so the compiler rejects any swap.
    return new NotificationsViewModel_Factory(contextProvider, preferencesRepositoryProvider, scheduleNotificationUseCaseProvider, issPreferencesRepositoryProvider, scheduleIssNotificationUseCaseProvider, issPassAlarmSchedulerProvider, auroraPreferencesRepositoryProvider, xrayFlarePreferencesRepositoryProvider, dateFormatsProvider, locationRepositoryProvider, premiumNavigationGateProvider, analyticsManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved and bypasses providers, so a caller that holds
   * the values can build a view model directly.
   */
  public static NotificationsViewModel newInstance(Context context,
      NotificationPreferencesRepository preferencesRepository,
      ScheduleNotificationUseCase scheduleNotificationUseCase,
      IssNotificationPreferencesRepository issPreferencesRepository,
      ScheduleIssNotificationUseCase scheduleIssNotificationUseCase,
      IssPassAlarmScheduler issPassAlarmScheduler,
      AuroraNotificationPreferencesRepository auroraPreferencesRepository,
      XrayFlareNotificationPreferencesRepository xrayFlarePreferencesRepository,
      DateFormats dateFormats, LocationRepository locationRepository,
      PremiumNavigationGate premiumNavigationGate, AnalyticsManager analyticsManager) {
    // Parameter order mirrors the view model's constructor, from context first to analyticsManager
    // last, the same order get() uses.
    return new NotificationsViewModel(context, preferencesRepository, scheduleNotificationUseCase, issPreferencesRepository, scheduleIssNotificationUseCase, issPassAlarmScheduler, auroraPreferencesRepository, xrayFlarePreferencesRepository, dateFormats, locationRepository, premiumNavigationGate, analyticsManager);
  }
}
