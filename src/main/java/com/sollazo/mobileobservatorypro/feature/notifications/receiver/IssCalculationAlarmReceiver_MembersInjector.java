/*
 * Sets the two injected fields of an IssCalculationAlarmReceiver from Dagger providers: the
 * calculation alarm scheduler and the ISS preferences repository. The create method captures the
 * providers once. The injectMembers method pulls an instance from each on every call and passes it
 * to a static setter that assigns the field directly. For that reason, the receiver's fields
 * cannot be private and must be reachable from this package.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IssCalculationAlarmReceiver_MembersInjector implements MembersInjector<IssCalculationAlarmReceiver> {
  private final Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider;

  private final Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider;

  private IssCalculationAlarmReceiver_MembersInjector(
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider) {
    this.calculationAlarmSchedulerProvider = calculationAlarmSchedulerProvider;
    this.issPreferencesRepositoryProvider = issPreferencesRepositoryProvider;
  }

  /**
   * The calculation scheduler is assigned first, then the preferences repository. Calling this
   * again overwrites both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(IssCalculationAlarmReceiver instance) {
    injectCalculationAlarmScheduler(instance, calculationAlarmSchedulerProvider.get());
    injectIssPreferencesRepository(instance, issPreferencesRepositoryProvider.get());
  }

  public static MembersInjector<IssCalculationAlarmReceiver> create(
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider,
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider) {
    return new IssCalculationAlarmReceiver_MembersInjector(calculationAlarmSchedulerProvider, issPreferencesRepositoryProvider);
  }

  /**
   * This setter and the one below work without an injector instance, and they assign the argument
   * as given, including null.
   */
  public static void injectCalculationAlarmScheduler(IssCalculationAlarmReceiver instance,
      IssCalculationAlarmScheduler calculationAlarmScheduler) {
    instance.calculationAlarmScheduler = calculationAlarmScheduler;
  }

  public static void injectIssPreferencesRepository(IssCalculationAlarmReceiver instance,
      IssNotificationPreferencesRepository issPreferencesRepository) {
    instance.issPreferencesRepository = issPreferencesRepository;
  }
}
