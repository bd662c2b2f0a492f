/*
 * Builds ScheduleNotificationUseCase objects for Dagger from providers of a Context, a
 * NotificationPreferencesRepository and a DailyNotificationAlarmScheduler. The private constructor
 * makes create the entry point. get then resolves the three providers and passes their values to
 * newInstance, which calls the use case constructor.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.domain.usecase;

import android.content.Context;

import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.DailyNotificationAlarmScheduler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleNotificationUseCase_Factory implements Factory<ScheduleNotificationUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationPreferencesRepository> preferencesRepositoryProvider;

  /**
   * Stored alongside the repository provider and resolved last in get, after the Context and the
   * preferences repository.
   */
  private final Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider;

  private ScheduleNotificationUseCase_Factory(Provider<Context> contextProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider,
      Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
  }

  @Override
  public ScheduleNotificationUseCase get() {
    // No use case is cached, so each call builds a new one; if the repository provider throws, the
    // alarm scheduler provider is never called.
    return newInstance(contextProvider.get(), preferencesRepositoryProvider.get(), alarmSchedulerProvider.get());
  }

  public static ScheduleNotificationUseCase_Factory create(Provider<Context> contextProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider,
      Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider) {
    return new ScheduleNotificationUseCase_Factory(contextProvider, preferencesRepositoryProvider, alarmSchedulerProvider);
  }

  /**
   * Callers already holding all three dependencies can build the use case here without any
   * provider.
   */
  public static ScheduleNotificationUseCase newInstance(Context context,
      NotificationPreferencesRepository preferencesRepository,
      DailyNotificationAlarmScheduler alarmScheduler) {
    return new ScheduleNotificationUseCase(context, preferencesRepository, alarmScheduler);
  }
}
