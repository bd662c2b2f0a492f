/*
 * Fills the three injected fields of an IssPassAlarmReceiver from Dagger providers: the ISS
 * preferences repository, the pass alarm scheduler and the calculation alarm scheduler. The create
 * method keeps the providers. Each injectMembers call fetches one instance per provider and writes
 * it into the receiver through a static setter. Because the setters assign fields directly, those
 * fields must remain non-private and visible in this package.
 */
package com.sollazo.mobileobservatorypro.feature.notifications.receiver;

import com.sollazo.mobileobservatorypro.feature.notifications.data.IssNotificationPreferencesRepository;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssCalculationAlarmScheduler;
import com.sollazo.mobileobservatorypro.feature.notifications.domain.IssPassAlarmScheduler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IssPassAlarmReceiver_MembersInjector implements MembersInjector<IssPassAlarmReceiver> {
  private final Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider;

  private final Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider;

  private final Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider;

  /**
   * The parameter order here must match create and the field declarations. The three provider
   * types differ, so a mismatch fails to compile rather than swapping dependencies.
   */
  private IssPassAlarmReceiver_MembersInjector(
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider,
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider) {
    this.issPreferencesRepositoryProvider = issPreferencesRepositoryProvider;
    this.issPassAlarmSchedulerProvider = issPassAlarmSchedulerProvider;
    this.calculationAlarmSchedulerProvider = calculationAlarmSchedulerProvider;
  }

  /**
   * Fields are assigned in the order preferences repository, pass scheduler, calculation
   * scheduler. Each get() call happens here, so a provider that fails throws before the later
   * fields are set, and the earlier fields keep their new values.
   */
  @Override
  public void injectMembers(IssPassAlarmReceiver instance) {
    injectIssPreferencesRepository(instance, issPreferencesRepositoryProvider.get());
    injectIssPassAlarmScheduler(instance, issPassAlarmSchedulerProvider.get());
    injectCalculationAlarmScheduler(instance, calculationAlarmSchedulerProvider.get());
  }

  public static MembersInjector<IssPassAlarmReceiver> create(
      Provider<IssNotificationPreferencesRepository> issPreferencesRepositoryProvider,
      Provider<IssPassAlarmScheduler> issPassAlarmSchedulerProvider,
      Provider<IssCalculationAlarmScheduler> calculationAlarmSchedulerProvider) {
    return new IssPassAlarmReceiver_MembersInjector(issPreferencesRepositoryProvider, issPassAlarmSchedulerProvider, calculationAlarmSchedulerProvider);
  }

  /**
   * Each static setter assigns one field with no null check. Callers can use them to inject or
   * replace a single dependency without building the injector.
   */
  public static void injectIssPreferencesRepository(IssPassAlarmReceiver instance,
      IssNotificationPreferencesRepository issPreferencesRepository) {
    instance.issPreferencesRepository = issPreferencesRepository;
  }

  public static void injectIssPassAlarmScheduler(IssPassAlarmReceiver instance,
      IssPassAlarmScheduler issPassAlarmScheduler) {
    instance.issPassAlarmScheduler = issPassAlarmScheduler;
  }

  public static void injectCalculationAlarmScheduler(IssPassAlarmReceiver instance,
      IssCalculationAlarmScheduler calculationAlarmScheduler) {
    instance.calculationAlarmScheduler = calculationAlarmScheduler;
  }
}
