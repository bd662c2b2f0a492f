/*
 * Fills the two injected fields of a DailyNotificationAlarmReceiver from Dagger providers. The
 * create method stores the providers. Each call to injectMembers asks each provider for an
 * instance and hands it to a static setter. That setter writes the receiver's field directly, so
 * both fields must stay non-private and visible within this package.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import com.sollazo.mobileobservatorypro.feature.notifications.data.NotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.DailyNotificationAlarmScheduler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DailyNotificationAlarmReceiver_MembersInjector implements MembersInjector<DailyNotificationAlarmReceiver> {
  private final Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider;

  private final Provider<NotificationPreferencesRepository> preferencesRepositoryProvider;

  private DailyNotificationAlarmReceiver_MembersInjector(
      Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider) {
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  /**
   * The scheduler is set before the preferences repository. Each get() returns a fresh or shared
   * instance according to how that binding is scoped, so repeated injection can replace the fields
   * with new objects.
   */
  @Override
  public void injectMembers(DailyNotificationAlarmReceiver instance) {
    injectAlarmScheduler(instance, alarmSchedulerProvider.get());
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
  }

  public static MembersInjector<DailyNotificationAlarmReceiver> create(
      Provider<DailyNotificationAlarmScheduler> alarmSchedulerProvider,
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider) {
    return new DailyNotificationAlarmReceiver_MembersInjector(alarmSchedulerProvider, preferencesRepositoryProvider);
  }

  /**
   * Callers can use these static setters to set one field without building an injector. There is
   * no null check, so passing null leaves the field null.
   */
  public static void injectAlarmScheduler(DailyNotificationAlarmReceiver instance,
      DailyNotificationAlarmScheduler alarmScheduler) {
    instance.alarmScheduler = alarmScheduler;
  }

  public static void injectPreferencesRepository(DailyNotificationAlarmReceiver instance,
      NotificationPreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }
}
